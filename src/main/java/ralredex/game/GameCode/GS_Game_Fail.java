/*
 * Plays the failure scene: a background that shakes around its start point under a
 * semi-transparent white full-screen overlay, with explosion sounds at random frame gaps. Updata
 * runs the shake on every call, then a two-step sequence. After 5 seconds of real time the overlay
 * stops flashing and fades up to opaque. Larger explosions then play until more than 100 frames
 * later, when the state switches to the thanks screen. Paint draws the background first and the
 * overlay over it.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import ralredex.game.Frame.GameMain;
import ralredex.game.Frame.GameState;
import ralredex.game.Tools.Tools_Math;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.Sprite;
import ralredex.game.platform.System_Time;

public class GS_Game_Fail extends GameState {
    Sprite mBg;

    public GS_Game_Fail(Context context, GameMain gameMain) {
        super(context, gameMain);
        mBg = new Sprite(GameMain.res.mFailScene);
        // mColor is a field initializer and is already allocated here; its length must stay
        // the screen's size to match createBitmap.
        for (int j = 0; j < ScreenInfo.SCREEN_W * ScreenInfo.SCREEN_H; j++) {
            mColor[j] = Color.argb(255, 255, 255, 255);
        }
        // Builds an opaque white screen-sized bitmap from mColor; it serves as the flashing
        // overlay and later as the fade to white.
        mWhite = Bitmap.createBitmap(mColor, ScreenInfo.SCREEN_W, ScreenInfo.SCREEN_H, Bitmap.Config.ARGB_8888);// 生成纯白图

        mWhiteSP = new Sprite(mWhite);

        // Alpha 190 lets the background show through the white while it flashes.
        mWhiteSP.setAlpha(190);
        mWhiteSP.SetFlashFix(1, 200);

        // The background moves up to 3 pixels on each axis while the counter runs from 0 to 1000,
        // so 1001 shaken calls, and is then put back at its start.
        mShakeRingeX = 3.0f;
        mShakeRingeY = 3.0f;
        mShakeFrame = 1000;
        mShakeFrameConter = 0;
        this.mIsShake = true;
        // Captured before any shake so UpdateShake can return the sprite to this point.
        mInitX = mBg.GetCenterX();
        mInitY = mBg.GetCenterY();
        // Frame stamp of the last explosion sound; both steps measure their sound gaps from it.
        curFrame = mGameMain.mCurFrame;
    }

    @Override
    public void Paint(Canvas canvas, boolean isPause) {
        mBg.Paint(canvas, isPause);
        mWhiteSP.Paint(canvas, isPause);
    }

    /**
     * Initialised at construction, so the 5-second wait of step 0 counts from when the state is
     * built.
     */
    long mTime = System_Time.GetElapsedRealtime();
    long curFrame;
    long curFrameAll;

    @Override
    public void Updata(boolean isPause) {
        UpdateShake();
        switch (mGS_Step) {
            case 0:
                // The gap limit is rolled anew by Roll(10, 15) on every call, so the interval
                // between sounds varies.
                if (mGameMain.mCurFrame - curFrame > Tools_Math.Roll(10, 15)) {
                    GameMain.res.PlaySFX(GR.SFX_explosion_s);
                    curFrame = mGameMain.mCurFrame;
                }
                if (System_Time.GetElapsedRealtime() - mTime > 5000) {
                    mWhiteSP.EndFlash();
                    // Alpha is reset to 0 before the fade to 255, so the overlay grows from clear
                    // to opaque rather than starting at its flash level.
                    mWhiteSP.setAlpha(0);
                    mWhiteSP.SetAutoAlpha(255, 90);
                    mGS_Step++;
                    mTime = System_Time.GetElapsedRealtime();
                    // Marks the start of step 1; the state ends once more than 100 frames have
                    // passed since this stamp.
                    curFrameAll = mGameMain.mCurFrame;
                }
                break;
            case 1:
                if (mGameMain.mCurFrame - curFrame > Tools_Math.Roll(10, 20)) {
                    GameMain.res.PlaySFX(GR.SFX_explosion_b);
                    curFrame = mGameMain.mCurFrame;
                }
                if (mGameMain.mCurFrame - curFrameAll > 100) {
                    mGameMain.SetGameState(GS_Define.GS_Thanks, false);
                }
                break;

        }

    }

    /**
     * 为活动起伏效果
     */
    float mInitX;
    float mInitY;
    long mShakeFrame;
    int mShakeFrameConter;
    boolean mIsShake;
    float mShakeRingeX;
    float mShakeRingeY;
    Bitmap mWhite;
    int mColor[] = new int[ScreenInfo.SCREEN_W * ScreenInfo.SCREEN_H];
    Sprite mWhiteSP;

    /**
     * While shaking, each call places the background at its start point plus an offset on each
     * axis from Roll(0, 3), with the sign picked by Roll(1). When the counter passes mShakeFrame,
     * the sprite is put back and shaking stops. After that, every call re-reads the centre into
     * mInitX and mInitY, so a later shake would start from wherever the sprite is.
     */
    private void UpdateShake() {
        if (this.mIsShake) {
            if (mShakeFrameConter > mShakeFrame) {
                mIsShake = false;
                mBg.SetCenterPos(mInitX, mInitY);
                return;
            }

            if (mShakeFrameConter % 1 == 0) { // 每帧更新一次
                float mTempX = 0.0f;
                float mTempY = 0.0f;

                // A roll of 0 subtracts the offset; any other result adds it.
                if (Tools_Math.Roll(1) == 0) {
                    mTempX = mInitX - Tools_Math.Roll(0, (int) mShakeRingeX);
                } else {
                    mTempX = mInitX + Tools_Math.Roll(0, (int) mShakeRingeX);
                }

                if (Tools_Math.Roll(1) == 0) {
                    mTempY = mInitY - Tools_Math.Roll(0, (int) mShakeRingeY);
                } else {
                    mTempY = mInitY + Tools_Math.Roll(0, (int) mShakeRingeY);
                }
                mBg.SetCenterPos(mTempX, mTempY);
            }
            mShakeFrameConter++;
        } else {
            mInitX = mBg.GetCenterX();
            mInitY = mBg.GetCenterY();
        }
    }
}
