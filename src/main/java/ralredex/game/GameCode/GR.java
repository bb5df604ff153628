/*
 * Loads the game's bitmaps in groups into public fields, one Loading_ method per group, and holds
 * the sound-effect player and a single looping music player. Every bitmap loaded through Load is
 * also kept in mImages, so RealseAllImage can recycle them together. The Drawable rocks from
 * LoadImage_Drawable stay out of that list. Effects are registered under fixed slot numbers by
 * LoadMusic and played by slot through PlaySFX. Music must be prepared by BGMLoadMusic before
 * BGMPlay, BGMPause or BGMUnPause act on it. Playback reads SaveDate's sound or music switch at
 * the moment of each call.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import ralredex.game.AD2012_Free.R;
import ralredex.game.Frame.Resource;
import ralredex.game.lib.Sound.HardWare_SFX_Player;

/**
 * The game's pictures, fonts, sounds and music, filled by the loading states and read by every
 * screen through GameMain.res.
 */
public class GR extends Resource {
	/**
	 * Slot numbers given to loadSfx in LoadMusic and passed back to PlaySFX; they index the
	 * player's effects, not resources.
	 */
	public static final int SFX_Shoot1 = 0, SFX_Shoot2 = 1, SFX_Shoot3 = 2, SFX_Hit = 3,
			SFX_explosion_s = 4, SFX_explosion_b = 5;

	/**
	 * Raw resource ids for BGMLoadMusic, unlike the SFX slots above.
	 */
	public static final int BGM_Splash = R.raw.bgm_splash1, BGM_Game = R.raw.bgm_playing1;

	/** The characters of each font sheet, in cell order. */
	static final String FONT_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 .!@,";

	/**
	 * All three sheets share FONT_CHARS, 67 characters, as their char list, so StringSP cuts each
	 * sheet into width / 67 cells: a 670-pixel sheet gives 10-pixel cells, and 'a' is cell 26.
	 */
	public Bitmap mFont_Bitmap_Computer, mFont_Bitmap_Keypunch, mFont_Bitmap_Station;
	public String mFont_CharList_Computer, mFont_CharList_Keypunch, mFont_CharList_Station;
	public Bitmap mLogo;

	public Bitmap mSplash_BG, mSplash_Earth, mSplash_Bulte;
	public Bitmap mAerolite_S, mAerolite_M, mAerolite_B, mAerolite_L, mAerolite_Boss;
	/**
	 * Drawable copies of the rocks; they skip mImages, so RealseAllImage leaves them alone.
	 */
	public Drawable mAerolite_MD, mAerolite_BD, mAerolite_LD, mAerolite_BossD;

	public Bitmap mBoat, mCannon, mBulteLevel1, mBulteLevel2, mBulteLevel3, mBulteLevel4;
	public Bitmap[] mBlaste1, mBlaste2, mBlaste3, mCollapsar;
	public Bitmap mHp, mHpFrame, mEnergy, mEnergyBar, mComboBar;
	public Bitmap mFailScene, mWinScene, mAboutEoE;

	public HardWare_SFX_Player mSFX_Player;
	MediaPlayer mBGM;
	/**
	 * Every bitmap from Load, in load order, kept so RealseAllImage can recycle them all at once.
	 */
	List<Bitmap> mImages = new ArrayList<Bitmap>();

	public GR(Context context) {
		super(context);
		mSFX_Player = new HardWare_SFX_Player(context);
	}

	/**
	 * Each bitmap is registered as it is loaded, so nothing loaded this way escapes
	 * RealseAllImage.
	 */
	Bitmap Load(int id) {
		Bitmap bitmap = LoadImage_Bitmap(id);
		mImages.add(bitmap);
		return bitmap;
	}

	/**
	 * Frames come back in argument order, so each animation plays in the order listed. A one-id
	 * call binds to Load(int), which Java prefers over varargs, and returns a single Bitmap.
	 */
	Bitmap[] Load(int... ids) {
		Bitmap[] frames = new Bitmap[ids.length];
		for (int i = 0; i < ids.length; i++) {
			frames[i] = Load(ids[i]);
		}
		return frames;
	}

	public void Loading_Font() {
		mFont_Bitmap_Computer = Load(R.drawable.font_computer);
		mFont_Bitmap_Keypunch = Load(R.drawable.font_keypunch16);
		mFont_Bitmap_Station = Load(R.drawable.font_station);
		mFont_CharList_Computer = FONT_CHARS;
		mFont_CharList_Keypunch = FONT_CHARS;
		mFont_CharList_Station = FONT_CHARS;
		mLogo = Load(R.drawable.logo);
	}

	// The five rock pictures pair with the five rock fields in size order: rock_mini is the small
	// rock, then rock_s, rock_m, rock_b and rock_boss for the medium, big, large and boss rocks.
	public void Loading_Menu_Splash() {
		mSplash_BG = Load(R.drawable.c_bg);
		mSplash_Earth = Load(R.drawable.c_earth);
		mSplash_Bulte = Load(R.drawable.bulte_lancer);
		mAerolite_S = Load(R.drawable.rock_mini);
		mAerolite_MD = LoadImage_Drawable(R.drawable.rock_s);
		mAerolite_BD = LoadImage_Drawable(R.drawable.rock_m);
		mAerolite_LD = LoadImage_Drawable(R.drawable.rock_b);
		mAerolite_BossD = LoadImage_Drawable(R.drawable.rock_boss);
	}

