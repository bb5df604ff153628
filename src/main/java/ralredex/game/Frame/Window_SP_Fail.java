/*
 * Shows a message box with one button: a background sprite at the screen centre, optional wrapped
 * text and a button sprite near its bottom. SetMenuUI must run before Paint or ProcControl, since
 * it creates the sprites and sets the window area they are placed in. A release over the button
 * resets its frame and calls ClickProc.
 */
package ralredex.game.Frame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import ralredex.game.Tools.StringShow;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Window_SP_Fail extends Windows {
	Sprite mBg;
	Sprite mButton;
	int mButtonImageNumber;
	float x,y;
	protected String mShowContent;
	boolean mIsShowContent = false;//是否提示内容 
	
	float mFontSize = 14.0F;
	Paint mPaint = new Paint();
	
	public Window_SP_Fail(GameState gs,String title,Drawable[] bg,Drawable[] bt,String content) {
		super(gs,title);
		
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setColor(0xff000000);
		
		SetMenuUI(bg,bt);
		
		SetShowContent(content);
	}
	
	public Window_SP_Fail(GameState gs,String title) {
		
		super(gs,title);
		
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setColor(0xff000000);
		
	}
	
	public void Paint(Canvas canvas,boolean isPause) {
		mBg.Paint(canvas, isPause);
		mButton.Paint(canvas, isPause);
		
		if(mIsShowContent)
		{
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
		// While the touch is over the button it shows its last frame as pressed. A release puts
		// back frame 0 before ClickProc, and moving off also restores frame 0.
		if(mButton.getRect().contains((int)x, (int)y)){
			mButton.GetAnimationPlayer().setCurFrameID(mButtonImageNumber - 1);
			if(cm.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
			{
				mButton.GetAnimationPlayer().setCurFrameID(0);
				ClickProc();
			}
		}
		else{
			mButton.GetAnimationPlayer().setCurFrameID(0);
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
	
	public void SetMenuUI(Drawable[] bg,Drawable[] bt)
	{
		mButtonImageNumber = bt.length;
		mBg = new Sprite(bg);
		mBg.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		
		// the window area must be known before the button is placed relative to it
		if (mBg!=null) {
			SetWindowsArea(mBg.GetPos().x, mBg.GetPos().y, mBg.GetSizeW(), mBg.GetSizeH());
		}
		
		mButton = new Sprite(bt);		
		mButton.GetAnimationPlayer().setPlaying(false);
		
		// The button is centred across the screen with its bottom edge 20 above the window bottom.
		// With bottom 220 and a 40-high button, the centre y is 220 - 20 - 20 = 180.
		mButton.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, mWindowsRect.bottom - mButton.GetSizeH()/2 - 20);
	}
	
	public void ClickProc()
	{
		
	}
	
	
	
}
