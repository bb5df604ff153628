/*
 * Shows a modal about panel that grows out of a 1x1 frame at screen centre, then draws a title,
 * credit lines, a blinking hint and a contact button that opens a mail composer. SetOpen starts
 * the scale-up and SetClose the scale-down. Update advances the frame each tick, and once scaling
 * stops it either reveals the content or sets mClose, depending on mCloseing. Paint draws the text
 * and button only after mIsShowContent is set, so nothing appears mid-animation.
 */
package ralredex.game.Frame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;

import ralredex.game.Tools.StringShow;
import ralredex.game.lib.Graphics.G2D.RectFrame;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;

public class Win_About extends Windows {
	final String Hint = "Double Click To Back";

	final String Title = "ABOUT";

	final String Version = "Version: 1.0";
	final String Team = "Team:   Bright Studio";
	final String Engineer = "Engineer:   Alex Reed";
	final String Programmer = "Programmer: Alex Reed";
	final String Graphicdesigner = "Graphic Designer: Sam Lee";

	RectFrame mAbout, mContact;
	Paint mPaint;

	/**
	 * Direction of the current animation, read by Update to decide whether a finished scale means
	 * "show content" or "closed".
	 */
	boolean mCloseing;
	boolean mIsShowContent;

	/**
	 * Blink alpha of the hint line, advanced by 3 on each painted frame while content is shown.
	 */
	int alpha;

	public Win_About(GameState gs, String tag) {
		super(gs, tag);

		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);

		mCloseing = false;
		mIsShowContent = false;

		// Starting at 1x1 keeps the panel invisible until SetOpen scales it; its fill alpha is 180
		// of 255.
		mAbout = new RectFrame("", ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 1, 1);
		mAbout.SetAlpha(180);

		// The button's position is fixed here from the starting centre, 80 px below it, and does
		// not follow later frame changes.
		mContact = new RectFrame("CONTACT US", ScreenInfo.SCREEN_CENTER_W, mAbout.mCurCenterY + 80,
				80, 20);
		mContact.SetShowFont(true);

		alpha = 0;
	}

	@Override
	public void Init() {
		mCloseing = false;
		mIsShowContent = false;
	}

	@Override
	public void Paint(Canvas canvas, boolean isPause) {
		mAbout.Paint(canvas, isPause);

		if (mIsShowContent) {
			mContact.Paint(canvas, isPause);
			ShowContent(canvas);
		}
	}

	@Override
	public boolean CheckIsTouchInWindows(float x, float y) {
		return true;
	}

	@Override
	public void ProcControl(ControlManager cm, float x, float y) {
		// The contact button is tested before the double-click check, so a double tap on the
		// shown button opens the mail app, once on the release, instead of going back.
		if (mIsShowContent && mContact.IsCollide(x, y)
				&& cm.mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			// ACTION_SENDTO with a mailto URI asks the system for an app that can compose mail.
			Uri uri = Uri.parse("mailto:contact@bright-studio.example");
			Intent mEmailIntent = new Intent(Intent.ACTION_SENDTO, uri);
			try {
				mGameState.GetContext().startActivity(mEmailIntent);
			} catch (ActivityNotFoundException e) {
				// No mail app: the tap does nothing.
			}
		} else {
			if (cm.IsDoubleClick()) {
				ProcTouch();
			}
		}
	}

	@Override
	public void Update(boolean isPause) {
		// The frame is stepped first so that GetIsAutoScale below reflects this tick's state.
		mAbout.Update(isPause);

		if (mCloseing) {
			if (mAbout.GetIsAutoScale() == false) {
				mClose = true;
			}
		} else {
			if (mAbout.GetIsAutoScale() == false) {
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
		mAbout.Order_AutoScaleTo(120, 150, 5);
		mCloseing = false;
	}

	@Override
	public void SetClose() {
		mIsShowContent = false;
		mAbout.Order_AutoScaleTo(1, 1, 5);
		mCloseing = true;
	}

	@Override
	public boolean CheckIsOpened() {
		// Both open and closed checks run the same test, so what they mean depends on whether
		// SetOpen or SetClose was called last.
		return !mAbout.GetIsAutoMove();
	}

	@Override
	public boolean CheckIsClosed() {
		return !mAbout.GetIsAutoMove();
	}

	@Override
	public void ProcTouchedOutOfTheWindow() {
	}

	private void ShowContent(Canvas canvas) {
		// Draws the text content of this window
		mPaint.setTextSize(30.0f);
		mPaint.setAlpha(255);
		// Each line is placed at a fixed offset from the frame centre, and its width is twice
		// mScaleCurRingeX, so text follows the frame's current size.
		StringShow.ShowString(Title, 0, mAbout.mCurCenterX, mAbout.mCurCenterY
				- 100, mAbout.mScaleCurRingeX * 2, 5, canvas, mPaint);

		mPaint.setTextSize(15.0f);

		StringShow.ShowString(Version, 0, mAbout.mCurCenterX,
				mAbout.mCurCenterY - 80, mAbout.mScaleCurRingeX * 2, 5, canvas,
				mPaint);

		StringShow.ShowString(Team, 0, mAbout.mCurCenterX, mAbout.mCurCenterY
				- 50, mAbout.mScaleCurRingeX * 2, 5, canvas, mPaint);

		StringShow.ShowString(Engineer, 0, mAbout.mCurCenterX,
				mAbout.mCurCenterY - 20, mAbout.mScaleCurRingeX * 2, 5, canvas,
				mPaint);

		StringShow.ShowString(Programmer, 0, mAbout.mCurCenterX,
				mAbout.mCurCenterY + 10, mAbout.mScaleCurRingeX * 2, 5, canvas,
				mPaint);

		StringShow.ShowString(Graphicdesigner, 0, mAbout.mCurCenterX,
				mAbout.mCurCenterY + 40, mAbout.mScaleCurRingeX * 2, 5, canvas,
				mPaint);

		// The hint alpha runs 0, 3, … 252; the next step reaches 255 and wraps to 0, giving an
		// 85-frame fade-in cycle.
		alpha += 3;
		if (alpha >= 255) {
			alpha = 0;
		}

		mPaint.setAlpha(alpha);
		StringShow.ShowString(Hint, 0, mAbout.mCurCenterX,
				mAbout.mCurCenterY + 120, mAbout.mScaleCurRingeX * 2, 5, canvas,
				mPaint);

	}

}
