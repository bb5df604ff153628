/*
 * Base for stones: holds a sprite, a collision circle, a type, attack power and HP, and passes
 * position, speed, drawing and screen checks to the sprite. CreatAerolite builds a subclass by
 * type, and each subclass fills in the sprite and stats and overrides UpdateCircularity, Destroyed
 * and Blast; the base versions of these do nothing. Update only refreshes the collision circle.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import java.util.List;

import ralredex.game.Tools.Circularity;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Aerolite {
	public static final int TYPE_S = 0;
	public static final int TYPE_M = 1;
	public static final int TYPE_B = 2;
	public static final int TYPE_L = 3;
	public static final int TYPE_BOSS = 4;

	/**
	 * Created only by subclass constructors; Paint is the one method here that checks it for null.
	 */
	Sprite Stone;

	Circularity mBlockCircularity = new Circularity();

	public Circularity GetBlockCircularity() {
		return mBlockCircularity;
	}

	int mType;

	public int GetType() {
		return mType;
	}

	int mAttackPower;

	int mHP;

	public Aerolite(int type) {
		super();
	}

	public void SetPos(float px, float py) {
		Stone.SetCenterPos(px, py);
	}

	public void SetSpeed(float sx, float sy) {
		Stone.SetSpeed(sx, sy);
	}

	/**
	 * Subtracts the offset from (x, y) to the center from the current speed: a stone centered at
	 * (100, 50) hit at (90, 50) has disx 10, so its X speed drops by 10.
	 */
	public void Collide(float x, float y) {
		float disx = Stone.GetCenterX() - x;
		float disy = Stone.GetCenterY() - y;

		Stone.SetSpeedX(Stone.GetSpeedX() - disx);
		Stone.SetSpeedY(Stone.GetSpeedY() - disy);
	}

	/**
	 * Returns true once HP reaches zero or below. Otherwise a normal bullet lowers the Y speed by
	 * half the bullet type, and the result is floored at zero.
	 */
	public boolean BeAttacked(Bulte butle) {
		mHP -= butle.mAttackPower;

		if (mHP <= 0) {
			return true;
		} else {
			if (butle.mType == Cannon.Butle_Type_Normal) {
				Stone.SetSpeedY(Stone.GetSpeedY() - 0.5f * butle.mType);
				if (Stone.GetSpeedY() < 0) {
					Stone.SetSpeedY(0);
				}
			}
		}

		return false;
	}

	public void Update(boolean isPause) {
		UpdateCircularity();
	}

	public void Paint(Canvas canvas, boolean isPause) {
		if (Stone != null) {
			Stone.Paint(canvas, isPause);
		}
	}

	public boolean CheckIsInScreen() {
		return Stone.Check_IsInScreenW();
	}

	public void UpdateCircularity() {
	}

	public void Destroyed(List<Aerolite> aeroliteList) {
	}

	public void Blast(List<Blaster> blasterList, int type) {
	}

	/**
	 * Any value outside TYPE_S..TYPE_BOSS returns null, and the callers shown check for that
	 * before adding.
	 */
	static Aerolite CreatAerolite(int type, float x, float y, float sx, float sy, float shootDegree) {
		Aerolite result = null;

		switch (type) {
			case TYPE_S: {
				result = new Aerolite_S(type, x, y, sx, sy, shootDegree);
				break;
			}
			case TYPE_M: {
				result = new Aerolite_M(type, x, y, sx, sy, shootDegree);
				break;
			}
			case TYPE_B: {
				result = new Aerolite_B(type, x, y, sx, sy, shootDegree);
				break;
			}
			case TYPE_L: {
				result = new Aerolite_L(type, x, y, sx, sy, shootDegree);
				break;
			}
			case TYPE_BOSS: {
				result = new Aerolite_Boss(type, x, y, sx, sy, shootDegree);
				break;
			}
		}

		return result;
	}
}
