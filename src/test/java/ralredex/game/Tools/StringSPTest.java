package ralredex.game.Tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * StringSP's layout and fades, on a sheet of three 10x12 cells, and StringShow's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StringSPTest {
	StringSP text = new StringSP("ABC ABC", Bitmap.createBitmap(30, 12, Bitmap.Config.ARGB_8888), "ABC");
	Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

	@Test
	public void RowsFitTheWidthAreCentredAndFixedRowsFollowTheirAlignment() {
		// Four cells fit in 40: "ABC " and "ABC", two rows 12 high centred on (100, 50).
		assertArrayEquals(new float[] { 80, 38, 90, 38, 100, 38, 110, 38, 85, 50, 95, 50, 105, 50 },
				text.GetStringPosFor(0, 100, 50, 40, 1, 1), 0);
		// "AB" starts at 100 - 60 / 2, "C ABC" ends at 100 + 60 / 2.
		assertArrayEquals(new float[] { 70, 38, 80, 38, 80, 50, 90, 50, 100, 50, 110, 50, 120, 50 },
				text.GetStringPosFor(new int[] { 2, 5 }, new int[] { 1, 2 }, 100, 50, 60, 1, 1), 0);
		assertNull(text.mChars[3]);
	}

	@Test
	public void ALeftToRightFadeInGoesCharacterByCharacterAndEndsAfterItsFrames() {
		text.SetVisibly(false);
		text.SetFadeOutNow();
		text.SetFadeIn_LR(14);
		text.ShowString(canvas, false);
		assertTrue(text.mChars[0].IsFadeIn() && !text.mChars[6].IsFadeIn());
		for (int i = 0; i < 100; i++) {
			text.ShowString(canvas, true);
		}
		assertFalse(text.IsFadeInOver());
		// The last of the 7 characters starts at frame 12 and takes 2 frames.
		for (int i = 0; i < 11; i++) {
			text.ShowString(canvas, false);
		}
		assertFalse(text.IsFadeInOver());
		for (int i = 0; i < 3; i++) {
			text.ShowString(canvas, false);
		}
		assertTrue(text.IsFadeInOver());
	}

	@Test
	public void AFadeOutOfAllHidesEveryCharacterTogether() {
		text.SetFadeOut_All(5);
		assertFalse(text.IsFadeOutOver());
		for (int i = 0; i < 6; i++) {
			text.ShowString(canvas, false);
		}
		assertTrue(text.IsFadeOutOver());
		assertFalse(text.mChars[0].GetisVisible() || text.mChars[6].GetisVisible());
	}

	@Test
	public void StringShowCutsLongTextIntoRowsAndLaysCellsOutRowByRow() {
		List<String> rows = new ArrayList<String>();
		Canvas record = new Canvas() {
			@Override
			public void drawText(String row, float x, float y, Paint paint) {
				rows.add(row);
			}
		};
		// Ten cells a row: 25 characters make two full rows and a remainder, 20 make two and none.
		StringShow.ShowString("ABCDEFGHIJKLMNOPQRSTUVWXY", 10, 100, 100, 100, record, new Paint());
		StringShow.ShowString("ABCDEFGHIJKLMNOPQRST", 10, 100, 100, 100, record, new Paint());
		assertEquals(List.of("ABCDEFGHIJ", "KLMNOPQRST", "UVWXY", "ABCDEFGHIJ", "KLMNOPQRST", ""), rows);
		// Three cells fit in 30: the fourth starts the second row.
		assertArrayEquals(new float[] { 85, 40, 95, 40, 105, 40, 85, 50 }, StringShow.GetStringPosXY(10, 4, 100, 50, 30), 0);
	}
}
