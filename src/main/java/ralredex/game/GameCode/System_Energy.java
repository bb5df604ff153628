/*
 * Draws an energy gauge made of a frame sprite and a fill sprite whose x scale follows the ratio
 * of mEnergyValue to EnergyMax. IncreaseEnergy clamps the value, then UpdateEnergy restarts the
 * fill's automatic scaling toward the new ratio.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.Frame.GameMain;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class System_Energy {

	Sprite mEnergyFrame = null;
	Sprite mEnergy = null;
	float mScale = 0;
	
	int[] mEnergyInt =null;
	int mEnergyValue = 0;
	int EnergyMax = 100;
	
	public System_Energy(float cx,float cy) {
		mEnergyFrame = new Sprite(GameMain.res.mEnergyBar);
		mEnergyFrame.SetCenterPos(cx, cy);
		mEnergyFrame.setAlpha(0.0f);
		
		mEnergy = new Sprite(GameMain.res.mEnergy);
		mEnergy.SetCenterPos(mEnergyFrame.GetCenterX(),mEnergyFrame.GetCenterY());
		
		
		mEnergy.setScale_x(0.0f);
		
		mEnergy.setScale_Center_X(-mEnergy.GetSizeW()/2);
		int index_count = (int) (mEnergy.GetSizeW()*mEnergy.GetSizeH());
		mEnergyInt = new int[index_count];
		for(int i=0;i<index_count;i++)
		{
		}
	}

	
	public boolean IsHalf()
	{
		// Integer division: with EnergyMax at 100 this is true from 50 upward.
		return (mEnergyValue>=(EnergyMax/2));
	}
	public boolean IsFull()
	{
		// Exact equality works because IncreaseEnergy clamps any larger value down to EnergyMax.
		return (mEnergyValue==EnergyMax);
	}
	
	public void IncreaseEnergy(int Value)
	{
		mEnergyValue +=Value;
		// A negative Value drains energy; the result is kept within 0..EnergyMax, so 90 + 30
		// becomes 100.
		if(mEnergyValue>EnergyMax)
		{
			mEnergyValue=EnergyMax;
		}
		else if(mEnergyValue<0)
		{
			mEnergyValue = 0;
		}
		
		UpdateEnergy();
	}
	
	public void SetVisible(boolean show)
	{
		mEnergyFrame.setVisible(show);
		mEnergy.setVisible(show);
	}
	
	public void UpdateEnergy()
	{
		float value = (float)mEnergyValue/EnergyMax;
		// Ending the running scale first lets the new target replace one still in progress; for
		// example, 25 energy gives a target x scale of 0.25.
		mEnergy.EndAutoScale();
		mEnergy.SetAutoScale(value, 1, 10, 1);
		mScale = value;
	}
	
	public void Paint(Canvas g,boolean IsPause)
	{
		mEnergyFrame.Paint(g,IsPause);
		mEnergy.Paint(g,IsPause);
	}
	
}
