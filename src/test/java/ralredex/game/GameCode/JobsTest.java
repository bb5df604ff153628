/*
 * Runs the full game through Phone, driving taps, keys and trackball events and waiting for game
 * states by code. It reads back the drawn frames, the sound pool, the vibrator and saved files.
 * SaveDate's switches are set before each test, and LayoutDate.EachGroupNumber, which some tests
 * change, is set back to 20 after. Both are static and would otherwise leak into the next test.
 * Play brings a test to a running stage, and Menu opens the pause menu and taps an entry.
 */
package ralredex.game.GameCode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

import ralredex.game.AD2012_Free.R;
import ralredex.game.Frame.ControlManager;
import ralredex.game.Frame.GameMain;
import ralredex.game.lib.Sound.HardWare_SFX_Player;
import ralredex.game.phone.Phone;
import ralredex.game.phone.PhoneScreen;

/**
 * One test a job of the game, each from the start on the stand-in phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsTest {
	Phone phone;

	@Before
	public void Defaults() {
		// Music off keeps tests from starting a track they don't check. Sound and vibration on let
		// shots and vibration be observed.
		SaveDate.mMusicSwitch = 0;
		SaveDate.mSoundSwitch = 1;
		SaveDate.mVibrateSwitch = 1;
	}

	@After
	public void Off() throws Exception {
		if (phone != null) {
			// Tests that never make a phone leave this null.
			phone.Close();
		}
		LayoutDate.EachGroupNumber = 20;
	}

	/**
	 * Waits up to 30 s for the title, which comes after font and image loading.
	 */
	void Title() {
		phone = new Phone();
		assertTrue(phone.WaitState(GS_Define.GS_Splash, 30000));
	}

	GS_Playing Play() {
		Title();
		// Input is recorded only while the touch switch is on, as the d-pad test shows, so the tap
		// waits for it.
		assertTrue(phone.Until(() -> phone.Game().mControlManager.mTouchSwitch, 10000));
		phone.Tap(240, 160);
		assertTrue(phone.WaitState(GS_Define.GS_PLAYING, 10000));
		GS_Playing play = (GS_Playing) phone.Game().mCurGameState;
		// Returns once the stage's step reaches 6, waiting up to 20 s.
		assertTrue(phone.Until(() -> play.GetStep() >= 6, 20000));
		return play;
	}

	void Menu(float x, float y) {
		// The 300 ms waits let the menu, and then the chosen window, open before anything else is
		// sent.
		phone.Key(KeyEvent.KEYCODE_MENU);
		phone.Wait(300);
		phone.Tap(x, y);
		phone.Wait(300);
	}

	boolean Opened(String title) {
		return phone.Game().mCurGameState.CheckWindowWithTitleIsOpened(title);
	}

	static ShadowSoundPool Sounds() throws Exception {
		// soundPool is private in HardWare_SFX_Player, so reflection fetches it to reach
		// Robolectric's shadow.
		java.lang.reflect.Field pool = HardWare_SFX_Player.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(GameMain.res.mSFX_Player));
	}

	static long Vibrated() {
		// The vibration length, in ms, that the shadow vibrator recorded.
		return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	static boolean Shows(Bitmap frame, int color) {
		// Scans row by row for an exact ARGB match and stops at the first one; alpha is compared
		// too, so the colours given are fully opaque.
		for (int y = 0; y < frame.getHeight(); y++) {
			for (int x = 0; x < frame.getWidth(); x++) {
				if (frame.getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void LaunchGoesThroughLogoAndLoadingToTheTitle() {
		phone = new Phone();
		List<Integer> states = new ArrayList<Integer>();
		boolean copyright = false;
		// Polls every 100 ms and records each state once per change, until the title is reached or
		// six entries exist.
		while (states.size() < 6) {
			int state = phone.State();
			if (states.isEmpty() || states.get(states.size() - 1) != state) {
				states.add(state);
			}
			if (state == GS_Define.GS_Splash) {
				break;
			}
			// The copyright line, in the computer font's colour, fades in on the logo screen.
			copyright |= state == GS_Define.GS_LOGO && Shows(phone.mScreen.GetFrame(), 0xffebebeb);
			phone.Wait(100);
		}
		// Fonts load in state 0, then the logo, the loading screen and the title follow in turn.
		assertEquals(new ArrayList<Integer>(new java.util.TreeSet<Integer>(states)), states);
		// Only -1 to 3 may appear, and 1, 2 and 3 must; -1 and 0 can pass between polls.
		assertTrue(List.of(-1, 0, 1, 2, 3).containsAll(states) && states.containsAll(List.of(1, 2, 3)));
		assertTrue(copyright);
	}

	@Test
	public void TitleBlinksPlaysMusicAndATouchStartsPlay() {
		// Music is on for this test only, since Defaults turned it off.
		SaveDate.mMusicSwitch = 1;
		Title();
		assertTrue(phone.Until(() -> phone.Game().mControlManager.mTouchSwitch, 10000));
		assertTrue(GameMain.res.mBGM.isPlaying());
		// "Touch Screen To Start" blinks: its first letter's pixel changes from frame to frame.
		Set<Integer> prompt = new HashSet<Integer>();
		// Takes twenty samples, 50 ms apart, of one pixel in the prompt's first letter. More than
		// two colours means it keeps changing rather than toggling once.
		for (int i = 0; i < 20; i++) {
			prompt.add(phone.mScreen.GetFrame().getPixel(118, 285));
			phone.Wait(50);
		}
		assertTrue(prompt.size() > 2);
		phone.Tap(240, 160);
		assertTrue(phone.WaitState(GS_Define.GS_PLAYING, 10000));
	}

	@Test
	public void HoldAimsAndChargesReleaseFires() throws Exception {
		GS_Playing play = Play();
		// A hold at (400, 100) turns the cannon to a positive angle and charges it to level 1
		// within a second. The release ends charging, plays shot_1 and vibrates for 30 ms.
		phone.Press(400, 100);
		Cannon cannon = play.mBoat.mCannon;
		assertTrue(cannon.mCannon.getDegrees() > 0);
		assertTrue(phone.Until(() -> cannon.mAccumulationLevel == 1, 1000));
		phone.Release(400, 100);
		assertFalse(cannon.mIsAccumulation);
		assertTrue(Sounds().wasResourcePlayed(R.raw.shot_1));
		assertEquals(30, Vibrated());
	}

	@Test
	public void LastStageWonShowsTheMessageThenWinAndThanks() {
		// Groups of no rocks: every stage is over as soon as it starts.
		LayoutDate.EachGroupNumber = 0;
		GS_Playing play = Play();
		assertTrue(phone.Until(() -> play.mWin, 20000));
		// The message, in the keypunch font's colour, fades in.
		assertTrue(phone.Until(() -> Shows(phone.mScreen.GetFrame(), 0xff96ff96), 2000));
		assertTrue(phone.WaitState(GS_Define.GS_Win, 10000));
		assertTrue(phone.WaitState(GS_Define.GS_Thanks, 10000));
	}

	@Test
	public void BoatAtNoHpFailsThenFailSceneAndThanks() throws Exception {
		// One rock a group, and a boat that each rock hits: the second small rock sinks it and is
		// also the stage's last.
		LayoutDate.EachGroupNumber = 1;
		GS_Playing play = Play();
		// A block rect over the whole 480 by 320 screen makes every rock hit the boat.
		play.mBoat.mBlockRect_L.set(0, 0, 480, 320);
		play.mBoat.mHP = 51;
		assertTrue(phone.Until(() -> play.mBoat.mHP <= 0, 30000));
		phone.Wait(100);
		// After the boat sinks, the stage stands at step 7 with mWin still false.
		assertEquals(7, play.GetStep());
		assertFalse(play.mWin);
		// The same keypunch-coloured message fades in for a loss as for a win.
		assertTrue(phone.Until(() -> Shows(phone.mScreen.GetFrame(), 0xff96ff96), 2000));
		assertTrue(phone.WaitState(GS_Define.GS_Fail, 10000));
		assertTrue(phone.Until(() -> {
			try {
				return Sounds().wasResourcePlayed(R.raw.explosion_big);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}, 10000));
		assertTrue(phone.WaitState(GS_Define.GS_Thanks, 10000));
	}

	@Test
	public void ThanksReplaysOrExits() {
		Title();
		// Switches straight to the thanks state without a fade. A tap at (140, 220) replays to the
		// title, and a tap at (340, 220) exits.
		phone.Game().SetGameState(GS_Define.GS_Thanks, false);
		assertTrue(phone.WaitState(GS_Define.GS_Thanks, 1000));
		phone.Tap(140, 220);
		assertTrue(phone.WaitState(GS_Define.GS_Splash, 1000));
		phone.Game().SetGameState(GS_Define.GS_Thanks, false);
		assertTrue(phone.WaitState(GS_Define.GS_Thanks, 1000));
		phone.Tap(340, 220);
		assertTrue(phone.Exited());
	}

	@Test
	public void MenuKeyPausesAndBackResumes() {
		Play();
		// The menu key pauses at once. Tapping (240, 40) closes the menu and unpauses, and the key
		// then opens the menu and closes it again, unpausing on close.
		phone.Key(KeyEvent.KEYCODE_MENU);
		assertTrue(phone.Game().IsGamePause());
		phone.Wait(300);
		phone.Tap(240, 40);
		assertTrue(phone.Until(() -> !Opened(GS_Playing.Win_Title_MainMenu), 1000));
		assertFalse(phone.Game().IsGamePause());
		phone.Key(KeyEvent.KEYCODE_MENU);
		assertTrue(Opened(GS_Playing.Win_Title_MainMenu));
		phone.Key(KeyEvent.KEYCODE_MENU);
		assertFalse(phone.Game().IsGamePause());
	}

	@Test
	public void OptionsSwitchSaveAndLoadAtTheNextLaunch() throws Exception {
		Play();
		// In the option window, taps at y 100, 160 twice, 220 and 280 switch music on, sound off
		// and on again and vibration off, then leave. The saved bytes 1, 1, 0 match music on,
		// sound on and vibration off.
		Menu(240, 100);
		assertTrue(Opened(GS_Playing.Win_Title_Option));
		phone.Tap(240, 100);
		assertTrue(GameMain.res.mBGM.isPlaying());
		phone.Tap(240, 160);
		phone.Tap(240, 160);
		assertTrue(Sounds().wasResourcePlayed(R.raw.shot_1));
		phone.Tap(240, 220);
		phone.Tap(240, 280);
		File saved = RuntimeEnvironment.getApplication().getFileStreamPath("option.dat");
		assertArrayEquals(new byte[] { 1, 1, 0 }, Files.readAllBytes(saved.toPath()));
		assertTrue(phone.Until(() -> Opened(GS_Playing.Win_Title_MainMenu), 1000));

		phone.Close();
		// Defaults after closing resets the static switches, so the values checked after relaunch
		// can only come from option.dat.
		Defaults();
		Title();
		assertEquals(1, SaveDate.mMusicSwitch);
		assertEquals(0, SaveDate.mVibrateSwitch);
	}

	@Test
	public void HelpGoesBackOnADoubleClick() {
		Play();
		Menu(240, 160);
		assertTrue(Opened(GS_Playing.Win_Title_Help));
		phone.Tap(240, 160);
		phone.Tap(240, 160);
		assertTrue(phone.Until(() -> !Opened(GS_Playing.Win_Title_Help), 1000));
		assertTrue(Opened(GS_Playing.Win_Title_MainMenu));
	}

	@Test
	public void AboutSendsMailAndGoesBackOnADoubleClick() {
		Play();
		Menu(240, 220);
		// The about window's tap at (240, 240) starts one ACTION_SENDTO mailto intent.
		phone.Tap(240, 240);
		Intent mail = shadowOf(phone.mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		// One tap, one mail.
		assertNull(shadowOf(phone.mActivity).getNextStartedActivity());
		// With no mail app the tap does nothing and the game goes on.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		phone.Tap(240, 240);
		// A double click at (240, 100) leaves About for the main menu.
		phone.Tap(240, 100);
		phone.Tap(240, 100);
		assertTrue(phone.Until(() -> !Opened(GS_Playing.Win_Title_About), 1000));
		assertTrue(Opened(GS_Playing.Win_Title_MainMenu));
	}

	@Test
	public void QuitNoGoesBackYesExitsAndFreesEverything() {
		Play();
		Menu(240, 280);
		// No at (290, 200) returns to the main menu. Yes at (190, 200) exits, recycles the bitmaps
		// and ends the game thread.
		phone.Tap(290, 200);
		assertTrue(phone.Until(() -> Opened(GS_Playing.Win_Title_MainMenu), 1000));
		phone.Tap(240, 280);
		phone.Wait(300);
		phone.Tap(190, 200);
		assertTrue(phone.Exited());
		assertTrue(GameMain.res.mBoat.isRecycled());
		assertFalse(phone.mView.gameThread.isAlive());
	}

	@Test
	public void BackKeyQuits() {
		Title();
		phone.Key(KeyEvent.KEYCODE_BACK);
		assertTrue(phone.Exited());
	}

	@Test
	public void DpadAndTrackballAreRecordedWhileTouchIsOn() {
		phone = new Phone();
		ControlManager cm = phone.Game().mControlManager;
		// Touch is off at launch, so a d-pad press then is not recorded. On the thanks screen it
		// is, and trackball down and up are reported too.
		assertFalse(cm.GetTouchSwitch());
		phone.Key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertNotEquals(ControlManager.Trackball_Move_Direct_Left, cm.GetTrackBallDirect());
		assertTrue(phone.WaitState(GS_Define.GS_Splash, 30000));
		phone.Game().SetGameState(GS_Define.GS_Thanks, false);
		assertTrue(phone.WaitState(GS_Define.GS_Thanks, 1000));
		phone.Key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(ControlManager.Trackball_Move_Direct_Left, cm.GetTrackBallDirect());
		phone.Ball(MotionEvent.ACTION_DOWN);
		assertTrue(cm.IsTrackBallDown());
		phone.Ball(MotionEvent.ACTION_UP);
		assertTrue(cm.IsTrackBallUp());
	}

	@Test
	public void SurfaceLostPausesThreadAndMusicUntilItIsBack() {
		SaveDate.mMusicSwitch = 1;
		Title();
		// While the surface is hidden, the frame count stays put and music pauses; once it is
		// shown again, both resume.
		phone.Hide();
		int frames = phone.mScreen.mFrames;
		phone.Wait(500);
		assertEquals(frames, phone.mScreen.mFrames);
		assertFalse(GameMain.res.mBGM.isPlaying());
		phone.Show();
		phone.Wait(500);
		assertTrue(phone.mScreen.mFrames > frames);
		assertTrue(GameMain.res.mBGM.isPlaying());
	}

	@Test
	public void SpriteTestButtonsToggleEffectsAndEachTouchPlaysAShot() throws Exception {
		Title();
		phone.Game().SetGameState(GS_Define.GS_Test, false);
		assertTrue(phone.WaitState(GS_Define.GS_Test, 1000));
		GS_Test test = (GS_Test) phone.Game().mCurGameState;
		// Taps at (440, 100) and (440, 280) switch rotate and alpha on. After 300 ms, two taps at
		// (240, 160) set showtype to 1, and the four taps together give eight shot_1 playbacks.
		phone.Tap(440, 100);
		phone.Tap(440, 280);
		assertTrue(test.rotate && test.alpha && !test.move);
		phone.Wait(300);
		phone.Tap(240, 160);
		phone.Tap(240, 160);
		assertEquals(1, test.showtype);
		assertEquals(8, Sounds().getResourcePlaybacks(R.raw.shot_1).size());
	}

	@Test
	public void ConfigOptionSavesAndLoadsFiveBytes() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Five distinct values make the byte order visible: the file holds auto zoom, shake, hint,
		// background and card style in that order.
		Config_Option.mAutoZoomSwitch = 1;
		Config_Option.mShakeSwitch = 2;
		Config_Option.mMsgHintSwitch = 3;
		Config_Option.mCurrentBGStyle = 4;
		Config_Option.mCurrentCardStyle = 5;
		assertTrue(Config_Option.SaveOptionDate(context));
		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5 }, Files.readAllBytes(context.getFileStreamPath("save.dat").toPath()));
		// Zeroing two fields shows that LoadOptionDate restores them from save.dat.
		Config_Option.mAutoZoomSwitch = Config_Option.mCurrentCardStyle = 0;
		assertTrue(Config_Option.LoadOptionDate(context));
		assertEquals(1, Config_Option.mAutoZoomSwitch);
		assertEquals(5, Config_Option.mCurrentCardStyle);
	}
}
