/*
 * Breakable stone of type TYPE_B with 250 attack power, 25 HP, a speed cap of 5, and a collision
 * circle kept at the sprite center using half the sprite height. When destroyed it adds three
 * TYPE_S stones near its center that carry its scaled speed. Its blast places three explosions
 * around the center and plays the big explosion sound.
 */
package ralredex.game.GameCode;

import java.util.List;

import ralredex.game.Frame.GameMain;
import ralredex.game.Tools.Tools_Math;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Aerolite_B extends Aerolite {

	public Aerolite_B(int type, float x, float y, float sx, float sy,
			float shootDegree) {
		super(type);
		mType = type;
		mAttackPower = 250;
		mHP = 25;

		Stone = new Sprite(GameMain.res.mAerolite_B);
		Stone.SetCenterPos(x, y);
		Stone.SetSpeed(sx, sy);
		Stone.SetSpeedMax(5, 5);

		mBlockCircularity.SetCircularity(Stone.GetCenterX(), Stone.GetCenterY(),
				Stone.GetSizeH()/2);
	}

	@Override
	public void Destroyed(List<Aerolite> aeroliteList) {
		// Each fragment's offset comes from Roll(1, half the width or height), and whether Roll(1)
		// returns 0 decides if it is subtracted from or added to the center.
		int num = 3;
		for (int i = 0; i < num; i++) {
			float x = Tools_Math.Roll(1,(int) Stone.GetSizeW()/2);
			if (Tools_Math.Roll(1) == 0) {
				x = Stone.GetCenterX() - x;
			} else {
				x = Stone.GetCenterX() + x;
			}

			float y = Tools_Math.Roll(1,(int) Stone.GetSizeH()/2);
			if (Tools_Math.Roll(1) == 0) {
				y = Stone.GetCenterY() - y;
			} else {
				y = Stone.GetCenterY() + y;
			}

			// Speed is scaled by the type: for TYPE_B (2), a speed of (1, 3) becomes (2, 6).
			float sx = Stone.GetSpeedX() * mType;
			float sy = Stone.GetSpeedY() * mType;

			// Passed as shootDegree, which Aerolite_S uses to start auto-rotation when it is
			// nonzero.
			float degree = Tools_Math.Roll(5,10);
			Aerolite mAerolite = Aerolite.CreatAerolite(Aerolite.TYPE_S, x, y,
					sx, sy, degree);

			if (mAerolite != null) {
				aeroliteList.add(mAerolite);
			}
		}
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
		// Offsets from the center are (0, -20), (20, 20) and (-20, 20); a null from an unknown
		// type is skipped.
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
