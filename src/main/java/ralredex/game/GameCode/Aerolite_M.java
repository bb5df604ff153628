/*
 * Medium stone with 100 attack power, 2 HP and a speed cap of 10. Its collision circle follows the
 * sprite center, it leaves no fragments, and its blast is one explosion at the center with the
 * small explosion sound.
 */
package ralredex.game.GameCode;

import java.util.List;

import ralredex.game.Frame.GameMain;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Aerolite_M extends Aerolite {

	public Aerolite_M(int type, float x, float y, float sx, float sy,
			float shootDegree) {
		super(type);
		mType = type;
		mAttackPower = 100;
		// With 2 HP, a bullet of power 1 needs two hits, while power 2 or more breaks it in one.
		mHP = 2;

		Stone = new Sprite(GameMain.res.mAerolite_M);
		Stone.SetCenterPos(x, y);
		Stone.SetSpeed(sx, sy);
		Stone.SetSpeedMax(10, 10);

		mBlockCircularity.SetCircularity(Stone.GetCenterX(), Stone.GetCenterY(),
				Stone.GetSizeH()/2);
	}

	@Override
	public void UpdateCircularity() {
		mBlockCircularity.SetCircularity(Stone.GetCenterX(), Stone.GetCenterY(),
				Stone.GetSizeH()/2);
	}

	public boolean IsCollide(Aerolite aerolite) {
		return false;
	}

	@Override
	public void Blast(List<Blaster> blasterList, int type) {
		Blaster mBlaster;
		mBlaster = Blaster.CreatBlaster(type,
				Stone.GetCenterX(),
				Stone.GetCenterY());
		if(mBlaster!=null)
		{
			blasterList.add(mBlaster);
		}
		
		GameMain.res.PlaySFX(GR.SFX_explosion_s);
	}

}
