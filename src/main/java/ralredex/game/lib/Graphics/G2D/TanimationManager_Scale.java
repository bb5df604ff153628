package ralredex.game.lib.Graphics.G2D;

/**
 * Scale value and its centre offset, as Sprite and BackGroudManager read them.
 */
public class TanimationManager_Scale extends TanimationManager {
	float mCurScale = 1;
	float mCenter;

	public float getCurScale() {
		return mCurScale;
	}

	public float getCenter() {
		return mCenter;
	}
}
