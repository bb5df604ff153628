package ralredex.game.lib.Graphics.G2D;

/**
 * Rotation in degrees and its centre, as Sprite and BackGroudManager read them.
 */
public class TanimationManager_Rotate extends TanimationManager {
	float mCurrent;
	float mCenter_X, mCenter_Y;

	public float getmCurrent() {
		return mCurrent;
	}

	public float getmCenter_X() {
		return mCenter_X;
	}

	public float getmCenter_Y() {
		return mCenter_Y;
	}
}
