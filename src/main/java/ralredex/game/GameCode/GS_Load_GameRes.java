/*
 * Loads the splash and playing resources, the music and saved match data on a background thread
 * while a flashing Loading text is shown. The thread sets the volatile mLoadOver flag when it
 * finishes, never sooner than one second after construction. Updata polls the flag, stops the
 * flash and fades the text out, then switches to the splash state once the fade is over. Touch
 * input stays off during the load.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;

import ralredex.game.Frame.GameMain;
import ralredex.game.Frame.GameState;
import ralredex.game.Tools.StringSP;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.platform.System_Time;

/*
 * 游戏资源载入类
 */
public class GS_Load_GameRes extends GameState{
    String loadString="Loading";
    StringSP mLoadingSP;
    Load mLoading;
    public GS_Load_GameRes(Context context, GameMain gameMain) {
        super(context, gameMain);
        mLoadingSP=new StringSP(loadString,GameMain.res.mFont_Bitmap_Computer,//
                GameMain.res.mFont_CharList_Computer);
        mLoadingSP.SetEachCharPos(mLoadingSP.GetStringPosFor(0, ScreenInfo.SCREEN_W/2.0f,//
                ScreenInfo.SCREEN_H/2.0f,//
                ScreenInfo.SCREEN_W, 1.00f, 1.00f));
        this.mLoadingSP.SetFlashRom(10, 60);
        this.GetControlManager().SetTouchSwitch(false);//关闭触屏功能
        mLoadOver=false;
        // Must be set before the thread starts, because the thread compares elapsed time against
        // it.
        time=System_Time.GetElapsedRealtime();
        mLoading=new Load(context);
        mLoading.start();
    }

   

    @Override
    public void Paint(Canvas canvas, boolean isPause) {
        mLoadingSP.ShowString(canvas, isPause);
    }
    /**
     * Written by the loader thread and read by Updata on the game loop; volatile makes the write
     * visible across threads.
     */
    volatile boolean mLoadOver;
    long time;

    @Override
    public void Updata(boolean isPause) {
        switch(mGS_Step){
            case 0:
                    if(mLoadOver){
                    mLoadingSP.EndFlash();
                    mLoadingSP.SetFadeOut_All(20);
                    mGS_Step++;
                }
                break;
            case 1:
                // Waiting for the fade lets the text disappear before the splash state replaces
                // this one.
                if(mLoadingSP.IsFadeOutOver()){
                    mGameMain.SetGameState(GS_Define.GS_Splash, false);
                } 
                break;
        }

    }
    class Load extends Thread{
        public Load(Context context){
            
        }
        @Override
        public void run(){
            GameMain.res.Loading_Menu_Splash();
            GameMain.res.Loading_Menu_Playing();
            GameMain.res.LoadMusic();
            SaveDate.LoadMatchDate(GetContext());
            // 载入画面至少显示1秒
            while(System_Time.GetElapsedRealtime()-time<=1000){
            }
            // Set only after every loading call has returned and the one-second minimum has
            // passed, so step 0 cannot end early.
            mLoadOver=true;
        }
    }
}
