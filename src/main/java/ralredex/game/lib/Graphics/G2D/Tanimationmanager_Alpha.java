package ralredex.game.lib.Graphics.G2D;

/**
 * Alpha value that runs from one value to the other and back (LOOP_TYPE_REVERSAL), one step per
 * Updata while started.
 */
public class Tanimationmanager_Alpha extends TanimationManager {
	float mFrom, mTo, mCurrent, mSpeed;
	boolean mIsRun;

	public Tanimationmanager_Alpha(float from, float to, long startFrame, int frames) {
		mFrom = from;
		mTo = to;
		mCurrent = from;
		mSpeed = (to - from) / frames;
		mIsRun = true;
	}

	public void Start() {
		mIsRun = true;
	}

	public void Stop() {
		mIsRun = false;
	}

	@Override
	public void Updata() {
		if (mIsRun) {
			mCurrent += mSpeed;
			// Turns back at either end, clamped onto it.
			float low = Math.min(mFrom, mTo), high = Math.max(mFrom, mTo);
			if (mCurrent >= high || mCurrent <= low) {
				mCurrent = Math.max(low, Math.min(high, mCurrent));
				mSpeed = -mSpeed;
			}
		}
	}

	public float getcurrent() {
		return mCurrent;
	}
}
