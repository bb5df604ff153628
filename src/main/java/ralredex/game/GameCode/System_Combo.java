/*
 * Shows a combo bar sprite that starts at zero scale, with bitmap-font text centred on it. Open
 * and Close request automatic scaling toward 1 or 0. Update must run before Paint, so the text is
 * drawn only once the frame's x scale is exactly 1; it stays hidden while the bar grows or
 * shrinks.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.Frame.GameMain;
import ralredex.game.Tools.StringSP;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class System_Combo {
	
	boolean mIsShowContent = false;
	
	Sprite mComboFrame = null; 
	
	StringSP mComboSP;
	
	public System_Combo(float cx,float cy) {
		mComboFrame = new Sprite(GameMain.res.mComboBar);
		mComboFrame.SetCenterPos(cx, cy);
		mComboFrame.SetScale(0, 0);

		mComboSP = new StringSP("Combo",GameMain.res.mFont_Bitmap_Station,GameMain.res.mFont_CharList_Station);
		// Character positions are laid out from the frame's centre and width, so they must be
		// recomputed whenever the string changes, as SetFontContent also does.
		mComboSP.SetEachCharPos(mComboSP
				.GetStringPosFor(0, mComboFrame.GetCenterX(),mComboFrame.GetCenterY(),mComboFrame.GetSizeW(),1, 1));
	}
	
	public void SetVisible(boolean show)
	{
		// Only the frame sprite's visibility changes here; the text is still gated by
		// mIsShowContent.
		mComboFrame.setVisible(show);
	}
	
	public void Update(boolean IsPause)
	{
		if(IsOpen())
		{
			mIsShowContent = true;
		}
		else
		{
			mIsShowContent = false;
		}
	}
	
	/* 积分条动画控制 */
	public boolean IsOpen()
	{
		return mComboFrame.getScale_x()==1;
	}
	public void Open()
	{
		mComboFrame.SetAutoScaleWithAceSpeed(1, 1, 0.1f,0.1f);
	}
	public boolean IsClose()
	{
		return mComboFrame.getScale_x()==0;
	}
	public void Close()
	{
		mComboFrame.SetAutoScaleWithAceSpeed(0, 0, 0.1f,0.1f);
	}
	
	
	public void SetFontContent(String st)
	{
		mComboSP.ChangeStringContent(st);
		mComboSP.SetEachCharPos(mComboSP.GetStringPosFor(0, mComboFrame.GetCenterX(),mComboFrame.GetCenterY(),mComboFrame.GetSizeW(),1, 1));
	}
	
	public void Paint(Canvas canvas,boolean IsPause)
	{
		mComboFrame.Paint(canvas, IsPause);
		
		if(mIsShowContent)
			mComboSP.ShowString(canvas, IsPause);
	}

}
