/*
 * Shows the win scene sprite while it fades toward alpha 0. Once more than 300 frames have passed
 * since construction, the state moves to the thanks screen. Updata checks only the frame count, so
 * the switch does not wait for the fade.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;

import ralredex.game.Frame.GameMain;
import ralredex.game.Frame.GameState;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class GS_Game_Win extends GameState {
    Sprite mBg;

    public GS_Game_Win(Context context, GameMain gameMain) {
        super(context, gameMain);
        mBg = new Sprite(GameMain.res.mWinScene);
        mBg.SetAutoAlpha(0, 280);// 逐渐淡出
        // Frame stamp taken at construction; the 300-frame delay counts from here.
        curFrame = mGameMain.mCurFrame;

    }

    @Override
    public void Paint(Canvas canvas, boolean isPause) {
        mBg.Paint(canvas, isPause);

    }

    long curFrame;

    @Override
    public void Updata(boolean isPause) {
        if (mGameMain.mCurFrame - curFrame > 300) {
            mGameMain.SetGameState(GS_Define.GS_Thanks, false);
        }
    }

}
