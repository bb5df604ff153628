/*
 * Loads the fonts on a background thread before the logo is shown; nothing is drawn meanwhile and
 * touch input is off. The thread sets the volatile mLoadOver flag after Loading_Font returns, and
 * Updata switches to the logo state the first time it sees the flag set.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ralredex.game.Frame.GameMain;
import ralredex.game.Frame.GameState;

/*
 * 资源载入状态，在LOGO前载入字体
 */
public class GS_Load_Logo extends GameState{
    Paint mPaint;
    String loadString="Loading";
    Load mLoading;
    
    int id=0;
    public GS_Load_Logo(Context context, GameMain gameMain) {
        super(context, gameMain);
        this.GetControlManager().SetTouchSwitch(false);//关闭触屏功能
        mPaint=new Paint();
        mPaint.setTextSize(13.5f);
        mPaint.setAntiAlias(true);
        mPaint.setSubpixelText(true);
        mPaint.setColor(Color.WHITE);
        mLoadOver=false;
        mLoading=new Load(context);
        mLoading.start();
       
    }
    class Load extends Thread{
        public Load(Context context){
            
        }
        @Override
        public void run(){
            GameMain.res.Loading_Font();
            // Set only after the fonts are loaded, because the logo state draws text with them.
            mLoadOver=true;
        }
    }
    
    @Override
    public void Paint(Canvas canvas, boolean isPause) {
    }
    /**
     * Volatile, so the game loop sees the flag written by the loader thread.
     */
    volatile boolean mLoadOver;

    @Override
    public void Updata(boolean isPause) {
        if(mLoadOver){//字体载入完毕，开始播放LOGO
            mGameMain.SetGameState(GS_Define.GS_LOGO, false);
        }
    }

}
