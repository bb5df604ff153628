/*
 * Paints red blocks with Robolectric's native graphics, so the pixels read back are really drawn.
 * The tests check that a sprite turned by SetRotate alone pivots on its centre, and that a
 * BitmapDrawable's alpha returns to 255 once its sprite is painted opaque again.
 */
package ralredex.game.lib.Graphics.G2D;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * How a sprite turns and fades when painted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteTest {
	Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(screen);

	static Bitmap Block(int w, int h) {
		Bitmap block = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		block.eraseColor(Color.RED);
		return block;
	}

	@Test
	public void TurnedByAnAngleAloneASpriteTurnsAboutItsCentre() {
		Sprite bar = new Sprite(Block(40, 10));
		bar.SetCenterPos(100, 100);
		bar.SetRotate(90);
		bar.Paint(canvas, true);
		// A 40x10 bar centred on (100, 100) and turned 90 degrees spans y 80 to 120 and x 95 to
		// 105. So (100, 115) is red and (115, 100) stays empty.
		assertEquals(Color.RED, screen.getPixel(100, 115));
		assertEquals(0, screen.getPixel(115, 100));
	}

	@Test
	public void ADrawableIsOpaqueAgainOnceItsSpriteIs() {
		BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), Block(10, 10));
		Sprite rock = new Sprite(drawable);
		rock.setAlpha(100);
		rock.Paint(canvas, true);
		rock.setAlpha(255);
		rock.Paint(canvas, true);
		assertEquals(255, drawable.getAlpha());
	}
}
