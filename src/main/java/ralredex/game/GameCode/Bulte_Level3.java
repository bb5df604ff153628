/*
 * Spear bullet that CreatBulte builds for the Pierce type. Its collision circle of radius 10
 * starts 20 pixels below GetPosY. Each update moves the circle along the bullet's heading, so the
 * hit area stays at one end of the rotated sprite. A collision decrements the remaining pierce
 * count when piercing is on.
 */
package ralredex.game.GameCode;

import android.graphics.PointF;

import ralredex.game.Frame.GameMain;
import ralredex.game.lib.Graphics.G2D.Sprite;

/**矛
 * 具有百分之百穿石特效
 * */
public class Bulte_Level3 extends Bulte
{
	
	public Bulte_Level3(int type,float OutPutPosX, float OutPutPosY,float degrees,
			float outSpeed)
	{
		super(type);
		mbulte = new Sprite(GameMain.res.mBulteLevel3);
		mbulte.SetCenterPos(OutPutPosX, OutPutPosY);
		mSpeed = outSpeed;
		float mSpeedX = mSpeed*(float)Math.sin(Math.toRadians(degrees));
		float mSpeedY = -mSpeed*(float)Math.cos(Math.toRadians(degrees));
		mbulte.SetSpeed(mSpeedX,mSpeedY);
		mbulte.setDegrees(degrees);
		
		mBlockCircularity.SetCircularity(mbulte.GetCenterX(), mbulte.GetPosY() + 20, 10);
	}
	
	public void UpdateCircularity()
	{
		// r is the distance from the sprite centre to the point 20 pixels below GetPosY. It is
		// taken as an absolute value, so the branches below alone set the direction.
		float r = Math.abs(mbulte.GetPosY() + 20 - mbulte.GetCenterY());
		float degree = Math.abs(mbulte.getDegrees());
		float Y = (float) Math.cos(Math.toRadians(degree)) * r;
		// Both branches give (r sin d, -r cos d) for angle d. For r 10 at 30 degrees the circle
		// sits at the centre plus (5, -8.66), which is in the direction of travel.
		float X = (float) Math.sin(Math.toRadians(degree)) * r;
		
		// The offset points upward, and X takes the sign of the angle.
		if(mbulte.getDegrees() >= 0)
		{
			Y = -Y;
		}
		if(mbulte.getDegrees() < 0)
		{
			Y = -Y;
			X = -X;
		}
		
		this.mBlockCircularity.SetCircularity(mbulte.GetCenterX() + X, mbulte.GetCenterY() + Y, 10);		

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
		// mIsHited is set on every hit, while the pierce count only drops for piercing shots.
		this.mIsHited = true;
		if(this.mIsPierce)
		{
			mPierceNumber--;
		}
		
	}
}
