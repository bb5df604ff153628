package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;

import ralredex.game.Frame.GameMain;
import ralredex.game.Frame.GameState;
import ralredex.game.Tools.StringSP;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.Sprite;
import ralredex.game.platform.System_Time;

/*
 * 游戏LOGO类 负责显示游戏LOGO
 */
public class GS_Menu_Logo extends GameState {
    String TeamName = "WISE GAME";
    String Copyright = "Wise Game Presents @2009";
    StringSP mStringSP1;

    Sprite mLogo;
    Sprite mLogo1;

    public GS_Menu_Logo(Context context, GameMain gameMain) {
        super(context, gameMain);
        // 画出版标志
        mStringSP1 = new StringSP(Copyright, GameMain.res.mFont_Bitmap_Computer,//
                GameMain.res.mFont_CharList_Computer);
        mStringSP1.SetEachCharPos(mStringSP1.GetStringPosFor(0,// 起始索引
                ScreenInfo.SCREEN_W / 2.0f,// 中心位置
                ScreenInfo.SCREEN_H / 2.0f,// 中心位置
                180.0f,// 最大宽
                1.00f, 1.00f) // 字体宽、高
        );
        mLogo = new Sprite(GameMain.res.mLogo);
        mLogo.SetCenterPos(ScreenInfo.SCREEN_W / 2.0f,//
                ScreenInfo.SCREEN_H / 2.0f);
        // At scale 0 the logo starts invisible; the auto-scale then accelerates it up to 1.2 on
        // both axes.
        mLogo.SetScale(0.0f, 0.0f);// 开始不可见
        mLogo.SetAutoScaleWithAceSpeed(1.2f, 1.2f, 0.005f, 0.005f);

        mLogo1 = new Sprite(GameMain.res.mLogo);
        mLogo1.SetCenterPos(ScreenInfo.SCREEN_W / 2.0f, ScreenInfo.SCREEN_H / 2.0f);
        mLogo1.setVisible(false);
    }

    @Override
    public void Updata(boolean isPause) {

        switch (mGS_Step) {
            // Runs on the first Updata only: the text is hidden and set fully faded out, so the
            // later fade-in starts from nothing.
            case 0:
                mStringSP1.SetVisibly(false);
                mStringSP1.SetFadeOutNow();
                mGS_Step++;
                time = System_Time.GetElapsedRealtime();
                break;
            case 1:
                // GetIsAutoScale turns false once the scale run started in the constructor reaches
                // its target.
                if (mLogo.GetIsAutoScale() == false) {// 第一张放大完毕
                    mLogo.SetAutoScaleWithAceSpeed(1.0f, 1.0f, 0.005f, 0.005f);// 大小恢复到最初
                    mLogo1.setVisible(true);
                    // The hidden copy is now shown; it grows toward 3.0 with a smaller
                    // acceleration while fading, so it spreads out over the first logo.
                    mLogo1.SetAutoScaleWithAceSpeed(3.0f, 3.0f, 0.001f, 0.001f);
                    mLogo1.SetAutoAlpha(0, 30);
                    mGS_Step++;
                }
                break;
            case 2:
                // Only the copy's scale run is waited on, so the first logo may still be shrinking
                // when both are hidden.
                if (mLogo1.GetIsAutoScale() == false) {// 第二张以3倍放大
                    mLogo.setVisible(false);
                    mLogo1.setVisible(false);
                    mGS_Step++;
                    mStringSP1.SetFadeIn_LR(60);
                    time = System_Time.GetElapsedRealtime();// 记录文字显示时间
                }
                break;
            case 3:
                // The 1500 ms count starts at the beginning of the fade-in, so it includes the
                // time the fade takes.
                if (System_Time.GetElapsedRealtime() - time > 1500) {// 停一会
                    mStringSP1.SetFadeOut_LR(60);// 文字开始消逝
                    mGS_Step++;
                    time = System_Time.GetElapsedRealtime();// 记录文字消失时间
                }
                break;
            case 4:
                // Counts from the start of the fade-out, giving the text time to vanish before the
                // state changes.
                if (System_Time.GetElapsedRealtime() - time > 1500) {// 停一会
                    mGameMain.SetGameState(GS_Define.GS_LOAD_Splash, false);
                }
                break;
        }

    }

    /**
     * Real-time stamp in milliseconds, reset by each step whose wait is measured from it.
     */
    long time;// 消逝时间记录值

    @Override
    public void Paint(Canvas canvas, boolean isPause) {
        mLogo.Paint(canvas, isPause);
        mLogo1.Paint(canvas, isPause);

        mStringSP1.ShowString(canvas, isPause);
    }

}
