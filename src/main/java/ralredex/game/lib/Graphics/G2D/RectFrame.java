/*
 * Draws a rounded box centred on a point and sized by half-widths, optionally with text, and
 * animates its size and position toward targets over a set number of updates. Order_AutoScaleTo
 * and Order_AutoMoveTo store a target and a per-update step. Each Update advances both animations
 * and then rebuilds mRectF from the current centre and half-sizes. Paint and IsCollide read only
 * mRectF, so they see what the last Update produced.
 */
package ralredex.game.lib.Graphics.G2D;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import ralredex.game.Tools.StringShow;

public class RectFrame extends GameOBJ{
	/**
	 * 矩形框
	 */
	float mCurRx;
	/**
	 * With mCurRx, these are the corner radii passed to drawRoundRect; both start at 2 and change
	 * only through SetR.
	 */
	float mCurRy;
	
	float mScaleTargetRingeX;
	float mScaleTargetRingeY;
	/**
	 * Current half-width and half-height: the box spans the centre plus or minus these, and
	 * UpdateAutoScale moves them toward the targets above.
	 */
	public float mScaleCurRingeX;
	public float mScaleCurRingeY;
	
	public float mCurCenterX;
	public float mCurCenterY;
	float mTargetCenterX;
	float mTargetCenterY;
	float mTargetRx;
	float mTargetRy;
	
	/**Whether the frame is automatically scaling*/
	boolean mIsAutoScale;
	float mAutoScaleSpeedX;
	float mAutoScaleSpeedY;
	/**Whether it is automatically moving frame*/
	boolean mIsAutoMove;
	float mAutoMoveSpeedX;
	float mAutoMoveSpeedY;
	boolean mIsAutoAlpha;
	float mAutoAlphaSpeedX;
	float mTargetAlphaValue;
	float mCurAlphaValue;
	boolean mIsAutoRound;
	float mAutoRoundSpeedX;
	float mAutoRoundSpeedY;
	
	
	String mContent;
	
	RectF mRectF;
	Paint mPaint;
	
	int mFrameColor;
	int mSliderColor;
	int mFontColor;
	int mAlpha;
	
	boolean mIsShowContent;
	
	/**
	 * rangex and rangey are half extents, so cx 100 with rangex 40 gives a box from 60 to 140 in
	 * x.
	 */
	public RectFrame(String st, float cx, float cy, float rangex, float rangey){
		this.mScaleCurRingeX = rangex;
		this.mScaleCurRingeY = rangey;
		this.mCurCenterX = cx;
		this.mCurCenterY = cy;
		mRectF = new RectF(cx-rangex, cy-rangey, cx+rangex, cy+rangey);
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		
		mContent = st;
		mIsAutoScale = false;
		
		mCurRx = 2f;
		mCurRy = 2f;
		mIsShowContent = false;
		
		mFrameColor = Color.BLACK;
		mSliderColor = Color.WHITE;
		mFontColor = Color.WHITE;
		mAlpha = 255;
	}
	
	
	/**
	 * Applied to the fill only: Paint's setColor replaces alpha with the colour's own, so the
	 * border and text do not take this value.
	 */
	public void SetAlpha(int alpha){
		this.mAlpha = alpha;
	}
	
	public void SetContent(String st){
		this.mContent = st;
	}
	
	public void SetR(float rx, float ry){
		mCurRx = rx;
		mCurRy = ry;
	}
	
	public void SetFrameColor(int color){
		this.mFrameColor = color;
	}
	
	public void SetSliderColor(int color){
		this.mSliderColor = color;
	}
	
	public void SetFontColor(int color){
		this.mFontColor = color;
	}
	
	public boolean GetIsAutoScale(){
		return mIsAutoScale;
	}
	
	public void SetShowFont(boolean show){
		this.mIsShowContent = show;
	}
	
	public void Order_AutoScaleTo(float rangex, float rangey, int Frame){
		mScaleTargetRingeX = rangex;
		mScaleTargetRingeY = rangey;
		// The step is the distance divided by Frame, so going from 40 to 100 in 30 frames moves 2
		// per update; a Frame of 0 gives an infinite step, and the next update snaps to the
		// target.
		mAutoScaleSpeedX = Math.abs(mScaleTargetRingeX - mScaleCurRingeX) / Frame;
		mAutoScaleSpeedY = Math.abs(mScaleTargetRingeY - mScaleCurRingeY) / Frame;
		mIsAutoScale = true;
	}
	
