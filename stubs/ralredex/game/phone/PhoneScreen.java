// Stand-in for the phone's screen (the host, Robolectric, gives a SurfaceView no surface): the
// game's SurfaceHolder draws into a 480x320 bitmap and each posted frame takes one 60 Hz frame of
// real time and of the game's clock.
package ralredex.game.phone;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class PhoneScreen extends ShadowSurfaceView {
	final Screen mScreen = new Screen();

	@Implementation
	protected SurfaceHolder getHolder() {
		return mScreen;
	}

	public Screen GetScreen() {
		return mScreen;
	}

	/**
	 * Two buffers: the game draws into the back one, a post makes it the shown frame.
	 */
	public static class Screen extends FakeSurfaceHolder {
		Bitmap mBack = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		Bitmap mFront = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		public volatile int mFrames;

		@Override
		public Canvas lockCanvas() {
			return new Canvas(mBack);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (this) {
				Bitmap shown = mBack;
				mBack = mFront;
				mFront = shown;
				mFrames++;
			}
			SystemClock.sleep(16);
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}

		/**
		 * The last frame posted.
		 */
		public synchronized Bitmap GetFrame() {
			return mFront.copy(Bitmap.Config.ARGB_8888, false);
		}
	}
}
