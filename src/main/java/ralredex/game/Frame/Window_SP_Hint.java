/*
 * Shows a text-only hint box: a background sprite centred on screen whose bounds become the window
 * area, with the content string wrapped inside it. It has no button and no touch handling of its
 * own, so input goes to the empty ProcControl it inherits.
 */
package ralredex.game.Frame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import ralredex.game.Tools.StringShow;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Window_SP_Hint extends Windows {
	Sprite mBg;
	
	float x,y;
	protected String mShowContent;
	boolean mIsShowContent = false;//是否提示内容 
	
	float mFontSize = 14.0F;
	Paint mPaint = new Paint();
	
	public Window_SP_Hint(GameState gs,String title,Drawable[] bg,String content) {
		super(gs,title);
		
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setColor(0xff000000);
		
		SetMenuUI(bg);
		
		SetShowContent(content);
	}
	
	/**
	 * This constructor leaves mBg null, so SetMenuUI must be called before Paint.
	 */
	public Window_SP_Hint(GameState gs,String title) {
		
		super(gs,title);
		
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setColor(0xff000000);
		
	}
	
	public void Paint(Canvas canvas,boolean isPause) {
		mBg.Paint(canvas, isPause);
		
		if(mIsShowContent)
		{
			// With no buttons the text is centred exactly on the window centre and wrapped to the
			// background width less 10. It is drawn only after SetShowFont(true).
			StringShow.ShowString(mShowContent, 
					0,
					mWindowsRect.centerX(),
					mWindowsRect.centerY(),
					mBg.GetSizeW() - 10,
					canvas,
					mPaint);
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
	
	public void SetMenuUI(Drawable[] bg)
	{
		mBg = new Sprite(bg);
		mBg.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		
		if (mBg!=null) {
			SetWindowsArea(mBg.GetPos().x, mBg.GetPos().y, mBg.GetSizeW(), mBg.GetSizeH());
		}
	}
	
	
}
