/*
 * Abstract fade-in and fade-out hooks that draw nothing by default; both Updata methods return
 * true unless overridden.
 */
package ralredex.game.Frame;

import android.graphics.Canvas;

public abstract class Fade {

	public boolean UpdataFadeIn() {
		return true;
	}

	public void PaintFadeIn(Canvas canvas) {
	}

	public void InitFadeIn() {

	}

	public boolean UpdataFadeOut() {
		return true;
	}

	public void PaintFadeOut(Canvas canvas) {
	}

	public void InitFadeOut() {

	}
}
