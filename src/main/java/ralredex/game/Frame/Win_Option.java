/*
 * Runs an option panel that grows from the screen centre, shows music, sound and vibrate toggles
 * plus a save button, and shrinks away on close. SetOpen and SetClose order the backing frame to
 * scale, and Update polls that scaling each frame. Once the scaling stops, an opening panel starts
 * showing its content and a closing one sets mClose. Update also relabels the switches from
 * SaveDate, and ProcControl sends a finger release to the item under it.
 */
package ralredex.game.Frame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import ralredex.game.GameCode.SaveDate;
import ralredex.game.Tools.StringShow;
import ralredex.game.lib.Graphics.G2D.RectFrame;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;

public class Win_Option extends Windows {
	final String Title = "OPTION";
	Paint mPaint = new Paint();
	/**
	 * Set by SetClose and cleared by SetOpen and Init; it decides whether the end of scaling means
	 * closed or open.
	 */
	boolean mCloseing;	
	boolean mIsShowContent;
	RectFrame mOption;	
	public RectFrame mMusicSwitch;
	public RectFrame mSoundSwitch;
	public RectFrame mVibrateSwitch;
	RectFrame mSave;
	public Win_Option(GameState gs, String Title) {
		super(gs, Title);
		
		mPaint.setColor(0xffffffff);
		mPaint.setTextSize(15.0f);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mCloseing = false;
		mIsShowContent = false;
		mOption = new RectFrame("", ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 1f, 1f);
		mOption.SetAlpha(180);
		// Items are laid out from the frame's centre at construction, 60 apart: music at -60,
		// sound at 0, vibrate at +60 and save at +120, each 80 by 20.
		mMusicSwitch = new RectFrame("", mOption.mCurCenterX, mOption.mCurCenterY - 60, 80, 20);
		mMusicSwitch.SetShowFont(true);
		mSoundSwitch = new RectFrame("", mOption.mCurCenterX, mOption.mCurCenterY, 80, 20);
		mSoundSwitch.SetShowFont(true);
		mVibrateSwitch = new RectFrame("", mOption.mCurCenterX, mOption.mCurCenterY +60, 80, 20);
		mVibrateSwitch.SetShowFont(true);
		mSave = new RectFrame("SAVE", mOption.mCurCenterX, mOption.mCurCenterY +120, 80, 20);
		mSave.SetShowFont(true);
	}
	public void Init()
	{
		mCloseing = false;
		mIsShowContent = false;
	}
	void ShowClickedItem(float x, float y)
	{
		
	}
	public void ProcMusicSwitch()
	{
		
	}
	public void ProcSoundSwitch()
	{
		
	}
	public void ProcVibrateSwitch()
	{
		
	}
	public void ProcSave()
	{
		
	}
	public void ProcControl(ControlManager cm, float x, float y) {
		// Only a release counts, and the else-if chain runs at most one handler, checked in the
		// order music, sound, vibrate, save.
		if(cm.mMotionEvent.getAction()== MotionEvent.ACTION_UP)
		{

			if(mMusicSwitch.IsCollide(x, y))
			{
				ProcMusicSwitch();
			}
			else if(mSoundSwitch.IsCollide(x, y))
			{
				ProcSoundSwitch();
			}
			else if(mVibrateSwitch.IsCollide(x, y))
			{
				ProcVibrateSwitch();
			}
			else if(mSave.IsCollide(x, y))
			{
				ProcSave();
			}
		}
		
	}
	public void Update(boolean isPause) {
		mOption.Update(isPause);
		if(mCloseing)
		{
			if(!mOption.GetIsAutoScale())
			{
				mClose = true;
			}
		}
		else
		{
			if(!mOption.GetIsAutoScale())
			{
				mIsShowContent = true;
			}
		}
		// Each label names the opposite of the current SaveDate setting, so with music on the
		// button reads MUSIC OFF.
		if(SaveDate.IsMusicOn())
			mMusicSwitch.SetContent("MUSIC OFF");
		else
			mMusicSwitch.SetContent("MUSIC ON");
		
		if(SaveDate.IsSoundOn())
			mSoundSwitch.SetContent("SOUND OFF");
		else
			mSoundSwitch.SetContent("SOUND ON");
		
		if(SaveDate.IsVibrateOn())
			mVibrateSwitch.SetContent("VIBRATE OFF");
		else
			mVibrateSwitch.SetContent("VIBRATE ON");
	}	
	public void Paint(Canvas canvas, boolean isPause) {
		mOption.Paint(canvas, isPause);
		if(mIsShowContent)
		{
			mMusicSwitch.Paint(canvas, isPause);
			mSoundSwitch.Paint(canvas, isPause);
			mVibrateSwitch.Paint(canvas, isPause);
			mSave.Paint(canvas, isPause);
			// Text size is reset to 30 on every paint, and the title is drawn 105 above the
			// centre, wrapped to twice the frame's current mScaleCurRingeX.
			mPaint.setTextSize(30);
			StringShow.ShowString(Title, 0, mOption.mCurCenterX, mOption.mCurCenterY - 105, mOption.mScaleCurRingeX*2, 5, canvas, mPaint);
		}
		
	}

	public void SetOpen() {
		mOption.Order_AutoScaleTo(120f, 150f, 5);
		mCloseing = false;
	}
	public void SetClose() {
		// Content is hidden at once, before the frame starts shrinking.
		mIsShowContent = false;
		mOption.Order_AutoScaleTo(1f, 1f, 5);
		mCloseing = true;
	}
	public boolean CheckIsOpened() {
		return !mOption.GetIsAutoMove();
	}
	public boolean CheckIsClosed() {
		return !mOption.GetIsAutoMove();
	}
	void SelectMenuItem(int id)
	{
		
	}
	public boolean CheckIsTouchInWindows(float x, float y) {
		return true;//重写的这种情况，触屏是不会被拦截
	}
	public void ProcTouchedOutOfTheWindow() {
	}
}
