/*
 * Player ship made of a body sprite and a Cannon, with HP, a collision rectangle and a screen
 * shake. Update runs the shake before updating the cannon. BeAttacked lowers HP by the stone's
 * attack power, starts or extends a shake scaled by the stone type, calls GameMain.RunWithTime,
 * and fades both sprites out once HP reaches zero.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;
import android.graphics.Rect;

import ralredex.game.Frame.GameMain;
import ralredex.game.Tools.Tools_Math;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Boat {
	float mTurnDegreeSpeed;

	Cannon mCannon = new Cannon();

	Sprite mBoatBody;

	int mHPMax = 5000;
	int mHP = mHPMax;

	int mCannonRotate = 0;

	/**
	 * Offset from the body position by +20..+340 in X and +50..+81 in Y, and rebuilt by
	 * UpdateBlockRect.
	 */
	Rect mBlockRect_L;
	/**
	 * Rest position the shake jitters around; it is refreshed on each update while no shake runs.
	 */
	float mInitX, mInitY;

	boolean mIsShake;
	long mShakeFrame;
	int mShakeFrameConter;

	float mShakeRingeX, mShakeRingeY;

	public void SetCannonRotateDirect(int d) {
		mCannonRotate = d;
	}

	/**
	 * Ends auto-rotation, then clamps the angle to -90..90, so 120 becomes 90.
	 */
	public void SetCannonDegree(float degree) {
		mCannon.mCannon.EndAutoRotate();

		if (degree < -90) {
			degree = -90;
		}

		if (degree > 90) {
			degree = 90;
		}

		mCannon.mCannon.setDegrees(degree);
	}

	public float GetCannonDegree() {
		return mCannon.mCannon.getDegrees();
	}

	public void CannonUpdate(boolean isPause) {
		mCannon.Update(isPause);
	}

	public Bulte Shoot(int type) {

		return mCannon.Shoot(type);
	}

	public boolean BeAttacked(Aerolite mAerolite) {
		int type = mAerolite.GetType();

		mHP -= mAerolite.mAttackPower;

		// A hit during a shake widens the range by the type and adds (type + 1) * 5 to the frames
		// left: with 10 frames left, a TYPE_B (2) hit gives 25.
		if (mIsShake) {
			Shake(type + mShakeRingeX, type + mShakeRingeY, (int) (mShakeFrame
					- mShakeFrameConter + (type + 1) * 5));
		} else {
			// A fresh shake from TYPE_B (2) uses a range of 2 for 15 frames.
			Shake(type, type, (type + 1) * 5);
		}

		// The argument is (type + 1) * 20, for example 60 for TYPE_B.
		GameMain.RunWithTime((type + 1) * 20);

		if (mHP <= 0) {
			Blaster();
			return true;
		}

		return false;
	}

	public boolean IsCollide(Aerolite mAerolite) {
		// Uses the rectangle as it was last set, so the body must not move without a call to
		// UpdateBlockRect.
		return Rect.intersects(mBlockRect_L, mAerolite.Stone.getRect());
	}

	public void Paint(Canvas canvas, boolean isPause) {
		mBoatBody.Paint(canvas, isPause);
		mCannon.Paint(canvas, isPause);
	}

	public void Update(boolean isPause) {
		UpdateShake();

		CannonUpdate(isPause);
	}

	public void Blaster() {
		mBoatBody.SetAutoAlpha(0, 10);
		mCannon.mCannon.SetAutoAlpha(0, 10);
	}

	public void UpdateBlockRect() {
		mBlockRect_L.set((int) mBoatBody.GetPosX() + 20,
				(int) mBoatBody.GetPosY() + 50,
				(int) mBoatBody.GetPosX() + 340, 
				(int) mBoatBody.GetPosY() + 81);
	}

	public void Shake(float x, float y, int frame) {
		mShakeRingeX = x;
		mShakeRingeY = y;
		mShakeFrame = frame;
		mShakeFrameConter = 0;
		mIsShake = true;
	}

	private void UpdateShake() {
		if (mIsShake) {
			mTurnDegreeSpeed = 5;
			// The counter starts at 0 and the shake ends only once it exceeds mShakeFrame, so it
			// runs mShakeFrame + 1 updates before both sprites return to the rest position.
			if (mShakeFrameConter > mShakeFrame) {
				mIsShake = false;
				mBoatBody.SetCenterPos(mInitX, mInitY);
				mCannon.mCannon.SetCenterPos(mInitX, mInitY);
			} else {
				if ((mShakeFrameConter % 1) == 0) {
					float x, y;
					if (Tools_Math.Roll(1) == 0) {
						x = mInitX - Tools_Math.Roll(0, (int) mShakeRingeX);
					} else {
						x = mInitX + Tools_Math.Roll(0, (int) mShakeRingeX);
					}

					if (Tools_Math.Roll(1) == 0) {
						y = mInitY - Tools_Math.Roll(0, (int) mShakeRingeY);
					} else {
						y = mInitY + Tools_Math.Roll(0, (int) mShakeRingeY);
					}

					mBoatBody.SetCenterPos(x, y);
					mCannon.mCannon.SetCenterPos(x, y);
				}
				mShakeFrameConter++;
			}
		} else {
			mTurnDegreeSpeed = 5;
			mInitX = mBoatBody.GetCenterX();
			mInitY = mBoatBody.GetCenterY();
		}
	}

	public Boat() {
		mCannon.mCannon.GetAnimationPlayer().setPlaying(false);
		mCannon.mCannon.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 500);
		mCannon.mCannon.setDegrees(-90);
		mCannon.mCannon.setAlpha(255);

		mTurnDegreeSpeed = 5;

		mBoatBody = new Sprite(GameMain.res.mBoat);
		mBoatBody.GetAnimationPlayer().setPlaying(false);
		mBoatBody.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 500);
		mBoatBody.setDegrees(90);
		mBoatBody.setAlpha(255);

		mBlockRect_L = new Rect((int) mBoatBody.GetPosX() + 20,
				(int) mBoatBody.GetPosY() + 50,
				(int) mBoatBody.GetPosX() + 340, 
				(int) mBoatBody.GetPosY() + 81);
	}
}