	public void UpdateAutoScale(){
		if(mIsAutoScale){
			// Each axis moves one step toward its target and is clamped on overshoot, so it lands
			// on the target exactly and the equality test below can end the animation.
			if(mScaleCurRingeX != mScaleTargetRingeX){
				if(mScaleCurRingeX < mScaleTargetRingeX){
					mScaleCurRingeX += mAutoScaleSpeedX;
					if(mScaleCurRingeX > mScaleTargetRingeX){
						mScaleCurRingeX = mScaleTargetRingeX;
					}
				}
				else {
					mScaleCurRingeX -= mAutoScaleSpeedX;
					if(mScaleCurRingeX < mScaleTargetRingeX){
						mScaleCurRingeX = mScaleTargetRingeX;
					}
				}
			}
			if(mScaleCurRingeY != mScaleTargetRingeY){
				if(mScaleCurRingeY < mScaleTargetRingeY){
					mScaleCurRingeY += mAutoScaleSpeedY;
					if(mScaleCurRingeY > mScaleTargetRingeY){
						mScaleCurRingeY = mScaleTargetRingeY;
					}
				}
				else {
					mScaleCurRingeY -= mAutoScaleSpeedY;
					if(mScaleCurRingeY < mScaleTargetRingeY){
						mScaleCurRingeY = mScaleTargetRingeY;
					}
				}
			}
			if(mScaleCurRingeX == mScaleTargetRingeX && mScaleCurRingeY == mScaleTargetRingeY){
				mIsAutoScale = false;
			}
		}
	}
	
	public boolean GetIsAutoMove(){
		return mIsAutoMove;
	}
	
	public void Order_AutoMoveTo(float cx, float cy, int Frame){
		mTargetCenterX = cx;
		mTargetCenterY = cy;
		
		// Uses the same step rule as scaling: moving the centre from 0 to 90 over 45 frames moves
		// 2 per update on x.
		mAutoMoveSpeedX = Math.abs(mTargetCenterX - mCurCenterX) / Frame;
		mAutoMoveSpeedY = Math.abs(mTargetCenterY - mCurCenterY) / Frame;
		mIsAutoMove = true;
	}
	
	public void UpdateAutoMove(){
		if(mIsAutoMove){
			if(mCurCenterX != mTargetCenterX){
				if(mCurCenterX < mTargetCenterX){
					mCurCenterX += mAutoMoveSpeedX;
					if(mCurCenterX > mTargetCenterX){
						mCurCenterX = mTargetCenterX;
					}
				}
				else {
					mCurCenterX -= mAutoMoveSpeedX;
					if(mCurCenterX < mTargetCenterX){
						mCurCenterX = mTargetCenterX;
					}
				}
			}
			if(mCurCenterY != mTargetCenterY){
				if(mCurCenterY < mTargetCenterY){
					mCurCenterY += mAutoMoveSpeedY;
					if(mCurCenterY > mTargetCenterY){
						mCurCenterY = mTargetCenterY;
					}
				}
				else {
					mCurCenterY -= mAutoMoveSpeedY;
					if(mCurCenterY < mTargetCenterY){
						mCurCenterY = mTargetCenterY;
					}
				}
			}
			if(mCurCenterX == mTargetCenterX && mCurCenterY == mTargetCenterY){
				mIsAutoMove = false;
			}
		}
	}
	
	public void SetRectF(float ringex, float ringy){
		mRectF.set(mCurCenterX-ringex, mCurCenterY-ringy, 
				mCurCenterX+ringex, mCurCenterY+ringy);
	}
	
	public void Update(boolean isPause){
		// Both animations step before the rebuild, so the box drawn and tested this frame matches
		// their new values; isPause is not read.
		UpdateAutoScale();
		UpdateAutoMove();
		SetRectF(mScaleCurRingeX, mScaleCurRingeY);
	}
	
	public void Paint(Canvas canvas, boolean isPause) {
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mFrameColor);
		// setAlpha must come after setColor, because setColor overwrites the alpha with the
		// colour's own.
		mPaint.setAlpha(mAlpha);
		canvas.drawRoundRect(mRectF, mCurRx, mCurRy, mPaint);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(mSliderColor);
		canvas.drawRoundRect(mRectF, mCurRx, mCurRy, mPaint);
		mPaint.setColor(mFontColor);
		// Text is always drawn fully opaque, whatever mAlpha holds.
		mPaint.setAlpha(255);
		if(mIsShowContent)
		StringShow.ShowString(mContent, 0, mCurCenterX, mCurCenterY, mScaleCurRingeX * 2, 5, canvas, mPaint);
	}	
	
	/**
	 * Uses the box from the last Update, with RectF's rule that the left and top edges count as
	 * inside and the right and bottom edges do not.
	 */
	public boolean IsCollide(float x, float y){
		return mRectF.contains(x, y);
	}
}
