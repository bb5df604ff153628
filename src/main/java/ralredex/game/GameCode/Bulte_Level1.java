/*
 * Bullet built by CreatBulte for the Normal type and for level 0 pierce shots. It is drawn with
 * the first bullet image and has a collision circle of radius 6 kept on the sprite centre.
 */
package ralredex.game.GameCode;

import android.graphics.PointF;

import ralredex.game.Frame.GameMain;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Bulte_Level1 extends Bulte
{
	
	public Bulte_Level1(int type,float OutPutPosX, float OutPutPosY,float degrees,
			float outSpeed)
	{
		super(type);
		mbulte = new Sprite(GameMain.res.mBulteLevel1);
		mbulte.SetCenterPos(OutPutPosX, OutPutPosY);
		mSpeed = outSpeed;
		// Angle is measured clockwise from straight up with screen y growing downward. At 0
		// degrees the velocity is (0, -speed); at 30 degrees with speed 40 it is about (20,
		// -34.6).
		float mSpeedX = mSpeed*(float)Math.sin(Math.toRadians(degrees));
		float mSpeedY = -mSpeed*(float)Math.cos(Math.toRadians(degrees));
		mbulte.SetSpeed(mSpeedX,mSpeedY);
		mbulte.setDegrees(degrees);
		
		mBlockCircularity.SetCircularity(mbulte.GetCenterX(), mbulte.GetCenterY(), 6);
	}
	
	public void UpdateCircularity()
	{
		// Uses the same radius as the constructor so the circle matches from the first frame
		// onward.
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
		// The level 0 pierce shot flies as this bullet and spends its pierces here.
		if(this.mIsPierce)
		{
			mPierceNumber--;
		}
	}
	
}
