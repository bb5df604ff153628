/*
 * Explosion using the mBlaste1 image, with a frame delay of 2 and a loop time of 1, and it starts
 * playing as soon as it is built.
 */
package ralredex.game.GameCode;

import ralredex.game.Frame.GameMain;
import ralredex.game.lib.Graphics.G2D.Sprite;

public class Blaster_S extends Blaster {
	int mType;

	public Blaster_S(int type, float x, float y) {
		super(type);
		mType = type;

		Stone = new Sprite(GameMain.res.mBlaste1);
		Stone.SetCenterPos(x, y);
		Stone.GetAnimationPlayer().setDelayFrame(2);
		Stone.GetAnimationPlayer().setLoopTime(1);
		Stone.GetAnimationPlayer().setPlaying(true);
	}
}
