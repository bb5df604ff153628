/*
 * Wraps a screen-centred sprite that fades in when opened and fades out when closed, and tracks
 * whether it counts as open. Open sets alpha to 1, starts an auto-alpha run toward 255 and shows
 * the sprite. Paint must be called every frame: only the Update call after drawing notices alpha
 * reaching 0, then clears the open flag and hides the sprite.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.Frame.GameMain;
import ralredex.game.Tools.Circularity;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Collapsar {
    
     float f;
     Sprite mCollapsar;
     /**
      * True from Open until Update sees alpha 0 after a Close, so IsClose stays false for the
      * whole fade-out.
      */
     boolean mIsCollapsar=false;
     Circularity mBlockCircularity;
     public Collapsar(float x,float y,float f){
        mCollapsar=new Sprite(GameMain.res.mCollapsar);
        mCollapsar.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
        mCollapsar.GetAnimationPlayer().setDelayFrame(1);
        // Starts transparent and hidden, so the object is closed until Open.
        mCollapsar.setAlpha(0);
        mCollapsar.setVisible(false);
        
    }
     
     public boolean IsOpen(){
         return mIsCollapsar;
     }
    public boolean IsClose(){
        return !mIsCollapsar;
    }
     public void Open(){
         mCollapsar.setAlpha(1.0f);
         mCollapsar.SetAutoAlpha(255, 10);
           mCollapsar.setVisible(true);
         mIsCollapsar=true;
     } 
    /**
     * Close only starts the fade to 0; mIsCollapsar stays true until Update, run by Paint, sees
     * alpha at 0 and hides the sprite.
     */
    public void Close(){
         mCollapsar.SetAutoAlpha(0, 20);
     }    
     private void Update(){
         // The transition needs both conditions, so it runs once per close and does nothing while
         // already closed at alpha 0.
         if(mCollapsar.getAlpha()==0&&mIsCollapsar){
             mIsCollapsar=false;
             mCollapsar.setVisible(false);
         }
     }
     public void Paint(Canvas canvas,boolean isPause){
         mCollapsar.Paint(canvas, isPause);
         Update();
    }
}
