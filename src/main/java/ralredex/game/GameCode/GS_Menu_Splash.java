/*
 * Runs the opening splash screen. The constructor starts the splash music and builds the pieces: a
 * scrolling background, two layers of falling rocks, the earth, the ship, the black bars and the
 * text. Then Updata moves mGS_Step forward from 0 to 3. First the ship crosses the screen, then
 * the bars open, then the title and the pulsing prompt appear, and last the title slides up. Paint
 * draws the same state for the current step. Touch input stays off until the bars have opened.
 * After that, ProcControl sets mStatGame on any touch, and Updata then closes the bars, releases
 * the music and switches to the playing state.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import ralredex.game.Frame.ControlManager;
import ralredex.game.Frame.GameMain;
import ralredex.game.Frame.GameState;
import ralredex.game.Tools.StringSP;
import ralredex.game.Tools.Tools_Math;
import ralredex.game.lib.Graphics.G2D.BackGroudManager;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.ScreenManage;
import ralredex.game.lib.Graphics.G2D.Sprite;
import ralredex.game.lib.Graphics.G2D.Tanimationmanager_Alpha;
import ralredex.game.platform.System_Time;

//游戏开始画面
public class GS_Menu_Splash extends GameState {

	//画面步数 mGS_Step
	//0:飞船飞入,1:上下移动,2:背景星雾,3:飞船飞过
	long time;

	/**
	 * Set only by ProcControl. In steps 2 and 3 it makes Updata fade out the text and close the
	 * bars.
	 */
	boolean mStatGame;// 开始游戏

	StringSP mStart;
	StringSP mTitle;

	BackGroudManager mBG;

	/**
	 * The back layer is drawn under the earth and mRockList_F over it. The front rocks fall faster
	 * (vertical speed Roll(2, 4) rather than Roll(1, 2)) and shrink against the screen height
	 * rather than against 220.
	 */
	List<Sprite> mRockList;//陨石
	List<Sprite> mRockList_F;//陨石

	Sprite mEarth;// 地球
	Sprite mBulte;// 飞船

	Paint mPaint;// 画笔;

	/**
	 * At first the two bars cover the top half and the bottom half, so together they black out the
	 * whole screen. Step 1 pulls them apart, leaving a visible band between them.
	 */
	RectF mRectUp;// 遮挡的矩形
	RectF mRectDown;// 遮挡的矩形

	/**
	 * Created stopped. It starts when the bars finish opening, and from then on Updata advances it
	 * and hands it to mStart again each update, so the prompt pulses.
	 */
	Tanimationmanager_Alpha mAlpha;

	ScreenManage mScreenManage;

	public GS_Menu_Splash(Context context, GameMain gamemain) {
		super(context, gamemain);

		// The music plays from construction on. It is released just before the switch to the
		// playing state.
		GameMain.res.BGMLoadMusic(GR.BGM_Splash);
		GameMain.res.BGMPlay();

		// Touch stays off so the intro can't be skipped. It is switched on at the end of step 1.
		GetControlManager().SetTouchSwitch(false);
		mStatGame = false;

		mStart = new StringSP("Touch Screen To Start",
				GameMain.res.mFont_Bitmap_Computer,
				GameMain.res.mFont_CharList_Computer);
		mStart.SetEachCharPos(mStart.GetStringPosFor(0, ScreenInfo.SCREEN_CENTER_W, 285.0f, ScreenInfo.SCREEN_W,
				1.0f, 1.0f));

		mTitle = new StringSP("A.D.2012", GameMain.res.mFont_Bitmap_Station,
				GameMain.res.mFont_CharList_Station);
		mTitle.SetEachCharPos(mTitle.GetStringPosFor(0, ScreenInfo.SCREEN_CENTER_W, 100.0f, ScreenInfo.SCREEN_W,
				1.0f, 1.0f));
		// The title starts hidden and fully faded out, so SetFade In_All at the end of step 1
		// brings it in from nothing.
		mTitle.SetVisibly(false);
		mTitle.SetFadeOutNow();

		// 背景图
		mBG = new BackGroudManager(GameMain.res.mSplash_BG);
		mBG.SetFollowScreen(true);
		mBG.setMOverEnable(true);
		mBG.setMRepeatEnable(true);
		mBG.SetPos(0.0f, 0.0f);

		// 陨石
		mRockList = new ArrayList<Sprite>(5); 
		Sprite sp = null;
		// Each rock's picture is picked by one roll: below 3 gives a small rock, 3 to 4 a medium
		// one, and 5, 6 and 7 each give one of the larger kinds. Rocks start at y -100, above the
		// top edge, at a random x.
		for (int i = 0; i < 5; i++) {
			int typeid = Tools_Math.Roll(7);
			sp = null;
			if (typeid < 3) { //小陨石
				sp = new Sprite(GameMain.res.mAerolite_S);
			} else if (typeid < 5) { //中陨石
				sp = new Sprite(GameMain.res.mAerolite_MD);
			} else if (typeid == 5) {//中毁灭
				sp = new Sprite(GameMain.res.mAerolite_BD);
			} else if (typeid == 6) {//大毁灭
				sp = new Sprite(GameMain.res.mAerolite_LD);
			} else if (typeid == 7) {//巨毁灭
				sp = new Sprite(GameMain.res.mAerolite_BossD);
			}
			sp.SetCenterPos(Tools_Math.Roll(0, ScreenInfo.SCREEN_W), -100.0f);
			float degrees;
			// Roll 0 spins the rock one way through 3600 degrees and roll 1 the other way. Any
			// other roll gives no spin.
			int fr = Tools_Math.Roll(2);
			if (fr == 0) {
				degrees = 3600.0f;
			} else if (fr == 1) {
				degrees = -3600.0f;
			} else if (fr == 2) {
				degrees = 0.0f;
			} else {
				degrees = 0.0f;
			}
			sp.SetAutoRotateWithFixSpeed(degrees, Tools_Math.Roll(0, 2));

			// Rocks that spawn at x 100 or less drift right, and those at x 380 or more drift
			// left, so both head inward. For example, spawn x 50 with roll 6 gives +1.5. Rocks
			// between those limits get a smaller drift, Roll(0, 5) / 4, with a random sign.
			float x = Tools_Math.Roll(1, 10) / 4.0f;
			if (sp.GetCenterX() <= 100) {
			} else if (sp.GetCenterX() >= 380) {
				x = -x;
			} else {
				x = Tools_Math.Roll(0, 5) / 4.0f;
				int r = Tools_Math.Roll(10);
				if (r < 5) {
					x = -x;
				}
			}
			sp.SetSpeed(x, Tools_Math.Roll(1, 2));

			mRockList.add(sp);
		}// for
		// Built exactly like the back layer except for the vertical speed.
		mRockList_F = new ArrayList<Sprite>(5);
		for (int i = 0; i < 5; i++) {
			int typeid = Tools_Math.Roll(7);
			sp = null;
			if (typeid < 3) { //小陨石
				sp = new Sprite(GameMain.res.mAerolite_S);
			} else if (typeid < 5) { //中陨石
				sp = new Sprite(GameMain.res.mAerolite_MD);
			} else if (typeid == 5) {//中毁灭
				sp = new Sprite(GameMain.res.mAerolite_BD);
			} else if (typeid == 6) {//大毁灭
				sp = new Sprite(GameMain.res.mAerolite_LD);
			} else if (typeid == 7){//巨毁灭
				sp = new Sprite(GameMain.res.mAerolite_BossD);
			}
			sp.SetCenterPos(Tools_Math.Roll(0, ScreenInfo.SCREEN_W), -100.0f);
			float degrees;
			int fr = Tools_Math.Roll(2);
			if (fr == 0) {
				degrees = 3600.0f;
			} else if (fr == 1) {
				degrees = -3600.0f;
			} else if (fr == 2) {
				degrees = 0.0f;
			} else {
				degrees = 0.0f;
			}
			sp.SetAutoRotateWithFixSpeed(degrees, Tools_Math.Roll(0, 2));

			float x = Tools_Math.Roll(1, 10) / 4.0f;
			if (sp.GetCenterX() <= 100) {
			} else if (sp.GetCenterX() >= 380) {
				x = -x;
			} else {
				x = Tools_Math.Roll(0, 5) / 4.0f;
				int r = Tools_Math.Roll(10);
				if (r < 5) {
					x = -x;
				}
			}
			sp.SetSpeed(x, Tools_Math.Roll(2, 4));

			mRockList_F.add(sp);
		}// for

		// 底图
		mEarth = new Sprite(GameMain.res.mSplash_Earth);
		mEarth.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 230.0f);

		// 飞船
		mBulte = new Sprite(GameMain.res.mSplash_Bulte);
		// The ship starts right of the screen at x 500 and moves left at 20. Step 0 ends once it
		// passes x -500, after it has travelled 1000 units.
		mBulte.SetCenterPos(500.0f, ScreenInfo.SCREEN_CENTER_H);
		mBulte.SetSpeedX(-20.0f);

		mPaint = new Paint();
		mPaint.setTextSize(15);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);

		mRectUp = new RectF(0.0f, 0.0f, ScreenInfo.SCREEN_W, ScreenInfo.SCREEN_CENTER_H);
		mRectDown = new RectF(0.0f, ScreenInfo.SCREEN_CENTER_H, ScreenInfo.SCREEN_W, ScreenInfo.SCREEN_H);

		mAlpha = new Tanimationmanager_Alpha(0.0f, 255.0f, mGameMain.mCurFrame,
				25);
		mAlpha.Stop();
		mStart.SetAlphaAnimation(mAlpha);

		// The horizontal limits are huge, so the eased move ordered in step 1 toward x 1000000 can
		// keep going through steps 1 to 3.
		mScreenManage = new ScreenManage(-1000000, 0, 1000000, ScreenInfo.SCREEN_H, 0.0f, 0.0f);
	}

	@Override
	public void Paint(Canvas canvas, boolean IsPause) {
		// The draw order sets the layering: background, back rocks, earth, front rocks, then the
		// bars and the step's overlay last. Everything outside the band between the bars stays
		// black.
		mBG.Paint(canvas, IsPause);

		if(mGS_Step >= 3)
		{	
			int size = mRockList.size();
			for (int i = 0; i < size; i++) {
				mRockList.get(i).Paint(canvas, IsPause);
			}
		}
		mEarth.Paint(canvas, IsPause);

		if(mGS_Step >= 3)
		{	
			int size = mRockList_F.size();
			for (int i = 0; i < size; i++) {
				mRockList_F.get(i).Paint(canvas, IsPause);
			}
		}

		switch (mGS_Step) {
		// The ship is drawn after the bars so that it shows on top of the all-black screen.
		case 0:
			// 飞船飞入
			// 画矩形（遮上下画面，留中间画面）
			mPaint.setColor(Color.BLACK);
			canvas.drawRect(mRectUp, mPaint); // 矩形区域
			canvas.drawRect(mRectDown, mPaint); // 矩形区域
			mPaint.setARGB(180, 100, 100, 255);
			mBulte.Paint(canvas, IsPause);
			break;
		case 1:// 上下移动
			// 画矩形（遮上下画面，留中间画面）
			mPaint.setColor(Color.BLACK);
			canvas.drawRect(mRectUp, mPaint); // 矩形区域
			canvas.drawRect(mRectDown, mPaint); // 矩形区域
			break;
		case 2:
			// 背景星雾
			// 画矩形（遮上下画面，留中间画面）
			mPaint.setColor(Color.BLACK);
			canvas.drawRect(mRectUp, mPaint); // 矩形区域
			canvas.drawRect(mRectDown, mPaint); // 矩形区域

			// The text is drawn after the bars, so it shows even where a bar covers it.
			mStart.ShowString(canvas, IsPause);
			mTitle.ShowString(canvas, IsPause);
			break;
		case 3:
			// 飞船飞过 陨石下落
			// 画矩形（遮上下画面，留中间画面）
			mPaint.setColor(Color.BLACK);
			canvas.drawRect(mRectUp, mPaint); // 矩形区域
			canvas.drawRect(mRectDown, mPaint); // 矩形区域

			mStart.ShowString(canvas, IsPause);
			mTitle.ShowString(canvas, IsPause);
			break;
		default:
			break;
		}
	}

	@Override
	public void Updata(boolean IsPause) {
		// Rocks move from step 1 onward but are drawn only from step 3. By the time they appear
		// they are already spread across the screen.
		if (mGS_Step > 0) {
			int size = mRockList.size();
			for (int i = 0; i < size; i++) {
				Sprite fp = mRockList.get(i);
				// Back rocks shrink as they fall, and the result is clamped to [0, 1]. At the
				// spawn height y -100, 1 + 100/220 ≈ 1.45 is clamped to 1. At y 110 the scale is
				// 0.5, and from y 220 down it is 0.
				float scale = 1.0f - fp.GetCenterY() / 220.0f;
				if (scale > 1.0f)
					scale = 1.0f;
				else if (scale < 0.0f)
					scale = 0.0f;
				fp.SetScale(scale, scale);
				fp.setScale_Center_Y(-(fp.GetSizeH() / 2.0f));
				// A rock that has fallen below the bottom edge is reused. Its rotation is cleared
				// and it gets a new position, spin and speed by the same rules as in the
				// constructor.
				if (fp.GetCenterY() > ScreenInfo.SCREEN_H) {
					fp.EndAutoRotate();
					fp.setDegrees(0.0f);
					fp.SetCenterPos(Tools_Math.Roll(0, ScreenInfo.SCREEN_W), -100.0f);
					float degrees;
					int fr = Tools_Math.Roll(2);
					if (fr == 0) {
						degrees = 3600.0f;
					} else if (fr == 1) {
						degrees = -3600.0f;
					} else if (fr == 2) {
						degrees = 0.0f;
					} else {
						degrees = 0.0f;
					}
					fp.SetAutoRotateWithFixSpeed(degrees, Tools_Math
							.Roll(0, 2));

					float x = Tools_Math.Roll(1, 10) / 4.0f;
					if (fp.GetCenterX() <= 100) {
					} else if (fp.GetCenterX() >= 380) {
						x = -x;
					} else {
						x = Tools_Math.Roll(0, 5) / 4.0f;
						int r = Tools_Math.Roll(10);
						if (r < 5) {
							x = -x;
						}
					}
					fp.SetSpeed(x, Tools_Math.Roll(1, 2));
				}
			}// for

			size = mRockList_F.size();
			for (int i = 0; i < size; i++) {
				Sprite fp = mRockList_F.get(i);
				// Front rocks shrink over the whole screen height, so a rock halfway down is drawn
				// at 0.5.
				float scale = 1.0f - fp.GetCenterY() / ScreenInfo.SCREEN_H;
				if (scale > 1.0f)
					scale = 1.0f;
				else if (scale < 0.0f)
					scale = 0.0f;
				fp.SetScale(scale, scale);
				if (fp.GetCenterY() > ScreenInfo.SCREEN_H) {
					fp.EndAutoRotate();
					fp.setDegrees(0.0f);
					fp.SetCenterPos(Tools_Math.Roll(0, ScreenInfo.SCREEN_W), -100.0f);
					float degrees;
					int fr = Tools_Math.Roll(2);
					if (fr == 0) {
						degrees = 3600.0f;
					} else if (fr == 1) {
						degrees = -3600.0f;
					} else if (fr == 2) {
						degrees = 0.0f;
					} else {
						degrees = 0.0f;
					}
					fp.SetAutoRotateWithFixSpeed(degrees, Tools_Math
							.Roll(0, 2));

					float x = Tools_Math.Roll(1, 10) / 4.0f;
					if (fp.GetCenterX() <= 100) {
					} else if (fp.GetCenterX() >= 380) {
						x = -x;
					} else {
						x = Tools_Math.Roll(0, 5) / 4.0f;
						int r = Tools_Math.Roll(10);
						if (r < 5) {
							x = -x;
						}
					}
					fp.SetSpeed(x, Tools_Math.Roll(2, 4));
				}
			}// for
		}
		// 0:飞船飞入,1:上下移动,2:背景星雾,3:飞船飞过
		switch (mGS_Step) {
		case 0:
			// 飞船飞入
			if (mBulte.GetPosX() < -500.0f) {
				mBulte.SetSpeedX(0.0f);
				mBulte.setVisible(false);
				mGS_Step++;
				mScreenManage.Order_EasyMoveToPoint(1000000.0f, 0.0f, 0.5f);
			}
			break;
		case 1:
			// 上下移动
			mScreenManage.Update();
			// Each bar pulls back 2 per update. When the top bar's bottom edge reaches 70, the
			// title shows, the prompt pulse starts, the step timer is stamped and touch is
			// switched on.
			mRectUp.bottom -= 2;// 上移
			mRectDown.top += 2;// 下移
			if (mRectUp.bottom <= 70.0f) {
				mAlpha.Start();
				mTitle.SetVisibly(true);
				mTitle.SetFadeIn_All(20.0f);
				mGS_Step++;
				time = System_Time.GetElapsedRealtime();
				GetControlManager().SetTouchSwitch(true);
			}
			break;
		case 2:
			// 背景星雾
			mScreenManage.Update();
			// After a touch, the bars close 4 per update. When the top bar's bottom edge reaches
			// 200, the music is released and the game goes to the playing state.
			if (mStatGame) {
				mStart.SetFadeOut_All(30.0f);
				mTitle.SetFadeOut_All(30.0f);
				mRectUp.bottom += 4.0f;// 下移
				mRectDown.top -= 4.0f;// 上移
				if (mRectUp.bottom >= 200.0f) {
					GameMain.res.BGMRelease();
					mGameMain.SetGameState(GS_Define.GS_PLAYING, false);
				}
			} 

			else {
				mAlpha.Updata();
				mStart.SetAlphaAnimation(mAlpha);
			}
			// This 2000 ms timer runs whether or not the screen has been touched. It moves the
			// title up to y 35 and starts step 3.
			if (System_Time.GetElapsedRealtime() - time > 2000) {
				mTitle.SetEachCharPosAutoMove(mTitle.GetStringPosFor(0,
				 ScreenInfo.SCREEN_CENTER_W, 35.0f, 400.0f, 1.0f, 1.0f), 1.0f, 1.0f);//自动移动
				time = System_Time.GetElapsedRealtime();
				mGS_Step++;
			}
			break;
		case 3:
			// 飞船飞过
			mScreenManage.Update();
			// Step 3 repeats step 2's touch handling without the timer, so a touch made here ends
			// the splash the same way.
			if (mStatGame) {
				mStart.SetFadeOut_All(30.0f);
				mTitle.SetFadeOut_All(30.0f);
				mRectUp.bottom += 4.0f;// 下移
				mRectDown.top -= 4.0f;// 上移
				if (mRectUp.bottom >= 200.0f) {
					GameMain.res.BGMRelease();
					mGameMain.SetGameState(GS_Define.GS_PLAYING, false);
				}
			} 
			else {
				mAlpha.Updata();
				mStart.SetAlphaAnimation(mAlpha);
			}		
			break;
		default:
			break;
		}
	}

	
	@Override
	public void ProcControl(ControlManager cm, float x, float y) {
		// Any motion event counts as the start signal, and the touch coordinates are ignored.
		if (GetControlManager().mMotionEvent != null) {
			mStatGame = true;
		}
	}

	@Override
	public void SurfaceDestroyed() {
		// The music is paused and resumed only when the music switch is on.
		if (SaveDate.IsMusicOn())
			GameMain.res.BGMPause();
	}

	@Override
	public void SurfaceResume() {
		if (SaveDate.IsMusicOn())
			GameMain.res.BGMUnPause();
	}

}
