/*
 * Shows a community-support panel whose frame scales up to 240x160 while a logo sprite pops from
 * scale 0 to 1.3. Once the frame stops scaling, Update reveals the title, the two text lines and a
 * confirm button, and eases the logo back to scale 1. A finger release on the confirm button calls
 * ProcTouch. SetClose hides the content, shrinks the frame and halts the logo's scaling, and
 * Update sets mClose when the frame stops.
 */
package ralredex.game.Frame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import ralredex.game.Tools.StringShow;
import ralredex.game.lib.Graphics.G2D.RectFrame;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.Sprite;
import ralredex.game.lib.Graphics.G2D.TanimationManager_Scale;

public class Win_Community extends Windows {
	final String Title = "社区支持";
	final String Content = "eoeAndoird.com是国内最专业的Android开发社区。";
	final String Content1 = "欢迎大家就应用的相关反馈在社区中进行讨论交流和反馈";

	final int[] number = { 12, 29, 30, 6, 22, 31, 19, 21, 6 };
	final int[] type = { 0, 1, 1, 0, 1, 1, 1, 1, 0 };

	RectFrame mCommunity, mYes;
	Sprite mEoE;
	Paint mPaint;

	boolean mCloseing;
	boolean mIsShowContent;

	int alpha;

	TanimationManager_Scale mScale_X, mScale_Y;

	public Win_Community(GameState gs, String tag) {
		super(gs, tag);

		// Logo image taken from the shared resources in GameMain.res.
		mEoE = new Sprite(GameMain.res.mAboutEoE);

		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);

		mCloseing = false;
		mIsShowContent = false;

		mCommunity = new RectFrame("", ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 1, 1);

		// The confirm button is placed 100 px below the starting centre and the logo 50 px above
		// it; both positions are fixed from here on.
		mYes = new RectFrame("确定", mCommunity.mCurCenterX,
				mCommunity.mCurCenterY + 100, 40, 15);
		mYes.SetShowFont(true);

		mEoE.SetCenterPos(mCommunity.mCurCenterX, mCommunity.mCurCenterY - 50);

		alpha = 0;
	}

	@Override
	public void Init() {
		mCloseing = false;
		mIsShowContent = false;
	}

	@Override
	public void Paint(Canvas canvas, boolean isPause) {
		// The frame is drawn first so the logo, button and text land on top of it.
		mCommunity.Paint(canvas, isPause);
		if (mIsShowContent) {
			mEoE.Paint(canvas, false);

			mPaint.setAlpha(255);
			mYes.Paint(canvas, isPause);
			// 显示这个窗口的相关内容
			mPaint.setTextSize(30.0f);
			StringShow.ShowString(Title, 0, mCommunity.mCurCenterX,
					mCommunity.mCurCenterY - 100, mCommunity.mScaleCurRingeX
							* 2, 5, canvas, mPaint);

			mPaint.setTextSize(15.0f);

			StringShow.ShowString(Content, 0, mCommunity.mCurCenterX,
					mCommunity.mCurCenterY + 50, mCommunity.mScaleCurRingeX
							* 2, 5, canvas, mPaint);

			StringShow.ShowString(Content1, 0, mCommunity.mCurCenterX,
					mCommunity.mCurCenterY + 70, mCommunity.mScaleCurRingeX
							* 2, 5, canvas, mPaint);

		}
	}

	@Override
	public boolean CheckIsTouchInWindows(float x, float y) {
		return true;
	}

	@Override
	public void ProcControl(ControlManager cm, float x, float y) {
		// Only the lift position is tested, so a press that starts elsewhere and ends on the
		// button still counts. There is no mIsShowContent test, so this also works during the
		// animation.
		if (cm.mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			if (mYes.IsCollide(x, y)) {
				ProcTouch();
			}
		}

	}

	@Override
	public void Update(boolean isPause) {
		mCommunity.Update(isPause);
		if (mCloseing) {
			if (mCommunity.GetIsAutoScale() == false) {
				mClose = true;
			}
		} else {
			if (mCommunity.GetIsAutoScale() == false) {
				mIsShowContent = true;
				// Once the overshoot scale-up is done, settle the logo back to normal size
				if (mEoE.GetIsAutoScale() == false) {
					// Without the != 1 test, every later Update would reissue the settle order
					// after the logo is already at normal size.
					if (mEoE.getScale_x() != 1) {
						mEoE.SetAutoScaleWithAceSpeed(1, 1, 0.01F, 0.01F);
					}
				}

			}
		}
	}

	public void ProcTouch() {
	}

	void ShowClickedItem(float x, float y) {
	}

	void SelectMenuItem(int id) {
	}

	@Override
	public void SetOpen() {
		mCommunity.Order_AutoScaleTo(240, 160, 5);
		mCloseing = false;
		// Resetting to scale 0 on every open makes the pop replay each time the window appears.
		mEoE.SetScale(0, 0);
		mEoE.SetAutoScaleWithAceSpeed(1.3F, 1.3F, 0.01F, 0.01F);
	}

	@Override
	public void SetClose() {
		mIsShowContent = false;
		mCommunity.Order_AutoScaleTo(1, 1, 5);
		mCloseing = true;

		// Stops the logo wherever its scale currently is; the logo stays hidden anyway because
		// mIsShowContent is now false.
		mEoE.EndAutoScale();
	}

	@Override
	public boolean CheckIsOpened() {
		return !mCommunity.GetIsAutoMove();
	}

	@Override
	public boolean CheckIsClosed() {
		return !mCommunity.GetIsAutoMove();
	}

	@Override
	public void ProcTouchedOutOfTheWindow() {
	}

}
