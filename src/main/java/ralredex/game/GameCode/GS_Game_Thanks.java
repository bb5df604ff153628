/*
 * Shows the closing screen: a bitmap-font thanks line that fades in from left to right, with
 * Replay and Exit buttons below it. Paint draws the text and both buttons. Updata does nothing, so
 * all change comes from touches: ProcControl sends a touch on Replay back to the splash state, and
 * a touch on Exit calls ExitActivity.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;

import ralredex.game.Frame.ControlManager;
import ralredex.game.Frame.GameMain;
import ralredex.game.Frame.GameState;
import ralredex.game.Tools.StringSP;
import ralredex.game.lib.Graphics.G2D.RectFrame;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.platform.System_Time;

//退出画面
public class GS_Game_Thanks extends GameState {
    StringSP mPhaseHint;
    String mContent = "Thanks For Play";
    RectFrame mExit;
    RectFrame mContinue;
    long mTime;
    public GS_Game_Thanks(Context context, GameMain gameMain) {
        super(context, gameMain);
        mPhaseHint=new StringSP(mContent, //
                GameMain.res.mFont_Bitmap_Computer,//
                GameMain.res.mFont_CharList_Computer);
        // Centers the text on the screen. Button x positions are center minus and plus
        // 100, and y is center plus 60.
        mPhaseHint.SetEachCharPos(mPhaseHint.GetStringPosFor(0, ScreenInfo.SCREEN_W/2, ScreenInfo.SCREEN_H/2, ScreenInfo.SCREEN_W/2, 1, 16));
        mPhaseHint.SetVisibly(false);
        // The text is hidden and set fully faded out first, so SetFadeIn_LR(30) starts from
        // nothing.
        mPhaseHint.SetFadeOutNow();
        mPhaseHint.SetFadeIn_LR(30);
        mGS_Step++;
        
        // The buttons sit 100 either side of the centre and are 80 wide, so they do not overlap
        // and the order of the hit tests does not matter.
        mContinue=new RectFrame("Replay", ScreenInfo.SCREEN_W/2-100, ScreenInfo.SCREEN_H/2+60, 80,20);
        mContinue.SetShowFont(true);
        mExit=new RectFrame("Exit", ScreenInfo.SCREEN_W/2+100, ScreenInfo.SCREEN_H/2+60, 80,20);
        mExit.SetShowFont(true);
        
        mTime=System_Time.GetElapsedRealtime();
    }

    @Override
    public void Paint(Canvas canvas, boolean isPause) {
        mPhaseHint.ShowString(canvas, isPause);
        mContinue.Paint(canvas, isPause);
        mExit.Paint(canvas, isPause);
    }

    @Override
    public void Updata(boolean isPause) {
    }

    @Override
    public void ProcControl(ControlManager cm,float x,float y) {
        // Replay is tested first; a touch outside both buttons does nothing.
        if(mContinue.IsCollide(x, y)){
            mGameMain.SetGameState(GS_Define.GS_Splash, false);
        } else if (mExit.IsCollide(x, y)) {
            ExitActivity();
        }
    }

}
