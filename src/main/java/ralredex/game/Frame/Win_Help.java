/*
 * Shows a help panel that grows from 1x1 to 240x160 around screen centre. Once it has stopped
 * scaling, it draws a title, four wrapped rule paragraphs and a blinking hint line. Update steps
 * the frame and turns a stopped scale into either "show content" or mClose, depending on
 * mCloseing. Any double click reaches ProcTouch through ProcControl.
 */
package ralredex.game.Frame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ralredex.game.Tools.StringShow;
import ralredex.game.lib.Graphics.G2D.RectFrame;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;

public class Win_Help extends Windows {
	final String Hint = "Double Click To Back";

	final String Title = "HELP";

	/**
	 * The rule paragraphs are long and rely on ShowString wrapping them to the width passed in
	 * ShowContent.
	 */
	final String GameIntro_Win = "Victory conditions: "
			+ "A total of 10 stages, Each stage has a number of meteorites. "
			+ "Try to destroy all of them to save your spaceship, "
			+ "When you finished the 10th stage, You'll save the world.";

	final String GameIntro_Fail = "Fail conditions: "
			+ "The spaceship is destroyed by meteorites.";

	final String GameIntro_Control = "Control: You can click or fling screen to shoot.";
	final String CannonUpgrade = "Cannon Upgrade: When the energy is full,"
			+ " The cannon will upgrade and get some special properties. "
			+ "The combo hits is conducive to get more energy. "
			+ "If your bullet hited nothing, The combo hits will be reset to 0!";

	RectFrame mHelp;
	Paint mPaint;

	boolean mCloseing;
	boolean mIsShowContent;

	int alpha;

	public Win_Help(GameState gs, String tag) {
		super(gs, tag);

		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);

		mCloseing = false;
		mIsShowContent = false;

		mHelp = new RectFrame("", ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 1, 1);
		mHelp.SetAlpha(180);

		alpha = 0;
	}

	@Override
	public void Init() {
		mCloseing = false;
		mIsShowContent = false;
	}

	@Override
	public void Paint(Canvas canvas, boolean isPause) {
		mHelp.Paint(canvas, isPause);
		if (mIsShowContent) {
			ShowContent(canvas);
		}
	}

	@Override
	public boolean CheckIsTouchInWindows(float x, float y) {
		return true;
	}

	@Override
	public void ProcControl(ControlManager cm, float x, float y) {
		// CheckIsTouchInWindows always returns true, so a double click anywhere on screen counts.
		if (cm.IsDoubleClick()) {
			ProcTouch();
		}
	}

	@Override
	public void Update(boolean isPause) {
		mHelp.Update(isPause);

		if (mCloseing) {
			if (mHelp.GetIsAutoScale() == false) {
				mClose = true;
			}
		} else {
			if (mHelp.GetIsAutoScale() == false) {
				// Content appears on the first Update after the open scaling finishes, not during
				// it.
				mIsShowContent = true;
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
		// This is the largest panel target, leaving room for four paragraphs between offsets of
		// -125 and +130.
		mHelp.Order_AutoScaleTo(240, 160, 5);
		mCloseing = false;
	}

	@Override
	public void SetClose() {
		mIsShowContent = false;
		mHelp.Order_AutoScaleTo(1, 1, 5);
		mCloseing = true;
	}

	@Override
	public boolean CheckIsOpened() {
		return !mHelp.GetIsAutoMove();
	}

	@Override
	public boolean CheckIsClosed() {
		return !mHelp.GetIsAutoMove();
	}

	@Override
	public void ProcTouchedOutOfTheWindow() {
	}

	private void ShowContent(Canvas canvas) {
		// Draws the text content of this window
		mPaint.setTextSize(30.0f);
		mPaint.setAlpha(255);
		StringShow.ShowString(Title, 0, mHelp.mCurCenterX,
				mHelp.mCurCenterY - 125, mHelp.mScaleCurRingeX * 2, 5, canvas,
				mPaint);

		mPaint.setTextSize(15.0f);
		// The paragraphs use 1.8 times the half-width instead of 2, which leaves a margin; at a
		// half-width of 240 they wrap at 432 px instead of 480. They are drawn with mode 1 where
		// the title and hint use 0.
		StringShow.ShowString(GameIntro_Win, 1, mHelp.mCurCenterX,
				mHelp.mCurCenterY - 85, mHelp.mScaleCurRingeX * 1.8f, 5,
				canvas, mPaint);
		StringShow.ShowString(GameIntro_Fail, 1, mHelp.mCurCenterX,
				mHelp.mCurCenterY - 40, mHelp.mScaleCurRingeX * 1.8f, 5,
				canvas, mPaint);
		StringShow.ShowString(GameIntro_Control, 1, mHelp.mCurCenterX,
				mHelp.mCurCenterY, mHelp.mScaleCurRingeX * 1.8f, 5, canvas,
				mPaint);
		StringShow.ShowString(CannonUpgrade, 1, mHelp.mCurCenterX,
				mHelp.mCurCenterY + 70, mHelp.mScaleCurRingeX * 1.8f, 5,
				canvas, mPaint);

		// Same sawtooth blink as in the about panel: the alpha steps by 3 from 0 up to 252, then
		// wraps to 0.
		alpha += 3;
		if (alpha >= 255) {
			alpha = 0;
		}

		mPaint.setAlpha(alpha);
		// The hint is drawn last because it changes mPaint's alpha; ShowContent resets it to 255
		// at its start on the next frame.
		StringShow.ShowString(Hint, 0, mHelp.mCurCenterX,
				mHelp.mCurCenterY + 130, mHelp.mScaleCurRingeX * 2, 5, canvas,
				mPaint);

	}

}
