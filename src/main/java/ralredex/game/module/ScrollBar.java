/*
 * Drives a vertical scroll bar built from four sprites: a track line, a bar, and up and down
 * arrows. ProcControl turns touches inside the control area into bar speed. Update clamps the bar
 * to the track, sets the arrow frames, and scales the bar's distance from the track top into an
 * output offset over the content height. Callers read the negated offsets to shift their content.
 */
package ralredex.game.module;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import ralredex.game.Frame.ControlManager;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class ScrollBar
{
	/**
	 * 應用在 上下捲動是作用.
	 */
	Sprite	mLine;
	Sprite	mBar;
	Sprite	mArrowUP;
	Sprite	mArrowDown;
	
	//Control Area
	RectF		mControlArea;
	
	float		mEachOffSetY;
	float		mLineH;
	float		mScrollBarH;;
	float		mScrollAreaY;
	float		mBarOffSetY;
	float		mOutOffSetAreaY;
	float		mScale;
	float		mOutOffSetY;
	
	boolean		mIsScrolling;
	
	public ScrollBar(Drawable[] line, Drawable[] bar, Drawable[] arrow_up, Drawable[] arrow_down, float offset_height, float posX, float posY)
	{
		 if(line != null)
		 {
			 mLine = new Sprite(line);
			 mLine.GetAnimationPlayer().setPlaying(false);
		 }
		 
		 if(bar != null)
		 {
			 mBar = new Sprite(bar);
			 mBar.GetAnimationPlayer().setPlaying(false);
		 }
		 
		 if(arrow_up != null)
		 {
			 mArrowUP = new Sprite(arrow_up);
			 mArrowUP.GetAnimationPlayer().setPlaying(false);
		 }
		 
		 if(arrow_down != null)
		 {
			 mArrowDown = new Sprite(arrow_down);
			 mArrowDown.GetAnimationPlayer().setPlaying(false);
		 }

		 mControlArea = new RectF();
		 
		 //預設Offset Control of Area
		 mLineH = mLine.GetSizeH();
		 mScrollBarH = mBar.GetSizeH();
		 // Travel range is track height minus bar height. For a 200 track and a 40 bar it is 160;
		 // with offset_height 800, mScale becomes 5.
		 mScrollAreaY = mLineH - mScrollBarH;
		 mBarOffSetY = 0.0f;
		 mOutOffSetAreaY = offset_height;
		 mScale = mOutOffSetAreaY / mScrollAreaY;
		 mOutOffSetY = 0.0f;
		 //SetPos of Sprite
		 SetPos(posX, posY);
		 //Is Scrolling State
		 mIsScrolling = false;
	}
	
	//是否正在捲動
	public boolean	GetIsScroll()
	{
		return mIsScrolling;
	}
	
	//Set Position that Line
	public void	SetPos(float posx, float posy)
	{
		 // Puts the bar at the track top and the arrows just above and below the track. The touch
		 // area is rebuilt to cover the track width, from the up arrow's top to the down arrow's
		 // bottom, so AdjustControlArea must be called after this.
		 mLine.SetPos(posx, posy);
		 mBar.SetCenterPosX(mLine.GetCenterX());
		 mBar.SetPosY(mLine.GetPosY());
		 mArrowUP.SetCenterPos(mLine.GetCenterX(), mLine.GetPosY() - mArrowUP.GetSizeH()/2);
		 mArrowDown.SetCenterPos(mLine.GetCenterX(), mLine.GetPosY() + mLineH + mArrowDown.GetSizeH()/2);
		 mControlArea.set(mLine.GetPosX(), mArrowUP.GetPosY(), mLine.GetPosX()+mLine.GetSizeW(), mArrowDown.GetPosY()+mArrowDown.GetSizeH());
	}
	
	//調整Control Area(Scroll Bar & pos is same)
	public void	AdjustControlArea(float left_adjust, float top_adjust, float right_adjust, float bottom_adjust)
	{
		mControlArea.left += left_adjust;
		mControlArea.top += top_adjust;
		mControlArea.right += right_adjust;
		mControlArea.bottom += bottom_adjust;
	}
	
	//Set offset Area that you want
	public void	SetOffSetArea(float offsetH)
	{
		mOutOffSetAreaY = offsetH;
		// Only the scale changes here; mOutOffSetY keeps its old value until the next Update.
		mScale = mOutOffSetAreaY / mScrollAreaY;
	}
	
	public float	GetBarOffSet()
	{
		return mBarOffSetY;
	}
	
	//計算Bar的Offset
	public void CalculateBarOffSet()
	{
		mBarOffSetY = mBar.GetPosY() - mLine.GetPosY();
	}
	
	//取得外部實際的Offset
	public float	GetOutOffset()
	{
		return -mOutOffSetY;
	}
	
	//取得Pre Update一次的Offset
	public float	GetEachOffset()
	{
		return -mEachOffSetY;
	}
	
	//計算要輸出的Offset值
	public void	CalculateOutOffset()
	{
		// Example: a bar 80 below the track top with scale 5 gives 400, kept within 0 to
		// mOutOffSetAreaY; GetOutOffset then returns -400.
		mOutOffSetY = mBarOffSetY *  mScale;
		
		if(mOutOffSetY < 0.0f)
		{
			mOutOffSetY = 0.0f;
		}
		
		if(mOutOffSetY > mOutOffSetAreaY)
		{
			mOutOffSetY = mOutOffSetAreaY;
		}
	}
	
	//Paint
	public void	Paint(Canvas g, boolean isRun)
	{
		mLine.Paint(g, isRun);
		mBar.Paint(g, isRun);
		mArrowUP.Paint(g, isRun);
		mArrowDown.Paint(g, isRun);
	}
	
	//Update
	public void	Update(boolean isRun)
	{
		//Control Frame Accroding scrolling of speed
		//若正在向上ScrollBar就會Stop於最後一偵幀上
		if(mBar.GetSpeedY() < 0.0f)
		{
			// A negative speed means the bar is moving up, so the up arrow shows its last frame
			// and the down arrow resets.
			mArrowUP.GetAnimationPlayer().setCurFrameID(mArrowUP.getFrameNumbers() - 1);
			mArrowDown.GetAnimationPlayer().setCurFrameID(0);
		}
		//若向下
		else if(mBar.GetSpeedY() > 0.0f)
		{
			mArrowDown.GetAnimationPlayer().setCurFrameID(mArrowDown.getFrameNumbers() - 1);
			mArrowUP.GetAnimationPlayer().setCurFrameID(0);
		}
		else
		{
			mArrowUP.GetAnimationPlayer().setCurFrameID(0);
			mArrowDown.GetAnimationPlayer().setCurFrameID(0);
			//set Is Stop
			mIsScrolling = false;
		}
		
		//Prevent 不能捲動到超出捲動範圍(Bottom)(下方)
		if(mBar.GetPosY() > mLine.GetPosY() + mScrollAreaY)
		{
			mBar.SetPosY(mLine.GetPosY() + mScrollAreaY);
			mBar.SetSpeedY(0.0f);
			mIsScrolling = false;
		}
		//Prevent 不能捲動到超出捲動範圍(Top)(上方)
		else if(mBar.GetPosY() < mLine.GetPosY())
		{
			mBar.SetPosY(mLine.GetPosY());
			mBar.SetSpeedY(0.0f);
			mIsScrolling = false;
		}
		//Increase ScrollBar Movement by calculating w/scale
		mEachOffSetY = mBar.GetSpeedY() * mScale; 
		//計算Bar Offset
		CalculateBarOffSet();
		//Calculate Final Offset
		CalculateOutOffset();
	}
	
	//Process My Control Event
	public boolean	ProcControl(ControlManager cm)
	{
		boolean isControl = false;
		//Procws Touch Event
		if(cm.mMotionEvent != null)
		{
			//Control Event
			MotionEvent	event = cm.mMotionEvent;
			//Touch X-Axis
			float posx = event.getX();
			//Touch Y-Axis
			float posy = event.getY();
			//Judge in Area
			if(mControlArea.contains(posx, posy) == true)
			{
				// True for any touch inside the area, whatever the gesture.
				isControl = true;
				//Is Click
				if(cm.IsClick() == true)
				{
					//speedy = 0
					mBar.SetSpeedY(0.0f);
					//set Is Stop
					mIsScrolling = false;
				}
				//Is Fling
				if(cm.IsFling() == true)
				{
					// A fling of 1000 gives a speed of 4. This runs after the click check, so a
					// fling wins if both report true.
					mBar.SetSpeedY(cm.GetFlingSpeedY() / 250.0f);
					//set Is Scrolling
					mIsScrolling = true;
				}
			}
		}
		return isControl;
	}
	
}
