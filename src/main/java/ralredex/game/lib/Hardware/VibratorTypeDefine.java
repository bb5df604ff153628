package ralredex.game.lib.Hardware;

import android.content.Context;
import android.os.Vibrator;

/**
 * Runs the system vibrator; GameMain calls it only while vibration is switched on.
 */
public class VibratorTypeDefine {
	Vibrator mVibrator;

	public VibratorTypeDefine(Context context) {
		mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void RunWithTime(long time) {
		mVibrator.vibrate(time);
	}

	/**
	 * Off and on times in turn, played once.
	 */
	public void RunWithFrequency(long[] type) {
		mVibrator.vibrate(type, -1);
	}
}