	/**
	 * Loads rock_s, rock_m, rock_b and rock_boss again, this time as registered Bitmaps. The
	 * animations have 8, 10, 10 and 5 frames.
	 */
	public void Loading_Menu_Playing() {
		mAerolite_M = Load(R.drawable.rock_s);
		mAerolite_B = Load(R.drawable.rock_m);
		mAerolite_L = Load(R.drawable.rock_b);
		mAerolite_Boss = Load(R.drawable.rock_boss);
		mBoat = Load(R.drawable.boat);
		mCannon = Load(R.drawable.cannon);
		mBulteLevel1 = Load(R.drawable.bulte_level1);
		mBulteLevel2 = Load(R.drawable.bulte_level2);
		mBulteLevel3 = Load(R.drawable.bulte_level3);
		mBulteLevel4 = Load(R.drawable.bulte_level4);
		mBlaste1 = Load(R.drawable.blaste_01, R.drawable.blaste_02, R.drawable.blaste_03,
				R.drawable.blaste_04, R.drawable.blaste_05, R.drawable.blaste_06,
				R.drawable.blaste_07, R.drawable.blaste_08);
		mBlaste2 = Load(R.drawable.blaste_11, R.drawable.blaste_12, R.drawable.blaste_13,
				R.drawable.blaste_14, R.drawable.blaste_15, R.drawable.blaste_16,
				R.drawable.blaste_17, R.drawable.blaste_18, R.drawable.blaste_19,
				R.drawable.blaste_20);
		// The spark of a hit that does not kill.
		mBlaste3 = Load(R.drawable.pow01, R.drawable.pow02, R.drawable.pow03, R.drawable.pow04,
				R.drawable.pow05, R.drawable.pow06, R.drawable.pow07, R.drawable.pow08,
				R.drawable.pow09, R.drawable.pow10);
		mCollapsar = Load(R.drawable.g_effect_1, R.drawable.g_effect_2, R.drawable.g_effect_3,
				R.drawable.g_effect_4, R.drawable.g_effect_5);
		mHp = Load(R.drawable.hp);
		mHpFrame = Load(R.drawable.hp_bar);
		mEnergy = Load(R.drawable.energy);
		mEnergyBar = Load(R.drawable.energy_bar);
		mComboBar = Load(R.drawable.combo_bar);
		mFailScene = Load(R.drawable.fail);
		mWinScene = Load(R.drawable.win);
		mAboutEoE = Load(R.drawable.eoeandroid);
	}

	public void LoadMusic() {
		mSFX_Player.loadSfx(R.raw.shot_1, SFX_Shoot1);
		mSFX_Player.loadSfx(R.raw.shot_2, SFX_Shoot2);
		mSFX_Player.loadSfx(R.raw.shot_3, SFX_Shoot3);
		mSFX_Player.loadSfx(R.raw.hit, SFX_Hit);
		mSFX_Player.loadSfx(R.raw.explosion_small, SFX_explosion_s);
		mSFX_Player.loadSfx(R.raw.explosion_big, SFX_explosion_b);
	}

	/**
	 * The sound switch is read on each call, so turning it off silences the next effect without
	 * unloading anything.
	 */
	public void PlaySFX(int id) {
		if (SaveDate.IsSoundOn()) {
			mSFX_Player.play(id, 0);
		}
	}

	/**
	 * Prepares the looping track in place of the one held.
	 */
	public void BGMLoadMusic(int id) {
		// The held player is stopped and freed first, so only one track exists at a time.
		BGMRelease();
		mBGM = MediaPlayer.create(mContext, id);
		mBGM.setLooping(true);
	}

	/**
	 * Needs BGMLoadMusic first, because mBGM is used without a null check. With music off, the
	 * track stays prepared but silent.
	 */
	public void BGMPlay() {
		if (SaveDate.IsMusicOn()) {
			mBGM.start();
		}
	}

	public void BGMPause() {
		if (mBGM != null) {
			mBGM.pause();
		}
	}

	/**
	 * Resumes any held player without reading the music switch, unlike BGMPlay.
	 */
	public void BGMUnPause() {
		if (mBGM != null) {
			mBGM.start();
		}
	}

	public void BGMRelease() {
		if (mBGM != null) {
			mBGM.stop();
			mBGM.release();
			// Nulling the player makes the pause and resume guards see no player, and makes a
			// second release do nothing.
			mBGM = null;
		}
	}

	/**
	 * Fields still point at the recycled bitmaps, so a group must be loaded again before it is
	 * drawn. Clearing the list keeps a second call from recycling them twice.
	 */
	public void RealseAllImage() {
		for (Bitmap bitmap : mImages) {
			bitmap.recycle();
		}
		mImages.clear();
	}

	public void ReleaseAllSFX() {
		mSFX_Player.Release();
	}
}
