/*
 * Boss stone with 1000 attack power, 100 HP, a speed cap of 5, and a collision circle re-centered
 * on the sprite on each update. It does not override Destroyed, so it leaves no fragments. Its
 * blast matches the other large stones: three explosions around the center and the big explosion
 * sound.
 */
package ralredex.game.GameCode;

import java.util.List;

import ralredex.game.Frame.GameMain;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Aerolite_Boss extends Aerolite {

	public Aerolite_Boss(int type, float x, float y, float sx, float sy,
			float shootDegree) {
		super(type);
		mType = type;
		mAttackPower = 1000;
		mHP = 100;

		Stone = new Sprite(GameMain.res.mAerolite_Boss);
		Stone.SetCenterPos(x, y);
		Stone.SetSpeed(sx, sy);
		Stone.SetSpeedMax(5, 5);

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
		// Offsets are (0, -20), (20, 20) and (-20, 20) from the center.
		Blaster mBlaster = Blaster.CreatBlaster(type,
				Stone.GetCenterX(),
				Stone.GetCenterY() - 20);
		if (mBlaster != null) {
			blasterList.add(mBlaster);
		}

		mBlaster = Blaster.CreatBlaster(type,
				Stone.GetCenterX() + 20,
				Stone.GetCenterY() + 20);
		if (mBlaster != null) {
			blasterList.add(mBlaster);
		}

		mBlaster = Blaster.CreatBlaster(type,
				Stone.GetCenterX() - 20,
				Stone.GetCenterY() + 20);
		if (mBlaster != null) {
			blasterList.add(mBlaster);
		}

		GameMain.res.PlaySFX(GR.SFX_explosion_b);
	}
}
