/*
 * Child bullet made by Bulte_Level4's Blaster fan. It reuses the first bullet image and a radius-6
 * collision circle on the sprite centre, and aims like the other bullets. A hit marks it and uses
 * up one of its pierces when piercing is on.
 */
package ralredex.game.GameCode;

import android.graphics.PointF;

import ralredex.game.Frame.GameMain;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Bulte_Sub extends Bulte
{
	
	public Bulte_Sub(int type,float OutPutPosX, float OutPutPosY,float degrees,
			float outSpeed)
	{
		super(type);
		mbulte = new Sprite(GameMain.res.mBulteLevel1);
		mbulte.SetCenterPos(OutPutPosX, OutPutPosY);
		mSpeed = outSpeed;
		// 0 degrees is straight up; at 90 degrees with speed 40 the velocity is (40, 0).
		float mSpeedX = mSpeed*(float)Math.sin(Math.toRadians(degrees));
		float mSpeedY = -mSpeed*(float)Math.cos(Math.toRadians(degrees));
		mbulte.SetSpeed(mSpeedX,mSpeedY);
		mbulte.setDegrees(degrees);
		
		mBlockCircularity.SetCircularity(mbulte.GetCenterX(), mbulte.GetCenterY(), 6);
	}
	
	public void UpdateCircularity()
	{
		// Radius 6 matches the constructor and Bulte_Level1.
		mBlockCircularity.SetCircularity(mbulte.GetCenterX(), mbulte.GetCenterY(), 6);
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
		this.mIsHited = true;
		if(this.mIsPierce)
		{
			// When Blaster sets piercing, this counts down from 4.
			mPierceNumber--;
		}
	}
}
