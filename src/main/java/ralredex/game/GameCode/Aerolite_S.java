/*
 * Small stone with 50 attack power, 1 HP and a speed cap of 10, which may spin from birth. Its
 * collision circle follows the sprite center, and its blast is one explosion with the small
 * explosion sound.
 */
package ralredex.game.GameCode;

import java.util.List;

import ralredex.game.Frame.GameMain;
import ralredex.game.Tools.Tools_Math;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Aerolite_S extends Aerolite {

	public Aerolite_S(int type, float x, float y, float sx, float sy,
			float shootDegree) {
		super(type);
		mType = type;
		mAttackPower = 50;
		mHP = 1;

		Stone = new Sprite(GameMain.res.mAerolite_S);
		Stone.SetCenterPos(x, y);
		Stone.SetSpeed(sx, sy);
		Stone.SetSpeedMax(10, 10);

		// A shootDegree of 0 leaves the stone unrotated. Otherwise Roll(1) picks the sign of the
		// 3600 argument, so the spin goes one way or the other.
		if (shootDegree != 0) {

			if (Tools_Math.Roll(1) == 0) {
				Stone.SetAutoRotateWithFixSpeed(3600, shootDegree);
			} else {
				Stone.SetAutoRotateWithFixSpeed(-3600, shootDegree);
			}
		}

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
