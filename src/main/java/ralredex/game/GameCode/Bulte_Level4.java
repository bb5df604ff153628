/*
 * Charged blaster bullet that CreatBulte builds for the Blaster type. After its first update its
 * collision circle sits on the sprite centre with half the sprite width as radius. Blaster spawns
 * a fan of Bulte_Sub bullets at the bullet's current position and angle and appends them to the
 * caller's list. The spread row is picked by level.
 */
package ralredex.game.GameCode;

import android.graphics.PointF;

import java.util.List;

import ralredex.game.Frame.GameMain;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Bulte_Level4 extends Bulte
{
	public Bulte_Level4(int type,float OutPutPosX, float OutPutPosY,float degrees,
			float outSpeed)
	{
		super(type);
		mbulte = new Sprite(GameMain.res.mBulteLevel4);
		mbulte.SetCenterPos(OutPutPosX, OutPutPosY);
		mSpeed = outSpeed;
		float mSpeedX = mSpeed*(float)Math.sin(Math.toRadians(degrees));
		float mSpeedY = -mSpeed*(float)Math.cos(Math.toRadians(degrees));
		mbulte.SetSpeed(mSpeedX,mSpeedY);
		mbulte.setDegrees(degrees);	
		
		// This initial circle only lasts until the first UpdateCircularity replaces it with the
		// width-based one.
		mBlockCircularity.SetCircularity(mbulte.GetCenterX(), mbulte.GetPosY() + 20, 10);
	}
	
	public void UpdateCircularity()
	{
		// The radius follows GetSizeW, so whatever size the sprite reports decides the hit area.
		this.mBlockCircularity.SetCircularity(mbulte.GetCenterX(), mbulte.GetCenterY(), mbulte.GetSizeW()/2.0f);		

	}
	public boolean IsCollide(Aerolite aerolite)
	{
		
		return false;
	}
	
	public PointF GetRotatePos(float ExceptRotateAngle)
	{
		PointF mPointF = new PointF();
		
		return mPointF;
	}
	
	/**
	 * Angle offsets per level: 3, 4 and 7 children. Any level outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	float[][] mSubBulteDegree = 
		{
			{0, 45, -45},	
			{30, 60, -30, -60},
			{0, 45, 90, 135, -45, -90, -135},
		};
	@Override
	/**
	 * 楼体子弹特效发动，传入子弹列表
	 * */
	public void Blaster(List<Bulte> bulteList, int level) 
	{
		// Children fire at this bullet's angle plus each offset and at the same speed. At level 0
		// and 10 degrees they fly at 10, 55 and -35 degrees.
		for(int i=0;i<mSubBulteDegree[level].length; i++ )
		{
			Bulte mBulte = Bulte.CreatBulte(Bulte.Sub_Level1, 
					mbulte.GetCenterX(), mbulte.GetCenterY(), mbulte.getDegrees() + mSubBulteDegree[level][i], mSpeed);
			// Every child deals 1 damage whatever the parent's power, and inherits the parent's
			// blaster flag and level.
			mBulte.mAttackPower = 1;
			mBulte.mIsBlaster = this.mIsBlaster;
			mBulte.mBlasterLevel = this.mBlasterLevel;
			if(this.mIsPierce)
			{
				mBulte.mIsPierce = this.mIsPierce;
				// Piercing children always get 4 pierces instead of copying the parent's count.
				mBulte.mPierceNumber = 4;
			}
			else
			{
				mBulte.mIsPierce = false;
				mBulte.mPierceNumber = 0;
			}
			
			if(mBulte != null)
			{
				bulteList.add(mBulte);
			}
		}	
	}

	public void Collide(Aerolite aerolite)
	{
		this.mIsHited = true;
	}
}
