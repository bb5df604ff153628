/*
 * Keeps one process-wide counter and a reset flag in static fields. Add increments the counter,
 * and Reset zeroes it and raises the flag, which stays set until SetIsReset changes it.
 */
package ralredex.game.GameCode;

public class CaromManage 
{
	static int CaromCounter;
	static boolean mIsReset; 
	static
	{
		CaromCounter = 0;
	}
	public CaromManage() {		
	}

	public static void Add()
	{
		CaromCounter ++; 
	}
	public static void Reset()
	{
		CaromCounter =0;
		mIsReset = true;
	}
	public static int GetCounter()
	{
		return CaromCounter;
	}
	public static void SetIsReset(boolean isReset)
	{
		mIsReset = isReset;
	}
	public static boolean GetIsReset(boolean isReset)
	{
		return mIsReset;
	}
}
