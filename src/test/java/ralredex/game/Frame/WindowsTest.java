/*
 * Each Win records its Init, its touches and its outside touches in calls, and the state records
 * its own touches there too. The tests compare that list and the window stack against expected
 * values. The stack lists the top window last. Touch sends a down event through the game's
 * ControlManager and then lets the state handle it.
 */
package ralredex.game.Frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A state's window stack: opening by title, raising, closing, and which window takes a touch; the
 * about window's button.
 */
@RunWith(RobolectricTestRunner.class)
public class WindowsTest {
	Context context = RuntimeEnvironment.getApplication();
	GameMain game = new GameMain(context, null);
	List<String> calls = new ArrayList<String>();
	GameState state = new GameState(context, game) {
		@Override
		public void ProcControl(ControlManager cm, float x, float y) {
			calls.add("state");
		}
	};
	/**
	 * Both windows cover (0, 0) to (100, 100) until a test moves one.
	 */
	Win a = new Win("A"), b = new Win("B");

	class Win extends Windows {
		Win(String title) {
			super(state, title);
			SetWindowsArea(0, 0, 100, 100);
		}

		@Override
		public void Init() {
			calls.add("init " + mTitle);
		}

		@Override
		public void ProcControl(ControlManager cm, float x, float y) {
			calls.add("touch " + mTitle);
		}

		@Override
		public void ProcTouchedOutOfTheWindow() {
			calls.add("out " + mTitle);
		}
	}

	void Touch(float x, float y) {
		game.mControlManager.SetTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		state.ProcControlManage();
	}

	@Test
	public void OnlyRegisteredTitlesOpenAndAnOpenWindowIsRaisedNotCopied() {
		// Only titles in mWindowsList_All open by name, so C opens nothing. Reopening A raises it
		// to the end of the list instead of adding a copy, and Init runs once for each window.
		state.mWindowsList_All.add(a);
		state.OpenWindow("C", true);
		state.OpenWindow("A", true);
		state.OpenWindow(b, true);
		state.OpenWindow("A", true);
		assertEquals(List.of(b, a), state.GetWindowList());
		assertTrue(state.CheckIsWindowAtTopWithTitle("A"));
		assertEquals(List.of("init A", "init B"), calls);
	}

	@Test
	public void AClosedWindowLeavesAtTheNextUpdate() {
		state.OpenWindow(a, false);
		state.OpenWindow(b, false);
		// Setting mClose removes a window only at the next UpdateWindows.
		a.mClose = true;
		state.UpdateWindows(false);
		assertEquals(List.of(b), state.GetWindowList());
	}

	@Test
	public void OnlyTheTopWindowTakesTheTouchAndTheStateGetsItWhenNoneIsOpen() {
		// With no window open, the state takes the touch. At (50, 50), inside B on top, B takes
		// it. At (150, 50), B gets the outside call and A under it gets nothing.
		Touch(50, 50);
		state.OpenWindow(a, false);
		state.OpenWindow(b, false);
		Touch(50, 50);
		Touch(150, 50);
		assertEquals(List.of("state", "touch B", "out B"), calls);
	}

	@Test
	public void TheAboutButtonSendsMailOnAReleaseOnceTheWindowShowsIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Win_About about = new Win_About(new GameState(activity, game), "ABOUT");
		about.SetOpen();
		// An up before the window's six updates sends nothing. Afterwards a down alone sends
		// nothing, and only the up starts the mail intent.
		Touch(about, MotionEvent.ACTION_UP);
		for (int i = 0; i < 6; i++) {
			about.Update(false);
		}
		Touch(about, MotionEvent.ACTION_DOWN);
		assertNull(shadowOf(activity).getNextStartedActivity());
		Touch(about, MotionEvent.ACTION_UP);
		assertEquals("mailto", shadowOf(activity).getNextStartedActivity().getData().getScheme());
	}

	void Touch(Windows win, int action) {
		game.mControlManager.SetTouchEvent(MotionEvent.obtain(0, 0, action, 240, 240, 0));
		win.ProcControl(game.mControlManager, 240, 240);
	}

	@Test
	public void WithMultiControlATouchRaisesEvenTheBottomWindowThenItTakesTheNext() {
		// B moves to x 200, so (50, 50) falls only in A. The first touch reports outside to B and
		// raises A to the top, and the second touch reaches A.
		state.SetWindowsControlType(GameState.Win_ControlType_Multi);
		state.mWindowsList_All.add(a);
		b.SetWindowsArea(200, 0, 100, 100);
		state.OpenWindow(a, false);
		state.OpenWindow(b, false);
		Touch(50, 50);
		assertEquals(List.of(b, a), state.GetWindowList());
		Touch(50, 50);
		assertEquals(List.of("out B", "touch A"), calls);
	}
}
