/*
 * Shows a quit-confirmation dialog: a frame that scales from 1x1 up to 100x80, with a question
 * line and Yes/No buttons once it has stopped growing. A finger release on Yes calls ProcYes, and
 * one on No calls ProcNo. SetClose hides the content and shrinks the frame, and Update sets mClose
 * when that scaling finishes.
 */
package ralredex.game.Frame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import ralredex.game.Tools.StringShow;
import ralredex.game.lib.Graphics.G2D.RectFrame;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;

public class Win_Exit extends Windows {
	final String Content = "Are You Sure Quit?";

	RectFrame mExit, mYes, mNo;
	Paint mPaint;

	boolean mCloseing;
	boolean mIsShowContent;

	int alpha;

	public Win_Exit(GameState gs, String tag) {
		super(gs, tag);

		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);

		mCloseing = false;
		mIsShowContent = false;

		mExit = new RectFrame("", ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 1, 1);
		mExit.SetAlpha(180);

		// The buttons sit 50 px left and right of the starting centre and 40 px below it. They are
		// placed once here and do not follow the frame.
		mYes = new RectFrame("Yes", mExit.mCurCenterX - 50,
				mExit.mCurCenterY + 40, 40, 15);
		mYes.SetShowFont(true);
		mNo = new RectFrame("No", mExit.mCurCenterX + 50,
				mExit.mCurCenterY + 40, 40, 15);
		mNo.SetShowFont(true);

		alpha = 0;
	}

	@Override
	public void Init() {
		mCloseing = false;
		mIsShowContent = false;
	}

	@Override
	public void Paint(Canvas canvas, boolean isPause) {
		mExit.Paint(canvas, isPause);
		if (mIsShowContent) {
			mYes.Paint(canvas, isPause);
			mNo.Paint(canvas, isPause);

			mPaint.setAlpha(255);
			// The question line sits 20 px above centre and wraps to twice the frame's current
			// half-width.
			StringShow.ShowString(Content, 0, mExit.mCurCenterX, mExit.mCurCenterY - 20, mExit.mScaleCurRingeX * 2, 5, canvas, mPaint);
		}
	}

	@Override
	public boolean CheckIsTouchInWindows(float x, float y) {
		return true;
	}

	@Override
	public void ProcControl(ControlManager cm, float x, float y) {
		// Yes is tested before No, and a release on neither does nothing. mIsShowContent is not
		// checked, so a release on a button's spot also counts while the buttons are not yet
		// drawn.
		if (cm.mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			if (mYes.IsCollide(x, y)) 
				ProcYes();
			else if (mNo.IsCollide(x, y))
				ProcNo();
		}
	}

	@Override
	public void Update(boolean isPause) {
		mExit.Update(isPause);
		if (mCloseing) {
			if (mExit.GetIsAutoScale() == false) {
				mClose = true;
			}
		} else {
			if (mExit.GetIsAutoScale() == false) {
				mIsShowContent = true;
			}
		}
	}

	public void ProcYes() {
	}

	public void ProcNo() {
	}

	void ShowClickedItem(float x, float y) {
	}

	void SelectMenuItem(int id) {
	}

	@Override
	public void SetOpen() {
		// The open target is smaller than the other panels, just enough for one line and two
		// buttons.
		mExit.Order_AutoScaleTo(100, 80, 5);
		mCloseing = false;
	}

	@Override
	public void SetClose() {
		mIsShowContent = false;
		mExit.Order_AutoScaleTo(1, 1, 5);
		mCloseing = true;
	}

	@Override
	public boolean CheckIsOpened() {
		// Both checks only test that the auto-move has stopped, so the caller's last SetOpen or
		// SetClose gives the result its meaning.
		return !mExit.GetIsAutoMove();
	}

	@Override
	public boolean CheckIsClosed() {
		return !mExit.GetIsAutoMove();
	}

	@Override
	public void ProcTouchedOutOfTheWindow() {
	}

}
