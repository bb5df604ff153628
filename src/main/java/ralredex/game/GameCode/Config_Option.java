/*
 * Holds five option values as static ints and saves them to the app's private file save.dat, one
 * byte each, in a fixed order. LoadOptionDate reads the bytes back in the same order as
 * SaveOptionDate writes them, so the two methods must be changed together. Each method returns
 * true only when no IO exception occurs, and logs the exception type otherwise.
 */
package ralredex.game.GameCode;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import ralredex.game.Frame.LogInfo;

//设置信息
public class Config_Option {
    /*
     * mAutoZoomSwitch : 自动HD软描开关
     */
    public static int mAutoZoomSwitch = 0;
    /*
     * mShakeSwitch : 震动旋开关
     */
    public static int mShakeSwitch = 0;
    /*
     * mMsgHintSwitch : 信息灯提示开关
     */
    public static int mMsgHintSwitch = 0;
    /*
     * mCurrentBGStyle : 现在选择的背景样式
     */
    public static int mCurrentBGStyle = 0;
    /*
     * mCurrentCardStyle :现在选择的卡片样式
     */
    public static int mCurrentCardStyle = 0;

    /*
     * SaveOptionDate : 存储选择信息到应用私有文件
     * @returns: 成功存储选择信息
     */
    public static boolean SaveOptionDate(Context context) {
        boolean suces = false;
        try {
            // MODE_PRIVATE replaces any earlier save.dat rather than appending to it.
            FileOutputStream out = context.openFileOutput("save.dat", Context.MODE_PRIVATE);
            // write keeps only the low 8 bits, so each option must lie in 0..255; a value of 256
            // would be saved as 0.
            out.write(mAutoZoomSwitch);
            out.write(mShakeSwitch);
            out.write(mMsgHintSwitch);
            out.write(mCurrentBGStyle);
            out.write(mCurrentCardStyle);
            out.close();
            suces = true;
        } catch (FileNotFoundException e) {
            LogInfo.Log("SaveOptionDate()!!FileNotFoundException");
        } catch (IOException e) {
            LogInfo.Log("SaveOptionDate()!!IOException");
        }
        return suces;

    }

    /*
     * LoadOptionDate : 从应用私有文件读出数据
     * @returns :成功读出选择信息
     */
    public static boolean LoadOptionDate(Context context) {
        boolean suces = false;
        try {
            // If no file has been saved yet, FileNotFoundException leaves the defaults of 0 and
            // the method returns false.
            FileInputStream in = context.openFileInput("save.dat");
            // read returns one byte as 0..255, or -1 at end of file; a file shorter than five
            // bytes loads -1 into the remaining fields and still reports success.
            mAutoZoomSwitch = in.read();
            mShakeSwitch = in.read();
            mMsgHintSwitch = in.read();
            mCurrentBGStyle = in.read();
            mCurrentCardStyle = in.read();
            in.close();
            suces = true;

        } catch (FileNotFoundException e) {
            LogInfo.Log("LoadOptionDate()!!FileNotFoundException");
        } catch (IOException e) {
            LogInfo.Log("LoadOptionDate()!!IOException");
        }
        return suces;
    }
}
