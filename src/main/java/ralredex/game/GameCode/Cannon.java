/*
 * Turns the player's cannon into bullets. Shoot dispatches by kind, and each shot reads damage,
 * pierce count, speed and cooldown from BulteAttrib[kind][level][field], with the muzzle point
 * derived from the cannon sprite's angle. Update runs once per frame, advancing the charge effect
 * and then the normal-shot cooldown. Charging grows an effect sprite at the muzzle whose scale a
 * blaster shot copies. Two upgrade paths share mLevel, raising per-kind levels and unlocks and
 * pushing a floating text message onto the caller's list.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import java.util.List;

import ralredex.game.Frame.GameMain;
import ralredex.game.Tools.StringSP;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Cannon 
{
	/**
	 * 子弹功能
	 * 包括
	 * 		普通攻击
	 * 		穿石攻击
	 * 		特效子弹发动
	 * 蓄力功能
	 * 升级系统
	 */
	//子弹参数
	//共3种子弹
	public static int[][][] BulteAttrib = 
		{
			//伤害，穿石，速度，冷却时间
			{
				 {1 , 0 , 40, 0},
				 {2 , 0 , 40, 0},
				 {3 , 0 , 40, 0},
			},
			{
				 {3 , 2 , 40, 5},
				 {5 , 4 , 30, 8},
				 {5 , 6 , 30, 10},
				 {5 , 8 , 30, 10},
			},
			{
				 {10*5 , 1 , 10, 5},
				 {15*5 , 2 , 8, 8},
				 {20*5 , 3 , 5, 10},
			},
		};
	
	/**
	 * These are the first index into BulteAttrib and the values Shoot accepts. They are not final,
	 * so reassigning them changes dispatch.
	 */
	public static int Butle_Type_Normal = 0;
	public static int Butle_Type_Pierce = 1;
	public static int Butle_Type_Blaster = 2;
	
	private int	mNormalLevel;
	private int	mNormalNumber;
	private int	mNormalCDTime;//冷却时间
	private int	mNormalCDTimeCounter;//冷却时间计数器
	private boolean mIsNormalCDing;
	private boolean mIsNormalUnlock;
	
	private int	mPierceLevel;
	private int	mPierceNumber;
	private int	mPierceCDTime;
	private int	mPierceCDTimeCounter;
	boolean mIsPierceCDing;
	public boolean mIsPierceUnlock;
	
	private int	mBlasterLevel;
	private int	mBlasterNumber;
	private int	mBlasterCDTime;
	private int	mBlasterCDTimeCounter;
	private boolean mIsBlasterCDing;
	private boolean mIsBlasterUnlock;
	
	//发射口坐标
	private float mShootPosX;
	private float mShootPosY;
	
	//内部计算变量
	private float mR;
	
	public boolean mIsAccumulation;
	public Sprite mAccumulationEffect;
	public int mAccumulationLevel;
	private int mAccumulationCounter;
	private int AccumulationLimit;
	public int mAccumulationLevelMax;

	//升级系统相关属性
	/**升级需要的命中数**/
	public int[] UpGradeNeedHit = {5, 10, 20, 30, 30, 30, 10, 20, 30, 50};
	public int mCombo = 0;//当前命中数
	private int mLevel = 0;//当前等级
	public Sprite mCannon;
	
	
	public Cannon()
	{
		//实例化炮口图片
		mCannon = new Sprite(GameMain.res.mCannon);
		// Muzzle distance from the cannon centre, used by GetShootPos.
		mR = mCannon.GetSizeH()/2.0f;
		
		mAccumulationEffect = new Sprite(GameMain.res.mBulteLevel4);		
		// The effect starts hidden at zero scale and only grows through UpdateAccumulation while
		// charging.
		mAccumulationEffect.SetScale(0, 0);
		mAccumulationEffect.setVisible(false);
		
		mAccumulationLevel = 0;
		mAccumulationCounter = 0;
		// One charge level is gained per 5 updates. The level cap starts at 1, and upgrades raise
		// it to 2 or 3.
		AccumulationLimit = 5;
		mAccumulationLevelMax = 1;
	}
	/**
	 * 子弹发射口相关
	 * 开始蓄力
	 * */
	
	
	public void StartAccumulation()
	{
		mIsAccumulation = true;
		mAccumulationEffect.setVisible(true);
		// The muzzle is recomputed so the effect appears at the cannon's current angle.
		GetShootPos();
		mAccumulationEffect.SetCenterPos(mShootPosX, mShootPosY);
	}
	public void UpdateEffectAccumulationPos()
	{
		GetShootPos();
		mAccumulationEffect.SetCenterPos(mShootPosX, mShootPosY);
		// Zeroing the counter here means the next charge level needs a full AccumulationLimit of
		// updates after each call.
		mAccumulationCounter = 0;
	}
	/**停止蓄力**/
	public void StopAccumulation()
	{
		mIsAccumulation = false;
		mAccumulationEffect.SetScale(0, 0);
		mAccumulationEffect.setVisible(false);
		// The charge counter is not reset here, so leftover progress carries into the next
		// StartAccumulation.
		mAccumulationLevel = 0;
	}
	
	/**
	 * 更新部分
	 * 更新蓄力
	 * 更新冷却时间
	 * */
	public void Update(boolean isPause)
	{
		// Charge runs before the cooldown; only the normal-shot cooldown is advanced here.
		UpdateAccumulation();
		UpdateNormalBulte();
	}
	public Bulte Shoot(int bulteType)
	{
			// Returns null while locked or cooling down.
			if(bulteType == Butle_Type_Normal)
			{
				// Normal shots have no unlock check; an unknown type also falls through to null.
				return ShootNormal();
			}
			else if(bulteType == Butle_Type_Pierce)
			{
				if(mIsPierceUnlock)return ShootPierce();
			}
			else if(bulteType == Butle_Type_Blaster)
			{
				if(mIsBlasterUnlock)return ShootBlaster();
			}
			return null;
	}
	
	public void Paint(Canvas SpriteCanvas, boolean isPause)
	{
        mCannon.Paint(SpriteCanvas, isPause);
        if(mIsAccumulation)
        {
        	// The effect is painted after the cannon, so it draws on top, and only while charging.
        	mAccumulationEffect.Paint(SpriteCanvas, isPause);
        }
        
	}
	
	private void UpdateAccumulation()
	{
		if(mIsAccumulation)
		{
			mAccumulationCounter++;
			if(mAccumulationCounter >= AccumulationLimit)
			{
				mAccumulationLevel++;
				mAccumulationCounter = 0;
				// With limit 5 and cap 2, level 1 arrives after 5 updates with scale target 1/3,
				// and level 2 after 10 with 2/3. At 15 the level is clamped back to 2 and the
				// scale is left alone.
				if(mAccumulationLevel > mAccumulationLevelMax)
				{
					mAccumulationLevel = mAccumulationLevelMax;
				}
				else
				{
					mAccumulationEffect.SetAutoScale(mAccumulationLevel/3.0f, mAccumulationLevel/3.0f, 5, 5);
				}
			}
		}
	}
	
	private void UpdateNormalBulte()
	{
		if(mIsNormalCDing)
		{
			mNormalCDTimeCounter++;
			// Every normal row has cooldown 0, so the first update after a shot clears it,
			// allowing at most one normal shot per update.
			if(mNormalCDTimeCounter >= BulteAttrib[0][mNormalLevel][ 3])
			{
				mIsNormalCDing = false;
				mNormalCDTimeCounter = 0;
			}
		}	
	}
	
	private void UpdatePierceBulte()
	{
		
		if(mIsPierceCDing)
		{
			mPierceCDTimeCounter++;
			// Same countdown for pierce shots, reading column 3 of the pierce rows.
			if(mPierceCDTimeCounter >= BulteAttrib[1][mPierceLevel][ 3])
			{
				mIsPierceCDing = false;
				mPierceCDTimeCounter = 0;
			}
		}	
	}
	
	private void UpdateBlasterBulte()
	{
		if(mIsBlasterCDing)
		{
			mBlasterCDTimeCounter++;
			// Same countdown for blaster shots, reading column 3 of the blaster rows.
			if(mBlasterCDTimeCounter >= BulteAttrib[2][mBlasterLevel][ 3])
			{
				mIsBlasterCDing = false;
				mBlasterCDTimeCounter = 0;
			}
		}	
	}
	
	
	/**
	 * 获取发射口坐标
	 * */
	private void GetShootPos()
	{
		 // Converts the clockwise-from-up sprite angle to a standard angle so cos gives x and sin
		 // gives y. At 0 degrees the muzzle is mR straight above the centre; at 30 degrees the
		 // offset is (0.5 mR, -0.866 mR).
		 double degree = 90 - mCannon.getDegrees();       
       
		 mShootPosY = (float) Math.sin(Math.toRadians(degree)) * mR;
		 mShootPosX = (float) Math.cos(Math.toRadians(degree)) * mR;     
            
		 mShootPosX+=mCannon.GetCenterX();
		 // Subtracting rather than adding puts the muzzle above the centre, since screen y grows
		 // downward.
		 mShootPosY=mCannon.GetCenterY()-mShootPosY;
	}
	
	
	private Bulte ShootNormal()
	{
		Bulte mBulte = null;
		if(!mIsNormalCDing)
		{		
			GameMain.res.PlaySFX(GR.SFX_Shoot1);
			GetShootPos();
			mBulte = Bulte.CreatBulte(Bulte.Normal, mShootPosX, mShootPosY, 
					mCannon.getDegrees(), BulteAttrib[0][mNormalLevel][2]);
			// Column 0 is damage; the speed in column 2 is passed as a float above.
			mBulte.mAttackPower = BulteAttrib[0][mNormalLevel][0];
			mBulte.mIsBlaster = false;
			mBulte.mBlasterLevel = 0;
			mBulte.mIsPierce = false;
			mBulte.mPierceNumber = 0;
			
			// The cooldown starts only when a bullet is actually made, so a refused call leaves
			// the timer as it was.
			mIsNormalCDing = true;
			mNormalCDTimeCounter = 0;
		}
		
		return mBulte;
		
	}
	
	private Bulte ShootPierce()
	{
		Bulte mBulte = null;
		
		GameMain.res.PlaySFX(GR.SFX_Shoot2);
		GetShootPos();
		// Level 0 fires the ordinary bullet class with piercing turned on; higher levels fire the
		// spear bullet.
		if(mPierceLevel == 0)
		{
			mBulte = Bulte.CreatBulte(Bulte.Normal, mShootPosX, mShootPosY, 
					mCannon.getDegrees(), BulteAttrib[1][mPierceLevel][2]);
		}
		else
		{
			mBulte = Bulte.CreatBulte(Bulte.Pierce, mShootPosX, mShootPosY, 
					mCannon.getDegrees(), BulteAttrib[1][mPierceLevel][2]);
		}
		mBulte.mAttackPower = BulteAttrib[1][mPierceLevel][0];
		mBulte.mIsBlaster = false;
		mBulte.mBlasterLevel = 0;
		mBulte.mIsPierce = true;
		// Column 1 is the pierce count: 2 at level 0, rising to 8 at level 3.
		mBulte.mPierceNumber = BulteAttrib[1][mPierceLevel][1];
		
		return mBulte;
		
	}
	
	private Bulte ShootBlaster()
	{
		Bulte mBulte = null;
		
		GameMain.res.PlaySFX(GR.SFX_Shoot3);
		GetShootPos();
		mBulte = Bulte.CreatBulte(Bulte.Blaster, mShootPosX, mShootPosY, 
				mCannon.getDegrees(), BulteAttrib[2][mBlasterLevel][2]);
		// The blaster takes the scale the charge effect has reached, so a longer charge gives a
		// bigger bullet.
		mBulte.mbulte.SetScale(this.mAccumulationEffect.getScale_x(),this.mAccumulationEffect.getScale_y());
		mBulte.mAttackPower = BulteAttrib[2][mBlasterLevel][0];
		mBulte.mIsBlaster = true;
		mBulte.mBlasterLevel = mBlasterLevel;
		mBulte.mIsPierce = false;
		mBulte.mPierceNumber = 0;
		
		return mBulte;
		
	}
	/**
	 * 升级系统
	 * */
	public boolean UpGradeByCombo(List<StringSP> comboShowList)
	{
		boolean isUpGrade = false;
		// At most one level per call. mLevel can reach 10, the length of UpGradeNeedHit.
		if(mLevel < UpGradeNeedHit.length)
		{
			if(mCombo >= UpGradeNeedHit[mLevel])
			{
				mLevel++;
				String hit = "";
				// mLevel was already incremented, so the threshold just met is at mLevel - 1.
				// Surplus hits carry over: from combo 7 at level 0, the level becomes 1 and the
				// combo 2.
				mCombo -= UpGradeNeedHit[mLevel - 1];
				switch(mLevel)
				{
				// Only level 1 sets message text; every other level pushes a StringSP with an
				// empty string.
				case 1:
					this.mNormalLevel = 1;
    				hit = "Upgrade PowerUp";
					break;
				case 2:			
					this.mNormalLevel = 2;
					break;
				case 3:
					this.mIsPierceUnlock = true;
					this.mAccumulationLevelMax = 2;
					break;
				case 4:
					this.mPierceLevel = 1;
					break;
				case 5:
					this.mPierceLevel = 2;
					break;
				case 6:
					this.mIsBlasterUnlock = true;
					this.mAccumulationLevelMax = 3;
					break;
				case 7:
					this.mBlasterLevel = 1;
					break;
				case 8:
					this.mBlasterLevel = 2;
					break;
				case 9:
					this.mBlasterLevel = 2;
					break;
				case 10:
					this.mBlasterLevel = 2;
					break;
				}
				StringSP mStSP = new StringSP(hit, 
            		GameMain.res.mFont_Bitmap_Station, 
            		GameMain.res.mFont_CharList_Station);
        		mStSP.SetEachCharPos(
        				mStSP.GetStringPosFor(0, ScreenInfo.SCREEN_CENTER_W, 210, ScreenInfo.SCREEN_W, 1f, 1f));
        		mStSP.SetFadeOut_All(60);
	        	mStSP.SetAutoMove(0, -60, 2, 5);
	        	comboShowList.add(mStSP);
	        	isUpGrade = true;
			}
		}
		
		
		return isUpGrade;
	}
	
	public boolean UpGradeByEnergy(List<StringSP> comboShowList)
	{
		boolean isUpGrade = false;
		// Each call raises one level regardless of combo, and only below 6, so this path tops out
		// at level 6. Its unlock order differs from the combo path: pierce unlocks at 2 and the
		// pierce level climbs to 3, the last pierce row.
		if(mLevel < 6)
		{
			mLevel++;
			String upGrade = "";
			mCombo = 0;
			switch(mLevel)
			{
			case 1:
				this.mNormalLevel = 1;
				upGrade = "Power Up";
				break;
			case 2:			
				this.mNormalLevel = 2;
				this.mIsPierceUnlock = true;
				upGrade = "Fling Attack Unlock, You Can Fling Screen To Shoot Now";
				break;
			case 3:
				this.mPierceLevel = 1;
				upGrade = "Fling Attack Power Up";
				break;
			case 4:
				this.mPierceLevel = 2;
				upGrade = "Fling Attack Power Up";
				break;
			case 5:
				this.mPierceLevel = 3;
				upGrade = "Fling Attack Power Up";
				break;
			case 6:
				this.mIsBlasterUnlock = true;
				this.mAccumulationLevelMax = 3;
				break;
			case 7:
				this.mBlasterLevel = 1;
				break;
			case 8:
				this.mBlasterLevel = 2;
				break;
			case 9:
				this.mBlasterLevel = 2;
				break;
			case 10:
				this.mBlasterLevel = 2;
				break;
			}

			StringSP mStSP = new StringSP(upGrade, 
        		GameMain.res.mFont_Bitmap_Station, 
        		GameMain.res.mFont_CharList_Station);
    		mStSP.SetEachCharPos(mStSP.GetStringPosFor(0, ScreenInfo.SCREEN_CENTER_W, 210, 260, 1f, 1f));
    		// The pierce-unlock message explains a new control, so it stays up twice as long: 320
    		// against 160.
    		if(mLevel == 2)
    		{
    			mStSP.SetFadeOut_All(320);
    		}
    		else
    		{
    			mStSP.SetFadeOut_All(160);
    		}	
        	mStSP.SetAutoMove(0, -60, 2, 5);
        	comboShowList.add(mStSP);
			isUpGrade = true;
		}
		
		
		return isUpGrade;
	}
	
	
}
