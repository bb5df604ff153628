/*
 * Feeds one ControlManager a down and an up event per gesture and checks which of click, double
 * click or fling it reports. The manager keeps its state between gestures within a test, so the
 * order of the touches matters.
 */
package ralredex.game.Frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How a press and its release are told apart: click, double click and fling.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlManagerTest {
	ControlManager cm = new ControlManager();

	/**
	 * The press lasts up - down ms and moves from (x1, y1) to (x2, y2).
	 */
	void Touch(float x1, float y1, long down, float x2, float y2, long up) {
		cm.SetTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
		cm.SetTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	@Test
	public void AClickIsAShortPressThatBarelyMoves() {
		// A 200 ms press with a 20 by 10 move is a click. A 260 ms press is neither click nor
		// fling, and a 30-pixel move in 100 ms is not a click.
		Touch(100, 100, 0, 120, 90, 200);
		assertTrue(cm.IsClick());
		Touch(100, 100, 1000, 120, 90, 1260);
		assertFalse(cm.IsClick() || cm.IsFling());
		Touch(100, 100, 2000, 130, 100, 2100);
		assertFalse(cm.IsClick());
	}

	@Test
	public void ADoubleClickIsASecondClickSoonAndNearTheFirst() {
		Touch(100, 100, 0, 100, 100, 100);
		Touch(110, 110, 300, 110, 110, 350);
		assertTrue(cm.IsDoubleClick());
		// A third click starts a new pair.
		Touch(110, 110, 400, 110, 110, 450);
		assertTrue(cm.IsClick());
		Touch(110, 110, 800, 110, 110, 850);
		assertTrue(cm.IsClick());
		Touch(140, 110, 900, 140, 110, 950);
		assertTrue(cm.IsClick());
	}

	@Test
	public void AFlingIsALongMoveBetweenFiftyAndFiveHundredMs() {
		Touch(100, 100, 0, 250, 100, 100);
		assertTrue(cm.IsFling());
		// Fling speed is in pixels a second: 150 pixels in 100 ms gives 1500. A 40 ms or a 600 ms
		// move is no fling.
		assertEquals(1500, cm.GetFlingSpeedX(), 0.001f);
		Touch(100, 100, 1000, 250, 100, 1040);
		assertFalse(cm.IsFling() || cm.IsClick());
		Touch(100, 100, 2000, 250, 100, 2600);
		assertFalse(cm.IsFling());
	}

	@Test
	public void EventsAreDroppedWhileTheGameHandlesOne() {
		// The flag is static, so it is reset before the assertion to keep it from leaking into
		// other tests.
		SurfaceViewCore.mIsProcControl = true;
		cm.SetTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		SurfaceViewCore.mIsProcControl = false;
		assertFalse(cm.mIsTouched || cm.mIsDown);
	}
}
