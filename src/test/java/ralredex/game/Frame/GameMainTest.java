/*
 * Swaps in a Fade that records which half is painted, then starts a faded switch. It renders once
 * before ChangeState and once after, and expects the fade-out half followed by the fade-in half.
 */
package ralredex.game.Frame;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A faded switch between states.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMainTest {
	@Test
	public void AFadedSwitchDrawsItsFadeOutThenItsFadeIn() {
		GameMain game = new GameMain(RuntimeEnvironment.getApplication(), null);
		List<String> drawn = new ArrayList<String>();
		game.mFade = new Fade() {
			@Override
			public void PaintFadeIn(Canvas canvas) {
				drawn.add("in");
			}

			@Override
			public void PaintFadeOut(Canvas canvas) {
				drawn.add("out");
			}
		};
		// Code 5 has no state, so the switch builds nothing.
		game.SetGameState(5, true);
		// This first render, before ChangeState, must paint only the fade-out half.
		game.Render(new Canvas());
		game.SetGamePause(false);
		game.ChangeState();
		game.Render(new Canvas());
		assertEquals(List.of("out", "in"), drawn);
	}
}
