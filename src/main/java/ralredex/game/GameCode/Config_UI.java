package ralredex.game.GameCode;

import android.graphics.Rect;

//界面配置文件
public class Config_UI {
     /**mScreenRect: 屏幕尺寸
     * 
     */
  
    public static Rect mScreenRect = new Rect(0, 0, 550, 480);
    
}
