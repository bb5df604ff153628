/*
 * Bullet with the second bullet image and a collision circle of radius 10 on the sprite centre. It
 * aims the same way as the other bullets, and a hit only marks it as hit, with no pierce
 * bookkeeping.
 */
package ralredex.game.GameCode;

import android.graphics.PointF;

import ralredex.game.Frame.GameMain;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Bulte_Level2 extends Bulte
{
	
	public Bulte_Level2(int type,float OutPutPosX, float OutPutPosY,float degrees,
			float outSpeed)
	{
		super(type);
		mbulte = new Sprite(GameMain.res.mBulteLevel2);
		mbulte.SetCenterPos(OutPutPosX, OutPutPosY);
		mSpeed = outSpeed;
		// 0 degrees points straight up on screen; at 90 degrees the velocity is (speed, 0).
		float mSpeedX = mSpeed*(float)Math.sin(Math.toRadians(degrees));
		float mSpeedY = -mSpeed*(float)Math.cos(Math.toRadians(degrees));
		mbulte.SetSpeed(mSpeedX,mSpeedY);
		mbulte.setDegrees(degrees);
		
		mBlockCircularity.SetCircularity(mbulte.GetCenterX(), mbulte.GetCenterY(), 10);		
	}
	
	public void UpdateCircularity()
	{
		// Radius 10 here must match the constructor, or the hit area changes after the first
		// update.
		mBlockCircularity.SetCircularity(mbulte.GetCenterX(), mbulte.GetCenterY(), 10);
	}

	public boolean IsCollide(Aerolite aerolite)
	{
		
		return false;
	}

	public PointF GetRotatePos(float ExceptRotateAngle){
		PointF mPointF = new PointF();
		
		return mPointF;
	}
	
	public void Collide(Aerolite aerolite)
	{
		// Unlike the level 1 and level 3 bullets, a hit does not decrement mPierceNumber.
		this.mIsHited = true;
	}
	
}
