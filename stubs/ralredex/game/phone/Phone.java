// Stand-in for the phone around the game: it starts the activity in the host (Robolectric),
// shows its surface, decodes the raw tracks' lengths for MediaPlayer, and hands the game touches,
// keys and the trackball the way Android does, timed on the game's clock.
package ralredex.game.phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

import ralredex.game.AD2012_Free.ACT_AD2012_Free;
import ralredex.game.AD2012_Free.R;
import ralredex.game.Frame.GameMain;
import ralredex.game.Frame.SurfaceViewCore;

public class Phone {
	public final ACT_AD2012_Free mActivity;
	public final SurfaceViewCore mView;
	public final PhoneScreen.Screen mScreen;
	boolean mHidden;
	long mDownTime;

	public Phone() {
		DecodeTracks();
		mActivity = Robolectric.buildActivity(ACT_AD2012_Free.class).setup().get();
		mView = (SurfaceViewCore) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
		mScreen = ((PhoneScreen) Shadow.extract(mView)).GetScreen();
		Show();
	}

	/**
	 * Reads each raw track's length from its WAV header, so MediaPlayer can prepare it.
	 */
	void DecodeTracks() {
		Context app = RuntimeEnvironment.getApplication();
		try {
			for (Field f : R.raw.class.getFields()) {
				int id = f.getInt(null);
				byte[] head = new byte[44];
				try (InputStream in = app.getResources().openRawResource(id)) {
					new DataInputStream(in).readFully(head);
				}
				ByteBuffer wav = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
				int duration = (int) (wav.getInt(40) * 1000L / wav.getInt(28));
				ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
						new ShadowMediaPlayer.MediaInfo(duration, 0));
			}
		} catch (IOException | IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public GameMain Game() {
		return mView.gameThread.mGameMain;
	}

	public int State() {
		return Game().mCurGameStateInt;
	}

	public boolean Exited() {
		return ShadowProcess.wasKilled(android.os.Process.myPid());
	}

	public void Show() {
		mHidden = false;
		for (SurfaceHolder.Callback cb : mScreen.getCallbacks()) {
			cb.surfaceCreated(mScreen);
		}
	}

	public void Hide() {
		mHidden = true;
		for (SurfaceHolder.Callback cb : mScreen.getCallbacks()) {
			cb.surfaceDestroyed(mScreen);
		}
	}

	public void Tap(float x, float y) {
		Press(x, y);
		Release(x, y);
	}

	public void Press(float x, float y) {
		mDownTime = SystemClock.uptimeMillis();
		Touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void Release(float x, float y) {
		Touch(MotionEvent.ACTION_UP, x, y);
	}

	public void Fling(float x1, float y1, float x2, float y2) {
		Press(x1, y1);
		Release(x2, y2);
	}

	void Touch(int action, float x, float y) {
		mActivity.onTouchEvent(MotionEvent.obtain(mDownTime, SystemClock.uptimeMillis(), action, x, y, 0));
		Taken();
	}

	public void Ball(int action) {
		long now = SystemClock.uptimeMillis();
		mActivity.onTrackballEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
		Taken();
	}

	public void Key(int keyCode) {
		mActivity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Waits until the game thread has handled the last input, as the next frame does on a phone.
	 */
	void Taken() {
		long limit = System.currentTimeMillis() + 5000;
		while (Game().mControlManager.mIsTouched && !Exited() && System.currentTimeMillis() < limit) {
			shadowOf(Looper.getMainLooper()).idle();
			Sleep(1);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Lets the given time pass on the game's clock; the main thread's messages (the exit handler's
	 * among them) run meanwhile. A hidden screen posts no frames, so the clock is moved here then.
	 */
	public void Wait(long ms) {
		long until = SystemClock.uptimeMillis() + ms;
		// A game that stops posting frames stops its clock: the real time is bounded too.
		long limit = System.currentTimeMillis() + ms * 2 + 5000;
		while (SystemClock.uptimeMillis() < until && !Exited() && System.currentTimeMillis() < limit) {
			if (mHidden) {
				SystemClock.sleep(16);
			}
			shadowOf(Looper.getMainLooper()).idle();
			Sleep(5);
		}
	}

	/**
	 * Waits on the game's clock until the condition holds, at most limitMs; bounded in real time
	 * too, as a game thread that has died moves no clock.
	 */
	public boolean Until(BooleanSupplier condition, long limitMs) {
		long until = SystemClock.uptimeMillis() + limitMs;
		long limit = System.currentTimeMillis() + limitMs * 2 + 5000;
		while (!condition.getAsBoolean() && SystemClock.uptimeMillis() < until && !Exited() && System.currentTimeMillis() < limit) {
			Wait(16);
		}
		return condition.getAsBoolean();
	}

	public boolean WaitState(int state, long limitMs) {
		return Until(() -> State() == state, limitMs);
	}

	public void Shot(String file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			mScreen.GetFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Switches the phone off: the game thread ends, and the clock moves on so that a loader still
	 * waiting on it ends too.
	 */
	public void Close() throws InterruptedException {
		mView.gameThread.SetRunable(false);
		mView.gameThread.join(5000);
		SystemClock.sleep(2000);
	}

	static void Sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
