/*
 * Runs a sprite effects test screen with two display modes, which a double click swaps. Mode 0
 * draws five auto-animated sprites from mSpriteList. Mode 1 draws five still sprites from mA. A
 * hundred animated blast sprites are always drawn above either set. In mode 0, four labelled
 * buttons switch the rotate, move, scale and alpha flags. Switching an effect off resets every
 * list sprite at once. Switching one on (other than move) only sets the flag, and Updata applies
 * it to a sprite once that sprite leaves the screen width.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import ralredex.game.Frame.ControlManager;
import ralredex.game.Frame.GameMain;
import ralredex.game.Frame.GameState;
import ralredex.game.Tools.Tools_Math;
import ralredex.game.lib.Graphics.G2D.RectFrame;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class GS_Test extends GameState {

	
	/**
	 * Sets both the list size and the array size.
	 */
	final int Number = 5;
	
	final int Number1 = 100;
	
	int showtype = 0;
	
	Sprite[] mA = new Sprite[Number];
	
	boolean rotate = false;
	
	boolean move = false;
	
	boolean scale = false;
	
	boolean alpha = false;
	
	RectFrame mRotate;
	
	RectFrame mMove;
	
	RectFrame mScale;
	
	RectFrame mAlpha;
	
	List<Sprite> mSpriteList;

	List<Sprite> mSpriteList1;
	
	public GS_Test(Context _context, GameMain _gamemain) {
		super(_context, _gamemain);
		
		
		mRotate = new RectFrame("Rotate",  440, 100, 30, 15);
		mRotate.SetShowFont(true);
		
		mMove = new RectFrame("Move", 440, 160, 30, 15);
		mMove.SetShowFont(true);
		
		mScale = new RectFrame("Scale", 440, 220, 30, 15);
		mScale.SetShowFont(true);
		
		mAlpha = new RectFrame("Alpha", 440, 280, 30, 15);
		mAlpha.SetShowFont(true);
	
		mSpriteList = new ArrayList<Sprite>(Number);
		
		mSpriteList1 = new ArrayList<Sprite>(Number1);
				
		for(int i = 0; i < Number; i++)
		{
			Sprite sp = new Sprite(GameMain.res.mAerolite_Boss);
			sp.SetCenterPos(Tools_Math.Roll(0,ScreenInfo.SCREEN_W), Tools_Math.Roll(0,ScreenInfo.SCREEN_H));
			// Each sprite starts with automatic alpha, rotation and scale toward random targets. A
			// scale roll of 4, for example, targets 0.4.
			sp.SetAutoAlpha(Tools_Math.Roll(0, 255), Tools_Math.Roll(30,1000));
			sp.SetAutoRotate(Tools_Math.Roll(0,  360), Tools_Math.Roll(30,1000));
			sp.SetAutoScale(Tools_Math.Roll(1, 10)/10.0f, Tools_Math.Roll(1, 10)/10.0f,1000, 1000);
			mSpriteList.add(sp);
		}
		
		for(int i = 0; i < Number1; i++)
		{
			Sprite sp = new Sprite(GameMain.res.mBlaste3);
			sp.SetCenterPos(Tools_Math.Roll(0,ScreenInfo.SCREEN_W), Tools_Math.Roll(0,ScreenInfo.SCREEN_H));
			// Each blast gets a random frame delay so the hundred animations don't play in step.
			sp.GetAnimationPlayer().setDelayFrame(Tools_Math.Roll(1, 10));
			mSpriteList1.add(sp);
		}
		
		
		for(int i = 0; i < Number; i++)
		{
			mA[i] = new Sprite(GameMain.res.mAerolite_Boss);
			mA[i].SetCenterPos(Tools_Math.Roll(0,ScreenInfo.SCREEN_W), Tools_Math.Roll(0,ScreenInfo.SCREEN_H));
		}
	}
	
	@Override
	public void Paint(Canvas c, boolean IsPause) 
	{
		if(showtype == 0)
		{
			int size = mSpriteList.size();
			for(int i = 0; i < size; i++)
			{
				mSpriteList.get(i).Paint(c, IsPause);
			}
		}
		
		if(showtype == 1)
		{
			for(int i = 0; i < Number; i++)
			{
				mA[i].Paint(c, IsPause); 
			}
		}
		
		// The blasts are drawn after either sprite set, and the buttons after the blasts, so the
		// buttons stay on top.
		int size = mSpriteList1.size();
		for(int i = 0; i < size; i++)
		{
			mSpriteList1.get(i).Paint(c, IsPause);
		}
		
		mRotate.Paint(c, IsPause);
		mMove.Paint(c, IsPause);
		mScale.Paint(c, IsPause);
		mAlpha.Paint(c, IsPause);
		
		super.Paint(c, IsPause);
	}

	@Override
	public void Updata(boolean IsPause) 
	{
		if(showtype == 0)
		{
			int size = mSpriteList.size();
			for(int i = 0; i < size; i++)
			{
				// Only sprites that have left the screen width are respawned. They are placed
				// again inside 100..380 by 100..220, and they pick up new movement or effects only
				// for the flags that are on.
				if(!mSpriteList.get(i).Check_IsInScreenW())
				{
					if(move)
					{
						mSpriteList.get(i).SetCenterPos(Tools_Math.Roll(100,380), Tools_Math.Roll(100,220));
						mSpriteList.get(i).SetSpeed(Tools_Math.Roll(1,2), Tools_Math.Roll(1,2));
					}
					if(alpha) mSpriteList.get(i).SetAutoAlpha(Tools_Math.Roll(0, 255), Tools_Math.Roll(30,120));
					if(rotate) mSpriteList.get(i).SetAutoRotate(Tools_Math.Roll(0,  360), Tools_Math.Roll(30,120));
					if(scale) mSpriteList.get(i).SetAutoScale(Tools_Math.Roll(1, 10)/10.0f, Tools_Math.Roll(1, 10)/10.0f,Tools_Math.Roll(30,120), Tools_Math.Roll(30,120));
				}
			}
		}
		super.Updata(IsPause);
	}

	@Override
	public void ProcControl(ControlManager cm, float x, float y) 
	{
		if(cm.IsDoubleClick())
		{
			if(showtype == 0)
				showtype = 1;
			else
				showtype = 0;
		}
		
		// The shoot sound plays on every control event, before the click check, so double clicks
		// and off-button clicks also play it.
		GameMain.res.PlaySFX(GR.SFX_Shoot1);
		// Buttons respond only in mode 0, and the else-if chain lets a single click toggle at most
		// one of them.
		if(cm.IsClick())
		{
			if(showtype == 0)
			{
				if(mRotate.IsCollide(x, y))
				{
					// Switching rotation off stops the automatic rotation and resets the angle to
					// 0.
					if(rotate)
					{
						rotate = false;
						int size = mSpriteList.size();
						for(int i = 0; i < size; i++)
						{
							mSpriteList.get(i).EndAutoRotate();
							mSpriteList.get(i).setDegrees(0);
						}
					}
					else
						rotate = true;
				}
				else if(mMove.IsCollide(x, y))
				{
					// Switching move off recentres the sprites and stops them. Switching it on
					// gives every sprite a speed of 1 to 2 on both axes right away, so they drift
					// off-screen and Updata then respawns them.
					if(move)
					{
						move = false;
						
						int size = mSpriteList.size();
						for(int i = 0; i < size; i++)
						{
							mSpriteList.get(i).SetCenterPos(Tools_Math.Roll(100,380), Tools_Math.Roll(100,220));
							mSpriteList.get(i).SetSpeed(0.0f, 0.0f);
						}
					}
					else
					{
						move = true;
					
						int size = mSpriteList.size();
						for(int i = 0; i < size; i++)
						{
							mSpriteList.get(i).SetSpeed(Tools_Math.Roll(1,2), Tools_Math.Roll(1,2));
						}
					}
				}
				
				else if(mScale.IsCollide(x, y))
				{
					if(scale)
					{
						scale = false;
						int size = mSpriteList.size();
						for(int i = 0; i < size; i++)
						{
							mSpriteList.get(i).EndAutoScale();
							mSpriteList.get(i).SetScale(1, 1);
						}
					}
					else
						scale = true;
				}
				
				else if(mAlpha.IsCollide(x, y))
				{
					if(alpha)
					{
						alpha = false;
						int size = mSpriteList.size();
						for(int i = 0; i < size; i++)
						{
							mSpriteList.get(i).EndAutoAlpha();
							mSpriteList.get(i).setAlpha(255);
						}
					}
					else
						alpha = true;
				}
			}
		}
	}
}
