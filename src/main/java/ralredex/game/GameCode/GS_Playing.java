/*
 * Runs one play session as a step machine: mGS_Step selects what both Paint and Updata do each
 * frame. The steps go from an opening curtain (0), to the boat settling into place (1), a "MISSION
 * START" fade in and out (2–3), stage setup (4) and a phase-hint wait (5), to live play (6), an
 * end message (7) and a closing curtain that hands over to the win or fail state (8).
 * CreatRockGroup fills mAeroliteList, ProcControl aims the cannon and adds shots to mBulteList,
 * and CheckCollide pairs rocks with the boat and with shots. CheckCollide updates hp, combo,
 * energy and the destroyed-rock count that step 6 uses to advance stages. The option windows are
 * built once and hand control back and forth through the main menu.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import ralredex.game.Frame.ControlManager;
import ralredex.game.Frame.GameMain;
import ralredex.game.Frame.GameState;
import ralredex.game.Frame.Win_About;
import ralredex.game.Frame.Win_Community;
import ralredex.game.Frame.Win_Exit;
import ralredex.game.Frame.Win_Help;
import ralredex.game.Frame.Win_Menu;
import ralredex.game.Frame.Win_Option;
import ralredex.game.Tools.Collide;
import ralredex.game.Tools.StringSP;
import ralredex.game.Tools.Tools_Math;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class GS_Playing extends GameState {

	/**
	 * Counts rocks removed during the current stage, whether they hit the boat, were shot, or left
	 * the screen in UpdateAerolite. InitStageDate resets it, and step 6 compares it with the stage
	 * quota.
	 */
	private int mDestoryedRockNumber;

	/**
	 * Spawn x positions in CreatRockGroup are rolled between these two limits, and UpdateAerolite
	 * uses the same limits as the edges where a rock is pushed back inward.
	 */
	final int CreatXLimit_L = 80;
	final int CreatXLimit_R = 400;

	Boat mBoat;

	public GS_Playing(Context context, GameMain gameMain) {
		super(context, gameMain);

		mAeroliteList = new ArrayList<Aerolite>(128);
		mBlasterList = new ArrayList<Blaster>(128);
		mBulteList = new ArrayList<Bulte>(128);
		mCaromShowList = new ArrayList<StringSP>(4);

		mBgmValue = GameMain.res.mSFX_Player.streamVolume;

		GameMain.res.BGMLoadMusic(GR.BGM_Game);
		GameMain.res.BGMPlay();

		// Touch starts off; step 0 turns it back on, and ProcControl also ignores input until step
		// 4.
		GetControlManager().SetTouchSwitch(false);

		// mMissionStart
		mMissionStart = new StringSP("MISSION START", GameMain.res.mFont_Bitmap_Keypunch,
				GameMain.res.mFont_CharList_Keypunch);
		// Centres each character of the text on the screen middle, within the full screen width.
		mMissionStart.SetEachCharPos(mMissionStart.GetStringPosFor(0, ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H,
				ScreenInfo.SCREEN_W, 1, 1));
		// The text is hidden and fully faded out so that step 1 can start it with a left-to-right
		// fade-in.
		mMissionStart.SetVisibly(false);
		mMissionStart.SetFadeOutNow();
		// mBGSP
		mBGSP = new Sprite(GameMain.res.mSplash_BG);
		mBGSP.SetPos(0, 0);
		// mEarth
		mEarth = new Sprite(GameMain.res.mSplash_Earth);
		// The sprite's centre sits on the bottom edge, so only its upper half is on screen.
		mEarth.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_H);
		// mBoat
		mBoat = new Boat();

		// The two rects cover the top and bottom halves of the screen. They act as
		// curtains that step 0 opens and step 8 closes.
		mRectUp = new RectF(0, 0, ScreenInfo.SCREEN_W, ScreenInfo.SCREEN_CENTER_H);
		mRectDown = new RectF(0, ScreenInfo.SCREEN_CENTER_H, ScreenInfo.SCREEN_W, ScreenInfo.SCREEN_H);
		mPaint = new Paint();
		mPaint.setTextSize(15);
		mPaint.setAntiAlias(true); // 设置画笔为抗锯齿
		mPaint.setSubpixelText(true);

		mStageID = 0;
		mPhaseHint = new StringSP("d", GameMain.res.mFont_Bitmap_Keypunch,
				GameMain.res.mFont_CharList_Keypunch);

		mHpFrame = new Sprite(GameMain.res.mHpFrame);
		// Puts the hp frame in the bottom-left corner by offsetting its centre by half its size
		// from both edges.
		mHpFrame.SetCenterPos(mHpFrame.GetSizeW() / 2,
				ScreenInfo.SCREEN_H - mHpFrame.GetSizeH() / 2);
		// The frame starts invisible; step 1 raises its alpha to 255 over 60 frames.
		mHpFrame.setAlpha(0);

		mHp = new Sprite(GameMain.res.mHp);
		mHp.SetCenterPos(mHpFrame.GetCenterX(), mHpFrame.GetCenterY());
		mHp.setAlpha(0);
		// The bar starts at zero width; step 1 grows it to full scale and UpdateBoatHp rescales it
		// to the hp ratio. Its scale centre is offset by half the bar width.
		mHp.setScale_x(0);
		mHp.setScale_Center_X(-mHp.GetSizeW() / 2);

		// The energy display mirrors the hp frame in the bottom-right corner, and the combo
		// display sits at the bottom centre on the same line.
		mEnergy = new System_Energy(ScreenInfo.SCREEN_W - mHpFrame.GetSizeW() / 2, ScreenInfo.SCREEN_H
				- mHpFrame.GetSizeH() / 2);

		mCombo = new System_Combo(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_H - mHpFrame.GetSizeH() / 2);

		// ***** InitWindow ******
		InitWindows();
	}

	/**
	 * Every sub-window closes itself and reopens the main menu when dismissed, so all navigation
	 * runs through mWin_MainMenu.
	 */
	private void InitWindows() {
		mWin_Exit = new Win_Exit(this, Win_Title_Exit) {

			@Override
			public void ProcYes() {
				// click yes button
				ExitActivity();
			}

			@Override
			public void ProcNo() {
				// click no button
				mWin_Exit.SetClose();
				OpenWindow(mWin_MainMenu, true);
				mWin_MainMenu.SetOpen();
			}

		};
		mWin_About = new Win_About(this, Win_Title_About) {

			@Override
			public void ProcTouch() {
				mWin_About.SetClose();
				OpenWindow(mWin_MainMenu, true);
				mWin_MainMenu.SetOpen();
			}
		};
		mWin_Help = new Win_Help(this, Win_Title_Help) {

			@Override
			public void ProcTouch() {
				mWin_Help.SetClose();
				OpenWindow(mWin_MainMenu, true);
				mWin_MainMenu.SetOpen();
			}
		};
		// The order of these labels must match the case numbers in SelectMenuItem: 0 resumes, 1
		// opens options, 2 help, 3 about, 4 quit.
		String[] content = { "BACK", "OPTION", "HELP", "ABOUT", "QUIT" };
		mWin_Option = new Win_Option(this, Win_Title_Option) {

			@Override
			public void ProcVibrateSwitch() {
				// Flips the flag between 0 and 1. It is written to storage only when ProcSave
				// calls SaveMatchDate.
				if (SaveDate.IsVibrateOn()) {
					SaveDate.mVibrateSwitch = 0;
				} else {
					SaveDate.mVibrateSwitch = 1;
				}
			}

			@Override
			public void ProcSoundSwitch() {
				if (SaveDate.IsSoundOn()) {
					SaveDate.mSoundSwitch = 0;
				} else {
					SaveDate.mSoundSwitch = 1;
					// Plays a shot sound as soon as sound is switched on.
					GameMain.res.PlaySFX(GR.SFX_Shoot1);
				}
			}

			@Override
			public void ProcSave() {
				SaveDate.SaveMatchDate(GetContext());
				mWin_Option.SetClose();
				OpenWindow(mWin_MainMenu, true);
				mWin_MainMenu.SetOpen();
			}

			@Override
			public void ProcMusicSwitch() {
				// Turning music off releases the track; turning it on reloads the game track and
				// starts it from the beginning.
				if (SaveDate.IsMusicOn()) {
					SaveDate.mMusicSwitch = 0;
					GameMain.res.BGMRelease();
				} else {
					SaveDate.mMusicSwitch = 1;
					GameMain.res.BGMLoadMusic(GR.BGM_Game);
					GameMain.res.BGMPlay();
				}
			}
		};
		mWin_MainMenu = new Win_Menu(this, Win_Title_MainMenu, 5, 200, 40, 20,
				content) {

			@Override
			public void SelectMenuItem(int id) {
				switch (id) {
				// BACK goes through CloseOptionMenu, which closes all shown windows and lifts both
				// pauses.
				case 0:
					CloseOptionMenu();
					break;
				case 1:
					mWin_MainMenu.SetClose();
					OpenWindow(mWin_Option, true);
					mWin_Option.SetOpen();
					break;
				case 2:
					mWin_MainMenu.SetClose();
					OpenWindow(mWin_Help, true);
					mWin_Help.SetOpen();
					break;
				case 3:
					mWin_MainMenu.SetClose();
					OpenWindow(mWin_About, true);
					mWin_About.SetOpen();
					break;
				case 4:
					mWin_MainMenu.SetClose();
					OpenWindow(mWin_Exit, true);
					mWin_Exit.SetOpen();
					break;
				}
			}

		};

		mWin_Community = new Win_Community(this, Win_Title_Community) {

			@Override
			public void ProcTouch() {
				mWin_Community.SetClose();
				OpenWindow(mWin_MainMenu, true);
				mWin_MainMenu.SetOpen();
				
			}
		};

		// Registers every window with the base state's window list.
		mWindowsList_All.add(mWin_MainMenu);
		mWindowsList_All.add(mWin_Exit);
		mWindowsList_All.add(mWin_About);
		mWindowsList_All.add(mWin_Help);
		mWindowsList_All.add(mWin_Option);
		mWindowsList_All.add(mWin_Community);
	}

	/**
	 * Called once each time step 4 runs: at the first stage after "MISSION START", and again after
	 * each cleared stage. The hint is 1-based, so stageID 0 shows "PHASE 1". It is hidden and
	 * faded out, then faded in over 30 frames for step 5 to wait on.
	 */
	public void InitStageDate(int stageID) {
		mAeroliteList.clear();
		CreatRockGroup(stageID);
		// mPhaseHint
		mPhaseHint.ChangeStringContent("PHASE " + (stageID + 1));
		mPhaseHint.SetEachCharPos(mPhaseHint.GetStringPosFor(0, ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, ScreenInfo.SCREEN_W,
				1, 1));
		mPhaseHint.SetVisibly(false);
		mPhaseHint.SetFadeOutNow();
		mPhaseHint.SetFadeIn_LR(30);

		mBulteList.clear();

		mBoat.UpdateBlockRect();

		// Restarting the count here means the stage quota is measured only from this stage's
		// kills.
		mDestoryedRockNumber = 0;
	}

	/**
	 * Creates LayoutDate.EachGroupNumber rocks above the screen, stacked in rows that move upward.
	 * A counter counts rocks in the current row. When it reaches colNumber, it resets, a new row
	 * length is drawn from disyMin..disyMax, and y moves up by a gap drawn from
	 * colNumberMin..colNumberMax. The row change runs before the rock is placed, so the triggering
	 * rock opens the new row. For example, if the first colNumber is 2, rock 0 goes at y -100 and
	 * rock 1 at about -160 after a 60 gap. If it is 1, the first row is empty.
	 */
	public void CreatRockGroup(int stageID) {
		int size = LayoutDate.EachGroupNumber;
		int y = -100;
		int colNumber = Tools_Math.Roll(1, 3);
		int CurColNumber = 0;
		int x = 0;
		for (int i = 0; i < size; i++) {
			// type and sy stay 0 when no branch assigns them, including for a stageID outside 0 to
			// 9, where x also keeps its previous value and y stays -100.
			int type = 0;
			float sy = 0;
			int disyMin = 0;
			int disyMax = 0;
			int colNumberMin = 0;
			int colNumberMax = 0;
			if (stageID == 0) {
				type = Aerolite.TYPE_S;
				sy = Tools_Math.Roll(1, 3);
				colNumberMin = 30;
				colNumberMax = 120;
				disyMin = 2;
				disyMax = 3;
				if (++CurColNumber >= colNumber) {
					// theCol Over,next Col
					CurColNumber = 0;
					colNumber = Tools_Math.Roll(disyMin, disyMax);
					y -= Tools_Math.Roll(colNumberMin, colNumberMax);
				}
				x = Tools_Math.Roll(CreatXLimit_L, CreatXLimit_R);
			} else if (stageID == 1) {
				type = Tools_Math.Roll(1);
				sy = Tools_Math.Roll(2, 3);
				colNumberMin = 30;
				colNumberMax = 120;
				disyMin = 3;
				disyMax = 4;
				if (++CurColNumber >= colNumber) {
					// theCol Over,next Col
					CurColNumber = 0;
					colNumber = Tools_Math.Roll(disyMin, disyMax);
					y -= Tools_Math.Roll(colNumberMin, colNumberMax);
				}
				x = Tools_Math.Roll(CreatXLimit_L, CreatXLimit_R);
			} else if (stageID == 2) {
				if (Tools_Math.Roll(10) <= 2) {
					type = Tools_Math.Roll(2);
					sy = 2;
				} else {
					type = Aerolite.TYPE_M;
					sy = 3;
				}
				colNumberMin = 50;
				colNumberMax = 100;
				disyMin = 2;
				disyMax = 3;
				if (++CurColNumber >= colNumber) {
					// theCol Over,next Col
					CurColNumber = 0;
					colNumber = Tools_Math.Roll(disyMin, disyMax);
					y -= Tools_Math.Roll(colNumberMin, colNumberMax);
				}
				x = Tools_Math.Roll(CreatXLimit_L, CreatXLimit_R);
			} else if (stageID == 3) {
				type = Tools_Math.Roll(1);
				if (type == 1) {
					sy = Tools_Math.Roll(2, 4);
				} else {
					sy = Tools_Math.Roll(3, 4);
				}
				colNumberMin = 30;
				colNumberMax = 100;
				disyMin = 2;
				disyMax = 5;
				if (++CurColNumber >= colNumber) {
					// theCol Over,next Col
					CurColNumber = 0;
					colNumber = Tools_Math.Roll(disyMin, disyMax);
					y -= Tools_Math.Roll(colNumberMin, colNumberMax);
				}
				x = Tools_Math.Roll(CreatXLimit_L, CreatXLimit_R);
			} else if (stageID == 4) {
				// Each else-if draws a fresh Roll(10), so a later branch is tested against a new
				// number, not the one the earlier test rejected.
				if (Tools_Math.Roll(10) <= 2) {
					type = Aerolite.TYPE_B;
					sy = 2;
				} else if (Tools_Math.Roll(10) <= 5) {
					type = Aerolite.TYPE_M;
					sy = Tools_Math.Roll(1, 2) * 2;
				} else {
					type = Aerolite.TYPE_S;
					sy = Tools_Math.Roll(1, 3) * 3;
				}
				colNumberMin = 50;
				colNumberMax = 150;
				disyMin = 2;
				disyMax = 3;
				if (++CurColNumber >= colNumber) {
					// theCol Over,next Col
					CurColNumber = 0;
					colNumber = Tools_Math.Roll(disyMin, disyMax);
					y -= Tools_Math.Roll(colNumberMin, colNumberMax);
				}
				x = Tools_Math.Roll(CreatXLimit_L, CreatXLimit_R);
			} else if (stageID == 5) {
				if (Tools_Math.Roll(10) <= 2) {
					type = Aerolite.TYPE_B;
					sy = Tools_Math.Roll(1, 2) * 2;
				} else if (Tools_Math.Roll(10) <= 5) {
					type = Aerolite.TYPE_M;
					sy = Tools_Math.Roll(1, 3) * 2;
				} else {
					type = Aerolite.TYPE_S;
					sy = Tools_Math.Roll(1, 4) * 2;
				}
				colNumberMin = 50;
				colNumberMax = 150;
				disyMin = 1;
				disyMax = 2;
				if (++CurColNumber >= colNumber) {
					// theCol Over,next Col
					CurColNumber = 0;
					colNumber = Tools_Math.Roll(disyMin, disyMax);
					y -= Tools_Math.Roll(colNumberMin, colNumberMax);
				}
				x = Tools_Math.Roll(CreatXLimit_L, CreatXLimit_R);
			} else if (stageID == 6) {
				if (Tools_Math.Roll(10) <= 3) {
					type = Aerolite.TYPE_BOSS;
					sy = Tools_Math.Roll(1, 2) * 2;
				} else if (Tools_Math.Roll(10) <= 10) {
					type = Tools_Math.Roll(0, 3);
					sy = Tools_Math.Roll(1, 3) * 2;
				}
				colNumberMin = 50;
				colNumberMax = 150;
				disyMin = 1;
				disyMax = 2;
				if (++CurColNumber >= colNumber) {
					// theCol Over,next Col
					CurColNumber = 0;
					colNumber = Tools_Math.Roll(disyMin, disyMax);
					y -= Tools_Math.Roll(colNumberMin, colNumberMax);
				}
				x = Tools_Math.Roll(CreatXLimit_L, CreatXLimit_R);
			} else if (stageID == 7) {
				if (Tools_Math.Roll(10) <= 3) {
					type = Aerolite.TYPE_BOSS;
					sy = Tools_Math.Roll(1, 3) * 2;
				} else if (Tools_Math.Roll(10) <= 6) {
					type = Aerolite.TYPE_L;
					sy = Tools_Math.Roll(1, 3) * 4;
				} else if (Tools_Math.Roll(10) <= 10) {
					type = Aerolite.TYPE_B;
					sy = Tools_Math.Roll(1, 3) * 5;
				}
				colNumberMin = 50;
				colNumberMax = 150;
				disyMin = 1;
				disyMax = 2;
				if (++CurColNumber >= colNumber) {
					// theCol Over,next Col
					CurColNumber = 0;
					colNumber = Tools_Math.Roll(disyMin, disyMax);
					y -= Tools_Math.Roll(colNumberMin, colNumberMax);
				}
				x = Tools_Math.Roll(CreatXLimit_L, CreatXLimit_R);
			} else if (stageID == 8) {
				if (Tools_Math.Roll(10) <= 1) {
					type = Aerolite.TYPE_BOSS;
					sy = Tools_Math.Roll(1, 2) * 3;
				} else if (Tools_Math.Roll(10) <= 3) {
					type = Aerolite.TYPE_L;
					sy = Tools_Math.Roll(1, 2) * 3;
				} else if (Tools_Math.Roll(10) <= 5) {
					type = Aerolite.TYPE_B;
					sy = Tools_Math.Roll(1, 2) * 3;
				} else if (Tools_Math.Roll(10) <= 7) {
					type = Aerolite.TYPE_M;
					sy = Tools_Math.Roll(1, 3) * 3;
				} else if (Tools_Math.Roll(10) <= 10) {
					type = Aerolite.TYPE_S;
					sy = Tools_Math.Roll(1, 5) * 4;
				}
				colNumberMin = 50;
				colNumberMax = 150;
				disyMin = 2;
				disyMax = 5;
				if (++CurColNumber >= colNumber) {
					// theCol Over,next Col
					CurColNumber = 0;
					colNumber = Tools_Math.Roll(disyMin, disyMax);
					y -= Tools_Math.Roll(colNumberMin, colNumberMax);
				}
				x = Tools_Math.Roll(CreatXLimit_L, CreatXLimit_R);
			} else if (stageID == 9) {
				if (Tools_Math.Roll(10) <= 2) {
					type = Tools_Math.Roll(2);
				} else {
					type = Aerolite.TYPE_M;
				}
				sy = Tools_Math.Roll(1, 3) * 4;
				colNumberMin = 10;
				colNumberMax = 50;
				disyMin = 2;
				disyMax = 10;
				if (++CurColNumber >= colNumber) {
					// theCol Over,next Col
					CurColNumber = 0;
					colNumber = Tools_Math.Roll(disyMin, disyMax);
					y -= Tools_Math.Roll(colNumberMin, colNumberMax);
				}
				x = Tools_Math.Roll(CreatXLimit_L, CreatXLimit_R);
			}
			// A null result is skipped, so the group can hold fewer than EachGroupNumber rocks.
			Aerolite mAerolite = Aerolite
					.CreatAerolite(type, x, y, 0, sy, 0);
			if (mAerolite != null) {
				mAeroliteList.add(mAerolite);
			}
		}
	}

	/**
	 * Background, earth and boat are always drawn first. The step-specific layer follows, and the
	 * windows are drawn last so the menus cover the game. Step 1 adds no layer of its own.
	 */
	@Override
	public void Paint(Canvas canvas, boolean isPause) {
		mBGSP.Paint(canvas, isPause);
		mEarth.Paint(canvas, isPause);
		mBoat.Paint(canvas, isPause);
		switch (mGS_Step) {
		case 0:
			// Black curtains cover the scene while step 0 opens them.
			mPaint.setColor(Color.BLACK);
			canvas.drawRect(mRectUp, mPaint);
			canvas.drawRect(mRectDown, mPaint);
			break;
		case 2:
			mMissionStart.ShowString(canvas, isPause);
			break;
		case 3:
			mMissionStart.ShowString(canvas, isPause);
			break;
		case 4:
			PaintAerolite(canvas, isPause);
			PaintBulte(canvas, isPause);
			PaintBlaster(canvas, isPause);
			PaintCaromShow(canvas, isPause);

			mPhaseHint.ShowString(canvas, isPause);

			mHpFrame.Paint(canvas, isPause);
			mHp.Paint(canvas, isPause);

			mEnergy.Paint(canvas, isPause);

			mCombo.Paint(canvas, isPause);
			break;
		case 5:
			PaintAerolite(canvas, isPause);
			PaintBulte(canvas, isPause);
			PaintBlaster(canvas, isPause);
			PaintCaromShow(canvas, isPause);

			mPhaseHint.ShowString(canvas, isPause);

			mHpFrame.Paint(canvas, isPause);
			mHp.Paint(canvas, isPause);

			mEnergy.Paint(canvas, isPause);

			mCombo.Paint(canvas, isPause);
			break;
		// Step 6 leaves out mPhaseHint, which step 5 has already started fading out.
		case 6:
			PaintAerolite(canvas, isPause);
			PaintBulte(canvas, isPause);
			PaintBlaster(canvas, isPause);
			PaintCaromShow(canvas, isPause);

			mHpFrame.Paint(canvas, isPause);
			mHp.Paint(canvas, isPause);

			mEnergy.Paint(canvas, isPause);

			mCombo.Paint(canvas, isPause);
			break;
		case 7:
			PaintAerolite(canvas, isPause);
			PaintBulte(canvas, isPause);
			PaintBlaster(canvas, isPause);
			PaintCaromShow(canvas, isPause);

			mPhaseHint.ShowString(canvas, isPause);

			mHpFrame.Paint(canvas, isPause);
			mHp.Paint(canvas, isPause);

			mEnergy.Paint(canvas, isPause);

			mCombo.Paint(canvas, isPause);
			break;
		case 8:
			PaintAerolite(canvas, isPause);
			PaintBulte(canvas, isPause);
			PaintBlaster(canvas, isPause);
			PaintCaromShow(canvas, isPause);

			mPhaseHint.ShowString(canvas, isPause);

			mHpFrame.Paint(canvas, isPause);
			mHp.Paint(canvas, isPause);

			mEnergy.Paint(canvas, isPause);

			mCombo.Paint(canvas, isPause);

			// mPaint still holds the black set in step 0, since nothing else shown changes its
			// colour.
			canvas.drawRect(mRectUp, mPaint);
			canvas.drawRect(mRectDown, mPaint);
			break;
		}
		PaintWindows(canvas, isPause);
	}

	/**
	 * Step logic runs only while unpaused, but UpdateWindows runs every frame so the option menu
	 * keeps working during a pause.
	 */
	@Override
	public void Updata(boolean isPause) {
		if (!isPause) {
			switch (mGS_Step) {
			case 1:
				// The boat is still flying in from step 0 while auto-move is on. Once it stops,
				// the body and cannon are turned back to 0 degrees over 25 frames. The step
				// advances only when both angles read exactly 0, and then the HUD begins a
				// 60-frame fade and grow.
				if (!mBoat.mBoatBody.GetAutoMove()) {
					mBoat.mBoatBody.SetAutoRotate(0, 25);
					mBoat.mCannon.mCannon.SetAutoRotate(0, 25);
					GameMain.RunWithTime(10);
					if (mBoat.mBoatBody.getDegrees() == 0
							&& mBoat.mCannon.mCannon.getDegrees() == 0) {
						mGS_Step++;
						// mMissionStart
						mMissionStart.SetFadeIn_LR(30);

						// mHp_Frame
						mHpFrame.SetAutoAlpha(255, 60);

						// mHp
						mHp.SetAutoAlpha(255, 60);
						// Grows the hp bar from the zero width set in the constructor to full
						// scale over 60 frames.
						mHp.SetAutoScale(1, 1, 60, 60);

						// mEnergyFrame
						mEnergy.mEnergyFrame.SetAutoAlpha(255, 60);
					}
				} else {
					GameMain.RunWithTime(5);
				}
				break;
			case 2:
				if (mMissionStart.IsFadeInOver()) {
					mMissionStart.SetFadeOut_LR(30);
					mGS_Step++;
				}
				break;
			case 3:
				if (mMissionStart.IsFadeOutOver()) {
					mGS_Step++;
					// Touch is enabled once the opening text has gone and play begins.
					GetControlManager().SetTouchSwitch(true);
				}
				break;
			// Sets up the stage, runs the objects through one update, then moves straight on. Step
			// 5 does not update rocks or shots, so they hold their positions while the phase hint
			// fades in.
			case 4:
				InitStageDate(mStageID);
				UpdateAerolite(isPause);
				UpdateBulte(isPause);
				UpdateBlaster(isPause);
				UpdateCaromShow(isPause);
				mBoat.Update(isPause);

				mGS_Step++;
				break;
			// Once the hint has fully faded in, it starts a 60-frame fade-out, and play (step 6)
			// begins at the same moment.
			case 5:
				if (mPhaseHint.IsFadeInOver()) {
					mPhaseHint.SetFadeOut_LR(60);
					mGS_Step++;
				}
				break;
			// Objects move first and collisions are checked afterwards, so CheckCollide sees this
			// frame's positions; the combo display updates last.
			case 6:
				UpdateCollapsar();
				UpdateAerolite(isPause);
				UpdateBulte(isPause);
				UpdateBlaster(isPause);
				UpdateCaromShow(isPause);
				mBoat.Update(isPause);

				CheckCollide(isPause);

				mCombo.Update(isPause);

				// A boat that CheckCollide has just failed stays at step 7.
				if (mGS_Step == 6 && mAeroliteList.isEmpty()) {
					// A stage ends only once enough rocks have been removed; until then, an empty
					// list brings a fresh group. With a group size of 10 and a stage count of 3,
					// for instance, the stage needs 30 removals.
					if (mDestoryedRockNumber >= LayoutDate.EachGroupNumber
							* LayoutDate.StageRockNumber[mStageID]) {
						mStageID++;
						mBulteList.clear();
						mAeroliteList.clear();
						// After the stage with id 4 is cleared, mStageID reaches 5 and Win shows
						// the end message.
						if (mStageID >= 5) {
							Win();
						} else {
							mGS_Step = 4;
							// The hint is reset to hidden so that InitStageDate in step 4 can fade
							// in the next phase number.
							mPhaseHint.SetVisibly(false);
							mPhaseHint.SetFadeOutNow();
						}
					} else {
						CreatRockGroup(mStageID);
					}
				}
				break;
			// After Win or Fail the scene keeps animating while the end message fades in; then it
			// fades out over 60 frames.
			case 7:
				UpdateAerolite(isPause);
				UpdateBulte(isPause);
				UpdateBlaster(isPause);
				UpdateCaromShow(isPause);
				mCombo.Update(isPause);
				if (mPhaseHint.IsFadeInOver()) {
					mPhaseHint.SetFadeOut_LR(60);
					mGS_Step++;
				}
				break;
			// Once the message has faded out, both curtains close by 2 pixels a frame.
			case 8:
				UpdateAerolite(isPause);
				UpdateBulte(isPause);
				UpdateBlaster(isPause);
				UpdateCaromShow(isPause);
				mCombo.Update(isPause);
				if (mPhaseHint.IsFadeOutOver()) {
					mRectUp.bottom += 2;
					mRectDown.top -= 2;
					// Closing runs from 0 to 200, past the 160 midline, so the two rects overlap
					// and leave no gap. This takes 100 frames. The win or fail screen follows.
					if (mRectUp.bottom >= 200) {
						// game over
						mBulteList.clear();
						mAeroliteList.clear();
						mBlasterList.clear();
						if (mWin) {
							GameMain.res.BGMRelease();
							mGameMain.SetGameState(GS_Define.GS_Win, false);
						} else {
							GameMain.res.BGMRelease();
							mGameMain.SetGameState(GS_Define.GS_Fail, false);
						}
					}
				}

				break;
			// Opens the curtains by 2 pixels a frame; from the 160 midline this takes 80 frames.
			// The boat and cannon are then sent together to the screen centre at y 256, so they
			// stay aligned while step 1 waits for the body to stop.
			case 0:
				// mRect Init
				GetControlManager().SetTouchSwitch(true);
				mRectUp.bottom -= 2;
				mRectDown.top += 2;
				if (mRectUp.bottom <= 0) {
					mGS_Step++;
					mBoat.mBoatBody.SetAutoMoveCenter(ScreenInfo.SCREEN_CENTER_W, 256, 0, 2);
					mBoat.mCannon.mCannon.SetAutoMoveCenter(ScreenInfo.SCREEN_CENTER_W, 256, 0, 2);
				}
				break;
			}
		}

		UpdateWindows(isPause);
	}

	private void OpenCollapsar() {
	}

	private void CloseCollapsar() {
	}

	private void UpdateCollapsar() {
	}

	/**
	 * Input counts only from step 4 on. While the finger is down, the cannon follows the touch
	 * point and starts charging once. On release, charging stops and one shot is fired. A fling
	 * aims along the fling speed and uses the pierce shot if it is unlocked; a plain release aims
	 * at the release point and uses a normal shot.
	 */
	@Override
	public void ProcControl(ControlManager controlManager, float x, float y) {
		if (mGS_Step >= 4) {
			if (controlManager.GetDeviceType() == ControlManager.DeviceType_Screen) {
				if (controlManager.IsClick()) {
					if (mEnergy.mEnergyFrame.getRect().contains((int) x, (int) y)) {
					}
				} else if (controlManager.IsDoubleClick()) {
				} else if (controlManager.IsFling()) {
				}
				if (controlManager.mIsDown) {
					// The aim angle is atan(dx / dy) in degrees, then negated. A touch 50 px right
					// of and 50 px below the cannon gives tan 1, which is 45 degrees, so
					// SetCannonDegree(-45). A dy of 0 makes the float quotient infinite, and atan
					// turns that into ±90 degrees.
					float disx = x - mBoat.mCannon.mCannon.GetCenterX();
					float disy = y - mBoat.mCannon.mCannon.GetCenterY();
					float tan = disx / disy;
					float degree = (float) Math.atan(tan);
					degree = (float) Math.toDegrees(degree);
					mBoat.SetCannonDegree(-degree);
					mBoat.mCannon.UpdateEffectAccumulationPos();
					if (!mBoat.mCannon.mIsAccumulation) {
						mBoat.mCannon.StartAccumulation();
					}
				} else {
					if (mBoat.mCannon.mIsAccumulation) {
						mBoat.mCannon.StopAccumulation();
					}

					if (controlManager.IsFling()) {
						float tan = controlManager.GetFlingSpeedX()
								/ controlManager.GetFlingSpeedY();
						float degree = (float) Math.atan(tan);
						degree = (float) Math.toDegrees(degree);
						mBoat.SetCannonDegree(-degree);
						Bulte mBulte = null;
						if (mBoat.mCannon.mIsPierceUnlock) {
							mBulte = mBoat.Shoot(Cannon.Butle_Type_Pierce);
						} else {
							mBulte = mBoat.Shoot(Cannon.Butle_Type_Normal);
						}
						// Shoot can return null, in which case no shot is added and RunWithTime is
						// not called.
						if (mBulte != null) {
							mBulteList.add(mBulte);
							GameMain.RunWithTime(30);
						}
					} else {
						float disx = x - mBoat.mCannon.mCannon.GetCenterX();
						float disy = y - mBoat.mCannon.mCannon.GetCenterY();
						float tan = disx / disy;
						float degree = (float) Math.atan(tan);
						degree = (float) Math.toDegrees(degree);
						mBoat.SetCannonDegree(-degree);
						Bulte mBulte = mBoat.Shoot(Cannon.Butle_Type_Normal);
						if (mBulte != null) {
							mBulteList.add(mBulte);
							GameMain.RunWithTime(30);
						}
					}
				}
			}
		}
	}

	/**
	 * For each rock on screen, contact with the boat is checked first, then contact with each
	 * shot. The loops change the lists while walking them, so after each removal the index is
	 * stepped back and the size is re-read. Otherwise the element that moves into the freed slot
	 * would be skipped.
	 */
	public void CheckCollide(boolean isPause) {

		int size = mAeroliteList.size();
		int sizeBulte = mBulteList.size();
		for (int i = 0; i < size; i++) {
			boolean mBreak = false;
			Aerolite mAerolite = mAeroliteList.get(i);
			if (!mAerolite.CheckIsInScreen()) {
				continue;
			}
			int type = mAerolite.GetType();
			if (mBoat.IsCollide(mAerolite)) {
				mAerolite.Blast(mBlasterList, type);
				mAerolite.Destroyed(mAeroliteList);
				// A true result is treated as the boat's end: the hp bar is hidden, explosions are
				// spawned and Fail switches to step 7. The loop still finishes this frame.
				if (mBoat.BeAttacked(mAerolite)) {
					mHp.setVisible(false);
					BoatBlaster();
					Fail();
				}
				UpdateBoatHp();
				mAeroliteList.remove(i);
				i--;
				size = mAeroliteList.size();
				mDestoryedRockNumber++;
			} else {
				for (int n = 0; n < sizeBulte; n++) {
					Bulte mBulte = mBulteList.get(n);
					if (Collide.Check_IsCollide(mBulte.GetBlockCircularity(),
							mAerolite.GetBlockCircularity())) {
						mBulte.Collide(mAerolite);
						if (mAerolite.BeAttacked(mBulte)) {
							mAerolite.Blast(mBlasterList, type);
							mAerolite.Destroyed(mAeroliteList);
							// Each kill by a shot other than Sub_Level1 raises the combo by one.
							// The combo display opens on the first such kill and then shows the
							// running count.
							if (mBulte.mType != Bulte.Sub_Level1) {
								this.mBoat.mCannon.mCombo++;
								if (mCombo.IsOpen()) {

								} else {
									mCombo.Open();
								}
								mCombo.SetFontContent("Combo "
										+ mBoat.mCannon.mCombo);
							}
							// Energy scales with rock type and the current combo: a type 2 rock at
							// combo 4 gives (2 + 1) * 4 = 12. A Sub_Level1 bullet leaves the combo
							// unchanged, so its kill at combo 0 adds no energy.
							int energyValue = (type + 1)
									* mBoat.mCannon.mCombo;
							mEnergy.IncreaseEnergy(energyValue);
							if (mEnergy.IsFull()) {
								// it is full , cannon can UpGrade
								if (mBoat.mCannon
										.UpGradeByEnergy(mCaromShowList)) {
									// Spending a full bar zeroes the energy and raises the cap by
									// 100, so each upgrade needs 100 more than the last; a cap of
									// 300, for example, becomes 400.
									mEnergy.IncreaseEnergy(-mEnergy.EnergyMax);
									mEnergy.mEnergyValue = 0;
									mEnergy.EnergyMax += 100;
									// close mCombo
									mCombo.Close();
								}
							}

							mAeroliteList.remove(i);
							i--;
							size = mAeroliteList.size();
							mDestoryedRockNumber++;
							// The rock has been removed, so mBreak stops testing further shots
							// against it.
							mBreak = true;
						} else {
							// A shot that hits without killing plays the hit sound and leaves a
							// pierce spark at the shot's centre.
							GameMain.res.PlaySFX(GR.SFX_Hit);
							CreatBlaster(Blaster.TYPE_Pierce, mBulte.GetBlockCircularity().mCenterX,
									mBulte.GetBlockCircularity().mCenterY);
						}
						if (mBulte.mIsBlaster) {
							mBulte.Blaster(mBulteList, mBulte.mBlasterLevel);
						}
						// A bullet stays in play until its pierce count reaches zero. n and
						// sizeBulte are corrected after removal so the loop continues with the
						// following bullet.
						if (mBulte.mPierceNumber == 0) {
							mBulteList.remove(n);
							n--;
							sizeBulte = mBulteList.size();
						}
						if (mBreak) {
							break;
						}
					}
				}
			}
		}
	}

	@Override
	public void Release() {
	}

	@Override
	public void SurfaceDestroyed() {
		// Music is paused here and resumed in SurfaceResume only when the music setting is on,
		// matching whether a track was playing.
		if(SaveDate.IsMusicOn())GameMain.res.BGMPause();
	}

	@Override
	public void SurfaceResume() {
		if(SaveDate.IsMusicOn())GameMain.res.BGMUnPause();
	}

	/**
	 * Returns without action when mGS_Step is negative. Otherwise it closes every shown window and
	 * lifts both the game pause and the graphics pause.
	 */
	@Override
	public void CloseOptionMenu() {
		if(mGS_Step<0)return;
		int size = mWindowsList_Show.size();
		for (int i = 0; i < size; i++) {
			mWindowsList_Show.get(i).SetClose();
		}
		mGameMain.SetGamePause(false);
		mGameMain.SetGameGraphicPause(false);
	}

	StringSP mMissionStart;

	Sprite mBGSP;
	Sprite mEarth;
	int mBgmValue;

	/**
	 * Closes whatever windows are showing, opens the main menu, and pauses both game logic and
	 * drawing until CloseOptionMenu runs.
	 */
	@Override
	public void OpenOptionMenu() {
		if(mGS_Step<0)return;
		int size = mWindowsList_Show.size();
		for (int i = 0; i < size; i++) {
			mWindowsList_Show.get(i).SetClose();
		}
		OpenWindow(mWin_MainMenu, false);
		mWin_MainMenu.SetOpen();
		mGameMain.SetGamePause(true);
		mGameMain.SetGameGraphicPause(true);
	}

	@Override
	public boolean CheckIsOptionMenuOpen() {
		// Reports the menu as open by looking up its window title.
		return CheckWindowWithTitleIsOpened(Win_Title_MainMenu);
	}

	Win_Menu mWin_MainMenu;
	static String Win_Title_MainMenu = "OptionMenu";
	Win_Option mWin_Option;
	static String Win_Title_Option = "Option";
	Win_Exit mWin_Exit;
	static String Win_Title_Exit = "Exit";
	Win_About mWin_About;
	static String Win_Title_About = "About";
	Win_Help mWin_Help;
	static String Win_Title_Help = "Help";
	Win_Community mWin_Community;

	static String Win_Title_Community = "Community";

	RectF mRectUp;
	RectF mRectDown;
	Paint mPaint;

	long mTime;

	private int mStageID;

	// PHASE hint
	StringSP mPhaseHint;
	float x;
	float y;
	float z;

	Sprite mHpFrame;
	Sprite mHp;

	System_Energy mEnergy;
	System_Combo mCombo;

	/**
	 * Set by Fail or Win and read in step 8 to choose the next game state.
	 */
	boolean mWin;

	/**
	 * Called from CheckCollide in the middle of step 6 and jumps straight to step 7. The message
	 * is centred within 240 pixels, and the hp, energy and combo displays shrink to nothing over
	 * 20 frames.
	 */
	public void Fail() {
		mGS_Step = 7;

		mPhaseHint.ChangeStringContent("MISSION FAIL!");
		mPhaseHint.SetEachCharPos(mPhaseHint.GetStringPosFor(0, ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 240,
				1, 1));
		mPhaseHint.SetVisibly(false);
		mPhaseHint.SetFadeOutNow();
		mPhaseHint.SetFadeIn_LR(30);

		// mHp_Frame
		mHpFrame.SetAutoScale(0, 0, 20, 20);
		// mHp
		mHp.SetAutoScale(0, 0, 20, 20);

		// mEnergyFrame
		mEnergy.mEnergyFrame.SetAutoScale(0, 0, 20, 20);
		mEnergy.mEnergy.SetAutoScale(0, 0, 20, 20);
		mCombo.Close();
		mWin = false;
	}

	/**
	 * Like Fail, this jumps to step 7 with a fading message, but the HUD keeps its scale. The two
	 * arrays are passed to the layout overload of GetStringPosFor.
	 */
	public void Win() {
		mGS_Step = 7;

		int[] mnumber = { 16, 21 };
		int[] type = new int[2];
		mPhaseHint.ChangeStringContent("CONGRATULATION! YOU SAVED OUR EARTH! ");
		mPhaseHint.SetEachCharPos(mPhaseHint.GetStringPosFor(mnumber, type,
				ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 240, 1, 1));
		mPhaseHint.SetVisibly(false);
		mPhaseHint.SetFadeOutNow();
		mPhaseHint.SetFadeIn_LR(30);

		mWin = true;
	}

	/**
	 * Spawns five explosions at the boat: three on its centre line, 100 pixels apart, and two more
	 * 30 pixels above and below the centre line, 297 pixels to the right. CreatBlaster drops any
	 * beyond its cap of 20.
	 */
	public void BoatBlaster() {
		CreatBlaster(Blaster.TYPE_S, mBoat.mBoatBody.GetCenterX(),
				mBoat.mBoatBody.GetCenterY());
		CreatBlaster(Blaster.TYPE_S, mBoat.mBoatBody.GetCenterX() - 100,
				mBoat.mBoatBody.GetCenterY());
		CreatBlaster(Blaster.TYPE_S, mBoat.mBoatBody.GetCenterX() + 100,
				mBoat.mBoatBody.GetCenterY());
		CreatBlaster(Blaster.TYPE_S, mBoat.mBoatBody.GetPosX() + 297,
				mBoat.mBoatBody.GetCenterY() - 30);
		CreatBlaster(Blaster.TYPE_S, mBoat.mBoatBody.GetCenterX() + 297,
				mBoat.mBoatBody.GetCenterY() + 30);
	}
	
	
	

	/*
	 * ************ Aerolite *******
	 */
	List<Aerolite> mAeroliteList;

	/**
	 * Off-screen rocks are not advanced here; PaintAerolite moves their Stone instead so they can
	 * fall into view. A rock that is off screen and either moving upward or below the bottom edge
	 * is removed and counted toward the stage quota.
	 */
	public void UpdateAerolite(boolean isPause) {
		int size = mAeroliteList.size();
		for (int i = 0; i < size; i++) {
			Aerolite mAerolite = mAeroliteList.get(i);
			if (!mAerolite.CheckIsInScreen()) {
				if (mAerolite.Stone.GetSpeedY() < 0
						|| mAerolite.Stone.GetPosY() > ScreenInfo.SCREEN_H) {
					mAeroliteList.remove(i);
					i--;
					size = mAeroliteList.size();
					mDestoryedRockNumber++;
				}
				continue;
			}
			mAerolite.Update(isPause);
			// A rock with no sideways speed gets one: t/4 toward the centre when it is at or
			// beyond a spawn limit, otherwise 0 to 5 quarters with a random sign. For example, t =
			// 6 at the left limit gives 1.5. A middle draw of 0 leaves the speed at 0, so the
			// check repeats on the next update.
			if (mAerolite.Stone.GetSpeedX() == 0) {
				int t = Tools_Math.Roll(1, 10);
				float sx = (float) t / 4;
				if (mAerolite.Stone.GetCenterX() <= CreatXLimit_L) {
					sx = (float) t / 4;
				} else if (mAerolite.Stone.GetCenterX() >= CreatXLimit_R) {
					sx = -(float) t / 4;
				} else {
					t = Tools_Math.Roll(0, 5);
					sx = (float) t / 4;
					if (Tools_Math.Roll(10) < 5) {
						sx = -sx;
					}
				}
				mAerolite.Stone.SetSpeedX(sx);
			}
		}
	}

	public void PaintAerolite(Canvas canvas, boolean isPause) {
		int size = mAeroliteList.size();
		for (int i = 0; i < size; i++) {
			Aerolite mAerolite = mAeroliteList.get(i);
			// Off-screen rocks are moved here but not drawn, which is how rocks spawned above the
			// screen come into view.
			if (!mAerolite.CheckIsInScreen()) {
				mAerolite.Stone.Update(isPause);
				continue;
			}
			mAerolite.Paint(canvas, isPause);
		}
	}

	public boolean AeroliteListCheckIsFull() {
		return !(mAeroliteList.size() < 200);
	}

	/*
	 * ************ Blaster*******
	 */

	List<Blaster> mBlasterList;

	/**
	 * Removes each explosion once its animation has stopped playing.
	 */
	public void UpdateBlaster(boolean isPause) {
		int size = mBlasterList.size();
		for (int i = 0; i < size; i++) {
			Blaster mBlaster = mBlasterList.get(i);
			if (!mBlaster.Stone.GetAnimationPlayer().GetisPlaying()) {
				mBlasterList.remove(i);
				i--;
				size = mBlasterList.size();
			}
		}
	}

	public void PaintBlaster(Canvas canvas, boolean isPause) {
		int size = mBlasterList.size();
		for (int i = 0; i < size; i++) {
			Blaster mBlaster = mBlasterList.get(i);
			mBlaster.Paint(canvas, isPause);
		}
	}

	public boolean BlasterListCheckIsFull() {
		// Caps explosions at 20, and CreatBlaster checks this before adding one.
		return !(mBlasterList.size() < 20);
	}

	/**
	 * Adds nothing when the list is full or the factory returns null.
	 */
	public void CreatBlaster(int type, float x, float y) {
		if (BlasterListCheckIsFull()) {
			return;
		}
		Blaster mBlaster = Blaster.CreatBlaster(type, x, y);
		if (mBlaster != null) {
			mBlasterList.add(mBlaster);
		}
	}

	// bulte

	List<Bulte> mBulteList;

	/**
	 * Moves each shot and drops it once its rectangle no longer overlaps the screen rectangle.
	 */
	public void UpdateBulte(boolean isPause) {
		int size = mBulteList.size();
		for (int i = 0; i < size; i++) {
			Bulte mBulte = mBulteList.get(i);
			mBulte.Update(isPause);
			if (!Rect.intersects(Config_UI.mScreenRect, mBulte.mbulte.getRect())) {
				// A bullet that leaves the screen without having hit anything breaks the combo,
				// except for Sub_Level1 bullets.
				if (!mBulte.mIsHited && mBulte.mType != Bulte.Sub_Level1) {
					mBoat.mCannon.mCombo = 0;
					mCombo.Close();
				}
				mBulteList.remove(i);
				i--;
				size = mBulteList.size();
			}
		}
	}

	public void PaintBulte(Canvas canvas, boolean isPause) {
		int size = mBulteList.size();
		for (int i = 0; i < size; i++) {
			mBulteList.get(i).Paint(canvas, isPause);
		}
	}

	public boolean BulteListCheckIsFull() {
		return !(mBulteList.size() < 128);
	}

	/**
	 * The cast makes the ratio fractional, so 30 hp of 100 gives 0.3 rather than 0. Any running
	 * scale animation, such as the 60-frame grow from step 1, is ended first so the new target
	 * takes over; the bar reaches it in 10 frames.
	 */
	public void UpdateBoatHp() {
		// mHp
		float scale = (float) this.mBoat.mHP / this.mBoat.mHPMax;
		mHp.EndAutoScale();
		mHp.SetAutoScale(scale, 1, 10, 1);
	}

	/*
	 * ************ CaromShow *******
	 */

	List<StringSP> mCaromShowList;

	/**
	 * Removes combo messages whose fade-out has finished. UpgradeByEnergy adds entries to this
	 * list from CheckCollide.
	 */
	public void UpdateCaromShow(boolean isPause) {
		int size = mCaromShowList.size();
		for (int i = 0; i < size; i++) {
			if (mCaromShowList.get(i).IsFadeOutOver()) {
				mCaromShowList.remove(i);
				i--;
				size = mCaromShowList.size();
			}
		}
	}

	public void PaintCaromShow(Canvas canvas, boolean isPause) {
		int size = mCaromShowList.size();
		for (int i = 0; i < size; i++) {
			mCaromShowList.get(i).ShowString(canvas, isPause);
		}

	}

	public boolean CaromShowListCheckIsFull() {
		// True once 10 or more messages are held.
		return !(mCaromShowList.size() < 10);
	}

}
