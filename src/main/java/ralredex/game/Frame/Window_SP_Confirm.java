/*
 * Shows a confirm box made of a background sprite centred on screen, optional wrapped text, and OK
 * and Cancel button sprites. SetMenuUI creates the sprites and sets the window area from the
 * background. It must run, through the full constructor or a direct call, before Paint or
 * ProcControl. ProcControl shows a button's last frame while the touch is over it and calls
 * ClickProcOK or ClickProcCancel on release.
 */
package ralredex.game.Frame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import ralredex.game.Tools.StringShow;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Window_SP_Confirm extends Windows {
	
	Sprite mBg;
	Sprite mButtonOK;
	Sprite mButtonCancel;
	int mButtonImageNumber;
	
	boolean mIsShowContent = false;//是否提示内容 
	String mShowContent;
	
	float mFontSize = 14.0F;
	Paint mPaint = new Paint();
	
	public Window_SP_Confirm(GameState gs,String title,Drawable[] bg,Drawable[] btYes,Drawable[] btNo,String content) {
		super(gs,title);
		
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setColor(0xff000000);
		
		SetMenuUI(bg,btYes,btNo);
		
		SetShowContent(content);
	}
	
	public Window_SP_Confirm(GameState gs,String title) {
		
		super(gs,title);
		
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setColor(0xff000000);
		
	}
	
	public void Init()
	{
		
	}
	
	public void Paint(Canvas canvas,boolean isPause) {
		mBg.Paint(canvas, isPause);
		mButtonOK.Paint(canvas, isPause);
		mButtonCancel.Paint(canvas, isPause);
		
		if(mIsShowContent)
		{
			// Text is wrapped to the background width less 10 and centred 15 above the window
			// centre, and it is drawn only after SetShowFont(true).
			StringShow.ShowString(mShowContent, 
					0,
					mWindowsRect.centerX(),
					mWindowsRect.centerY()-15,
					mBg.GetSizeW() - 10,
					canvas,
					mPaint);
		}
	}
	
	public void ProcControl(ControlManager cm, float x, float y)
	{
		// Touch coordinates are cast to int to test against the sprite rectangle, and each button
		// is checked on its own. Moving off a button puts it back to frame 0.
		if(mButtonOK.getRect().contains((int)x, (int)y)){
			mButtonOK.GetAnimationPlayer().setCurFrameID(mButtonImageNumber - 1);
			if(cm.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
			{
				// Frame 0 is restored before the click handler runs, so the button looks released
				// after the click.
				mButtonOK.GetAnimationPlayer().setCurFrameID(0);
				ClickProcOK();
			}
		}
		else{
			mButtonOK.GetAnimationPlayer().setCurFrameID(0);
		}
		if(mButtonCancel.getRect().contains((int)x, (int)y)){
			mButtonCancel.GetAnimationPlayer().setCurFrameID(mButtonImageNumber - 1);
			if(cm.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
			{
				mButtonCancel.GetAnimationPlayer().setCurFrameID(0);
				ClickProcCancel();
			}
		}
		else
		{
			mButtonCancel.GetAnimationPlayer().setCurFrameID(0);
		}
	}
	
	public void SetOpen() {
		mGameState.OpenWindow(this, true);
	}
	public void SetClose() {
		
	}
	
	public void SetShowFont(boolean b)
	{
		mIsShowContent = b;
	}
	
	public String GetShowContent()
	{
		return mShowContent;
	}
	
	public void SetShowContent(String s)
	{
		this.mShowContent = s;
	}
	
	public Paint GetPaint()
	{
		return mPaint;
	}
	
	public void SetMenuUI(Drawable[] bg,Drawable[] btYes,Drawable[] btNo)
	{
		mButtonImageNumber = btYes.length;
		mBg = new Sprite(bg);
		mBg.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		
		// the window area must be known before the buttons are placed relative to it
		if (mBg!=null) {
			SetWindowsArea(mBg.GetPos().x, mBg.GetPos().y, mBg.GetSizeW(), mBg.GetSizeH());
		}
		
		mButtonOK = new Sprite(btYes);		
		// Playback is stopped so frames do not advance by themselves; ProcControl picks the frame,
		// with the last one of the OK frames meaning pressed.
		mButtonOK.GetAnimationPlayer().setPlaying(false);
		
		mButtonCancel = new Sprite(btNo);
		mButtonCancel.GetAnimationPlayer().setPlaying(false);
		
		// OK sits at the middle of the window's left half and Cancel mirrors it from the right
		// edge. For example, left 40, right 280 and screen centre 160 give x 100 and 220. Both
		// bottoms sit 20 above the window bottom.
		mButtonOK.SetCenterPos(mWindowsRect.left + (ScreenInfo.SCREEN_CENTER_W - mWindowsRect.left)/2,  mWindowsRect.bottom - mButtonOK.GetSizeH()/2 - 20);
		
		mButtonCancel.SetCenterPos(mWindowsRect.right - (ScreenInfo.SCREEN_CENTER_W - mWindowsRect.left)/2,  mWindowsRect.bottom - mButtonOK.GetSizeH()/2 - 20);
	}
	
	public void ClickProcOK()
	{
		
	}
	
	public void ClickProcCancel()
	{
		
	}
	
	
}
