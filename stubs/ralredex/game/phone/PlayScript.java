// The start: runs the game on the stand-in phone and plays the script named by -Dplay.script,
// one command a line (see README). Not a test: surefire's default run leaves this name out.
package ralredex.game.phone;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayScript {
	@Test
	public void Play() throws Exception {
		List<String> lines = Files.readAllLines(Paths.get(System.getProperty("play.script")));
		Phone phone = new Phone();
		for (String line : lines) {
			String[] w = line.trim().split("\\s+");
			if (phone.Exited()) {
				break;
			}
			System.out.println("> " + line.trim());
			switch (w[0]) {
			case "tap":
				phone.Tap(F(w[1]), F(w[2]));
				break;
			case "press":
				phone.Press(F(w[1]), F(w[2]));
				break;
			case "release":
				phone.Release(F(w[1]), F(w[2]));
				break;
			case "fling":
				phone.Fling(F(w[1]), F(w[2]), F(w[3]), F(w[4]));
				break;
			case "key":
				phone.Key(KeyCode(w[1]));
				break;
			case "ball":
				phone.Ball(w[1].equals("down") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP);
				break;
			case "hide":
				phone.Hide();
				break;
			case "show":
				phone.Show();
				break;
			case "wait":
				phone.Wait(Long.parseLong(w[1]));
				break;
			case "shot":
				phone.Shot(w[1]);
				break;
			case "state":
				System.out.println("state " + phone.State());
				break;
			default:
				if (!w[0].isEmpty() && !w[0].startsWith("#")) {
					throw new IllegalArgumentException("unknown command: " + line);
				}
			}
		}
		if (phone.Exited()) {
			System.out.println("the game has exited");
		} else {
			phone.Close();
		}
	}

	static float F(String s) {
		return Float.parseFloat(s);
	}

	static int KeyCode(String name) {
		switch (name) {
		case "back":
			return KeyEvent.KEYCODE_BACK;
		case "menu":
			return KeyEvent.KEYCODE_MENU;
		case "up":
			return KeyEvent.KEYCODE_DPAD_UP;
		case "down":
			return KeyEvent.KEYCODE_DPAD_DOWN;
		case "left":
			return KeyEvent.KEYCODE_DPAD_LEFT;
		case "right":
			return KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		throw new IllegalArgumentException("unknown key: " + name);
	}
}
