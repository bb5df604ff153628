/*
 * Keeps the music, sound and vibrate switches as static ints, where only 1 means on. SaveMatchDate
 * and LoadMatchDate move them as three single bytes, in the same fixed order, to and from the
 * app-private file option.dat. Each returns false and logs if the file can't be opened or an I/O
 * error occurs.
 */
package ralredex.game.GameCode;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import ralredex.game.Frame.LogInfo;

public class SaveDate {
	
	/**
	 * The music switch starts off until a load sets it.
	 */
	public static int mMusicSwitch = 0;
	public static int mSoundSwitch = 1;
	public static int mVibrateSwitch = 1;
	
	//是否打开音乐
	public static boolean IsMusicOn()
	{
		return mMusicSwitch == 1;
	}
	
	//是否打开音效
	public static boolean IsSoundOn()
	{
		return mSoundSwitch == 1;
	}
	
	public static boolean IsVibrateOn()
	{
		return mVibrateSwitch == 1;
	}
	
	public static boolean SaveMatchDate(Context context) 
	{
		boolean lb = false;
		try 
		{
			FileOutputStream output = context.openFileOutput("option.dat", Context.MODE_PRIVATE);
			// write(int) stores only the low byte of each switch.
			output.write(mMusicSwitch);
			output.write(mSoundSwitch);
			output.write(mVibrateSwitch);
			output.close();
			lb = true;
		} catch (FileNotFoundException e1) 
		{
			LogInfo.Log("SaveOptionDate()!!FileNotFoundException");
		}
		catch (IOException ex) 
		{
			LogInfo.Log("SaveOptionDate()!!IOException");
		}
		return lb;
	}
	
	public static boolean LoadMatchDate(Context context) 
	{
		boolean  lb = false;
		try {
			FileInputStream input = context.openFileInput("option.dat");

			// read returns -1 at end of file, so a short file leaves the remaining switches at -1,
			// which the Is...On checks read as off.
			mMusicSwitch = input.read();
			mSoundSwitch = input.read();
			mVibrateSwitch = input.read();
			input.close();
			lb = true;
			
		} catch (FileNotFoundException e1) {
			LogInfo.Log("LoadOptionDate()!!FileNotFoundException");
		} catch (IOException ex) {
			LogInfo.Log("LoadOptionDate()!!IOException");
		}
		return lb;
	}
}
