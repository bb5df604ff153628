/*
 * Base for explosion effects: holds a sprite that each subclass creates and starts animating, and
 * paints it when present. Update does nothing here.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.lib.Graphics.G2D.Sprite;

public class Blaster {
	public static final int TYPE_S = 0;
	public static final int TYPE_M = 1;
	public static final int TYPE_L = 3;
	public static final int TYPE_Boos = 4;
	public static final int TYPE_B = 2;
	public static final int	TYPE_Pierce=5;

	Sprite Stone;

	public Blaster(int type) {
		super();
	}

	public void SetPos(float px, float py) {
		Stone.SetCenterPos(px, py);
	}

	public void Update(boolean isPause) {

	}

	public void Paint(Canvas canvas, boolean isPause) {
		if (Stone != null) {
			Stone.Paint(canvas, isPause);
		}
	}

	/**
	 * TYPE_M, TYPE_B, TYPE_L and TYPE_Boos all map to Blaster_M, while TYPE_S and TYPE_Pierce have
	 * their own classes. Any other type returns null.
	 */
	static Blaster CreatBlaster(int type, float x, float y) {
		Blaster result = null;

		switch (type) {
		case TYPE_S: {
			result = new Blaster_S(type, x, y);
			break;
		}
		case TYPE_M: {
			result = new Blaster_M(type, x, y);
			break;
		}
		case TYPE_B: {
			result = new Blaster_M(type, x, y);
			break;
		}
		case TYPE_L: {
			result = new Blaster_M(type, x, y);
			break;
		}
		case TYPE_Boos: {
			result = new Blaster_M(type, x, y);
			break;
		}
		case TYPE_Pierce:{
			result = new Blaster_Pierce(type,x,y);
			break;
		}
		}

		return result;
	}
}
