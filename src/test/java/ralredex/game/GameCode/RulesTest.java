/*
 * Checks the rules of play on a GS_Playing built over the game's real loaded resources under
 * Robolectric. The rules covered are cannon upgrades through energy, bullet kinds, collapsar
 * timing, what collisions do to rocks, bullets, combo, energy and the boat, the sound, music and
 * vibration switches, and saved settings. Load builds a fresh GameMain and playing state for each
 * test. The helpers put rocks and bullets straight into the state's lists, so CheckCollide and
 * UpdateBulte act on them. Played sounds and vibration are read back through Robolectric shadows.
 */
package ralredex.game.GameCode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Vibrator;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

import ralredex.game.AD2012_Free.R;
import ralredex.game.Frame.GameMain;
import ralredex.game.Tools.StringSP;

/**
 * The rules that play rests on, on the game's loaded resources.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	Context context = RuntimeEnvironment.getApplication();
	GameMain game;
	GS_Playing play;

	@Before
	public void Load() {
		// Music starts off, so the splash BGM in the switch test stays silent until that test
		// turns it on; sound and vibration start on for the hit and vibration checks.
		SaveDate.mMusicSwitch = 0;
		SaveDate.mSoundSwitch = 1;
		SaveDate.mVibrateSwitch = 1;
		// Gives every media source a 500 ms track with no preparation delay, so the shadow
		// MediaPlayer can prepare whatever the loaders open.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// GameMain.res is used right after, so the constructor must leave it set.
		game = new GameMain(context, null);
		GameMain.res.Loading_Font();
		GameMain.res.Loading_Menu_Splash();
		GameMain.res.Loading_Menu_Playing();
		GameMain.res.LoadMusic();
		// The playing state is built only after fonts, menus and music are loaded.
		play = new GS_Playing(context, game);
	}

	/**
	 * Adds the rock to mAeroliteList so CheckCollide sees it, and returns it for the asserts.
	 */
	Aerolite Rock(int type, float x, float y) {
		Aerolite rock = Aerolite.CreatAerolite(type, x, y, 0, 0, 0);
		play.mAeroliteList.add(rock);
		return rock;
	}

	/**
	 * Overrides the bullet's attack power so a test picks how much HP one hit takes.
	 */
	Bulte Shot(float x, float y, int power) {
		Bulte bulte = Bulte.CreatBulte(Bulte.Normal, x, y, 0, 40);
		bulte.mAttackPower = power;
		play.mBulteList.add(bulte);
		return bulte;
	}

	boolean Played(int raw) throws Exception {
		return JobsTest.Sounds().wasResourcePlayed(raw);
	}

	ShadowVibrator Vibrator() {
		return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
	}

	@Test
	public void EnergyUpgradesTheCannonUpToLevelSixAndUnlocksThePierceShotAtTwo() {
		Cannon cannon = play.mBoat.mCannon;
		List<StringSP> messages = new ArrayList<StringSP>();
		// A nonzero combo shows that an upgrade clears it.
		cannon.mCombo = 4;
		assertTrue(cannon.UpGradeByEnergy(messages));
		assertEquals(0, cannon.mCombo);
		// At level 1 the pierce type yields no bullet.
		assertNull(cannon.Shoot(Cannon.Butle_Type_Pierce));
		assertTrue(cannon.UpGradeByEnergy(messages));
		Bulte pierce = cannon.Shoot(Cannon.Butle_Type_Pierce);
		assertTrue(pierce.mIsPierce);
		assertEquals(Cannon.BulteAttrib[1][0][1], pierce.mPierceNumber);
		for (int level = 3; level <= 6; level++) {
			assertTrue(cannon.UpGradeByEnergy(messages));
		}
		// Six upgrades reach the top; a seventh returns false and adds no message, so there are
		// six messages.
		assertFalse(cannon.UpGradeByEnergy(messages));
		assertEquals(6, messages.size());
	}

	@Test
	public void EachShotTakesItsOwnRowAndPiercesAreSpentOnHits() {
		Cannon cannon = play.mBoat.mCannon;
		List<StringSP> messages = new ArrayList<StringSP>();
		// Two upgrades unlock the pierce shot, as the previous test shows.
		cannon.UpGradeByEnergy(messages);
		cannon.UpGradeByEnergy(messages);
		// The level 0 pierce shot flies as a normal bullet and still spends a pierce on a hit.
		Bulte pierce = cannon.Shoot(Cannon.Butle_Type_Pierce);
		pierce.Collide(Rock(Aerolite.TYPE_S, 240, 100));
		assertEquals(Cannon.BulteAttrib[1][0][1] - 1, pierce.mPierceNumber);
		// Shot straight up, the lance's hit circle sits at its tip, above its centre.
		cannon.UpGradeByEnergy(messages);
		play.mBoat.SetCannonDegree(0);
		Bulte lance = cannon.Shoot(Cannon.Butle_Type_Pierce);
		// One update runs before the hit circle is compared with the sprite centre; y grows
		// downward on an Android canvas, so a smaller mCenterY lies higher.
		lance.Update(false);
		assertTrue(lance.GetBlockCircularity().mCenterY < lance.mbulte.GetCenterY());
		// Three more upgrades take the cannon to level 6, where a Blaster shot's power comes from
		// BulteAttrib[2][0][0].
		for (int level = 4; level <= 6; level++) {
			cannon.UpGradeByEnergy(messages);
		}
		assertEquals(Cannon.BulteAttrib[2][0][0], cannon.Shoot(Cannon.Butle_Type_Blaster).mAttackPower);
	}

	@Test
	public void ACollapsarIsOpenUntilItsFadeOutEnds() {
		// Placed at the centre of the 480x320 canvas.
		Collapsar collapsar = new Collapsar(240, 160, 1);
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
		assertTrue(collapsar.IsClose());
		collapsar.Open();
		assertTrue(collapsar.IsOpen() && !collapsar.IsClose());
		for (int i = 0; i < 12; i++) {
			collapsar.Paint(canvas, false);
		}
		// The 12 frames painted while open come first; after Close, 21 more frames pass before
		// IsClose is expected.
		collapsar.Close();
		for (int i = 0; i < 21; i++) {
			collapsar.Paint(canvas, false);
		}
		assertTrue(collapsar.IsClose());
	}

	@Test
	public void AKillCountsTheComboFillsEnergyAndAFullBarUpgrades() throws Exception {
		Rock(Aerolite.TYPE_S, 240, 100);
		Shot(240, 100, 1);
		play.CheckCollide(false);
		assertTrue(play.mAeroliteList.isEmpty());
		assertEquals(1, play.mBoat.mCannon.mCombo);
		// Energy here is (type 0 + 1) × combo 1 = 1, the same rule the later comment applies.
		assertEquals(1, play.mEnergy.mEnergyValue);
		assertEquals(1, play.mBlasterList.size());
		assertTrue(Played(R.raw.explosion_small));
		// 98 + (type 0 + 1) * combo 2 fills the bar: the cannon upgrades and the bar empties.
		play.mEnergy.mEnergyValue = 98;
		Rock(Aerolite.TYPE_S, 240, 100);
		Shot(240, 100, 1);
		play.CheckCollide(false);
		// The second kill, with combo 2, adds one entry to mCaromShowList.
		assertEquals(1, play.mCaromShowList.size());
		assertEquals(0, play.mEnergy.mEnergyValue);
		// After the upgrade the bar's maximum is 200.
		assertEquals(200, play.mEnergy.EnergyMax);
	}

	@Test
	public void AHitThatDoesNotKillCostsHpAndSparks() throws Exception {
		Aerolite rock = Rock(Aerolite.TYPE_M, 240, 100);
		Shot(240, 100, 1);
		play.CheckCollide(false);
		// One point of power leaves the medium rock at 1 HP, so it stays in the list while the
		// bullet is removed.
		assertEquals(1, rock.mHP);
		assertEquals(1, play.mAeroliteList.size());
		assertTrue(play.mBulteList.isEmpty());
		assertTrue(play.mBlasterList.get(0) instanceof Blaster_Pierce);
		assertTrue(Played(R.raw.hit));
		// A hit that does not kill leaves the combo at 0.
		assertEquals(0, play.mBoat.mCannon.mCombo);
	}

	@Test
	public void BigRocksSplitIntoSmallOnesNearThem() {
		// Each pair is a rock type and how many pieces it leaves: medium 0, big 3, large 5.
		int[][] splits = { { Aerolite.TYPE_M, 0 }, { Aerolite.TYPE_B, 3 }, { Aerolite.TYPE_L, 5 } };
		for (int[] split : splits) {
			Aerolite rock = Aerolite.CreatAerolite(split[0], 240, 100, 1, 1, 0);
			List<Aerolite> pieces = new ArrayList<Aerolite>();
			rock.Destroyed(pieces);
			assertEquals(split[1], pieces.size());
			for (Aerolite piece : pieces) {
				assertEquals(Aerolite.TYPE_S, piece.GetType());
				// Each piece starts within half the rock's width of its centre x of 240.
				assertTrue(Math.abs(piece.Stone.GetCenterX() - 240) <= rock.Stone.GetSizeW() / 2);
				// Pieces fly at the rock's speed times its type.
				assertEquals(split[0], piece.Stone.GetSpeedY(), 0);
			}
		}
	}

	@Test
	public void AMissResetsTheComboButAHitOrASubBulletDoesNot() {
		Cannon cannon = play.mBoat.mCannon;
		cannon.mCombo = 5;
		Bulte hit = Shot(240, -100, 1);
		// The hit bullet and the sub bullet leave the combo at 5; only the later, unmarked Normal
		// shot resets it.
		hit.mIsHited = true;
		Bulte sub = Bulte.CreatBulte(Bulte.Sub_Level1, 240, -100, 0, 40);
		play.mBulteList.add(sub);
		play.UpdateBulte(false);
		assertEquals(5, cannon.mCombo);
		Shot(240, -100, 1);
		play.UpdateBulte(false);
		assertEquals(0, cannon.mCombo);
		// Placed at y = -100, every bullet is gone after one UpdateBulte.
		assertTrue(play.mBulteList.isEmpty());
	}

	@Test
	public void RocksHittingTheBoatCostHpShakeVibrateAndShortenTheBar() {
		Boat boat = play.mBoat;
		boat.mBoatBody.SetCenterPos(240, 256);
		// Refreshes the boat's block rectangle after the move, so the rock at y 270 is checked
		// against the new position.
		boat.UpdateBlockRect();
		Rock(Aerolite.TYPE_M, 240, 270);
		play.CheckCollide(false);
		assertEquals(5000 - 100, boat.mHP);
		assertTrue(boat.mIsShake);
		// The hit vibrates for 40 ms.
		assertEquals(40, Vibrator().getMilliseconds());
		for (int i = 0; i < 20; i++) {
			play.mHp.Update(false);
		}
		// Twenty bar updates settle the HP bar at 4900 / 5000 = 0.98.
		assertEquals(0.98f, play.mHp.getScale_x(), 0.0001f);

		boat.mHP = 100;
		Rock(Aerolite.TYPE_M, 240, 270);
		play.CheckCollide(false);
		// With 100 HP left, a second medium rock brings HP to 0: the state moves to step 7 with
		// mWin false and the HP bar hidden.
		assertEquals(7, play.GetStep());
		assertFalse(play.mWin);
		assertFalse(play.mHp.GetisVisible());
	}

	@Test
	public void SoundMusicAndVibrationFollowTheirSwitches() throws Exception {
		GR res = GameMain.res;
		SaveDate.mSoundSwitch = 0;
		res.PlaySFX(GR.SFX_Hit);
		assertFalse(Played(R.raw.hit));
		SaveDate.mSoundSwitch = 1;
		res.PlaySFX(GR.SFX_Hit);
		assertTrue(Played(R.raw.hit));

		res.BGMLoadMusic(GR.BGM_Splash);
		res.BGMPlay();
		// With the music switch at 0, BGMPlay leaves the loaded track stopped.
		assertFalse(res.mBGM.isPlaying());
		SaveDate.mMusicSwitch = 1;
		res.BGMPlay();
		assertTrue(res.mBGM.isPlaying());
		res.BGMRelease();
		assertNull(res.mBGM);
		// Pausing and releasing again after mBGM is null must not throw.
		res.BGMPause();
		res.BGMRelease();

		SaveDate.mVibrateSwitch = 0;
		// RunWithTime vibrates only while mVibrateSwitch is 1.
		GameMain.RunWithTime(30);
		assertFalse(Vibrator().isVibrating());
		SaveDate.mVibrateSwitch = 1;
		GameMain.RunWithTime(30);
		assertTrue(Vibrator().isVibrating());
	}

	@Test
	public void SavedSwitchesComeBackAndMissingOrShortFilesKeepOrTurnOff() throws Exception {
		// With no saved file, loading keeps the sound switch that Load set.
		SaveDate.LoadMatchDate(context);
		assertEquals(1, SaveDate.mSoundSwitch);
		SaveDate.mMusicSwitch = 1;
		SaveDate.mVibrateSwitch = 0;
		assertTrue(SaveDate.SaveMatchDate(context));
		SaveDate.mMusicSwitch = 0;
		SaveDate.mVibrateSwitch = 1;
		SaveDate.LoadMatchDate(context);
		assertEquals(1, SaveDate.mMusicSwitch);
		assertEquals(0, SaveDate.mVibrateSwitch);

		// A two-byte save.dat fills only the first two option fields.
		try (FileOutputStream out = context.openFileOutput("save.dat", Context.MODE_PRIVATE)) {
			out.write(new byte[] { 7, 8 });
		}
		assertTrue(Config_Option.LoadOptionDate(context));
		// The three fields past the written bytes come back as -1.
		assertArrayEquals(new int[] { 7, 8, -1, -1, -1 }, new int[] { Config_Option.mAutoZoomSwitch,
				Config_Option.mShakeSwitch, Config_Option.mMsgHintSwitch, Config_Option.mCurrentBGStyle,
				Config_Option.mCurrentCardStyle });
	}
}
