package ralredex.game.platform;

import android.os.SystemClock;

public class System_Time 
{
	/**
	 * 參考Android文件
	 * @return milliseconds of time that device turn on
	 */
	public static long GetElapsedRealtime()
	{
		// Milliseconds since boot, including sleep; wall-clock changes don't affect it.
		return SystemClock.elapsedRealtime();
	}
	
}
