/*
 * Base projectile type holding a Sprite, its speed, a collision circle and the hit, pierce and
 * blaster state that Cannon fills in after creation. CreatBulte maps a type constant to one of
 * four subclasses. Update only re-centres the collision circle through UpdateCircularity, which
 * each subclass overrides to set the circle's position and radius. Collide, Blaster and Pierce do
 * nothing here, so behaviour comes from the overrides.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import java.util.List;

import ralredex.game.Tools.Circularity;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Bulte
{
	/**
	 * Type codes read by CreatBulte; each selects one subclass.
	 */
	public static final int Normal = 0;
	public static final int Pierce = 1;
	public static final int Blaster = 2;	//特效子弹
	public static final int Sub_Level1 = 3;	//特效子弹
	
	public	int mType;
	Sprite	mbulte;
	float	mSpeed;
	/**
	 * Set by each subclass's Collide and never cleared in these classes.
	 */
	boolean mIsHited;
	Circularity mBlockCircularity;
	public Circularity GetBlockCircularity()
	{
		return mBlockCircularity;
	}
	
	//特效子弹属性
	boolean mIsBlaster;//是否是特效子弹
	int mBlasterLevel;//特效子弹等级
	//穿刺相关属性
	boolean mIsPierce;
	/**
	 * Remaining pierce count; subclass Collide methods decrement it by one per hit when mIsPierce
	 * is set.
	 */
	int mPierceNumber;
	
	int mAttackPower;
	
	public Bulte(int type)
	{
		mType = type;
		mSpeed = 0;
		mBlockCircularity = new Circularity();
		mIsHited = false;
		
		mIsBlaster = false;
		mBlasterLevel = 0;
		mIsPierce = false;
		mPierceNumber = 0;
		
		mAttackPower = 0;
	}
	/**
	 * isPause is ignored here; the only work is re-centring the collision circle.
	 */
	public void Update(boolean isPause){
		UpdateCircularity();
	}

	public void Paint(Canvas SpriteCanvas, boolean isPause)
	{
		mbulte.Paint(SpriteCanvas, isPause);
	}

	public void UpdateCircularity(){};
	public void Collide(Aerolite aerolite)
    {
    }

	
	/**
	 * Returns null for any type outside 0 to 3. Pierce maps to Bulte_Level3, Blaster to
	 * Bulte_Level4 and Sub_Level1 to Bulte_Sub; Bulte_Level2 is never produced here.
	 */
	static Bulte CreatBulte(int type, float OutPutPosX, float OutPutPosY,
			float degrees, float outSpeed)
	{
		Bulte mBulte = null;
		
		switch(type)
		{
		case Normal:
			mBulte = new Bulte_Level1(type, OutPutPosX, OutPutPosY, degrees, outSpeed);
			break;
		case Pierce:
			mBulte = new Bulte_Level3(type, OutPutPosX, OutPutPosY, degrees, outSpeed);

			break;
		case Blaster:
			mBulte = new Bulte_Level4(type, OutPutPosX, OutPutPosY, degrees, outSpeed);

			break;
		case  Sub_Level1:
			mBulte = new Bulte_Sub(type, OutPutPosX, OutPutPosY, degrees, outSpeed);

			break;
		}
		return mBulte;
	}

	
	/**
	 * 楼体子弹特效发动，传入子弹列表
	 * */
	public void Blaster(List<Bulte> bulteList, int level)
	{
		
	};
	
	public void Pierce(List<Blaster> blasterList)
	{
		
	};


}
