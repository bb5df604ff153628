package ralredex.game.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import ralredex.game.lib.Graphics.G2D.Sprite;
import ralredex.game.lib.Graphics.G2D.Tanimationmanager_Alpha;

/**
 * Text drawn from a font sheet: one row of equal cells, one per character of the char list. Each
 * character is its own Sprite, so fades, flashing and moves are Sprite's own. A space, or a
 * character the list lacks, keeps its place and draws nothing.
 */
public class StringSP {
	Bitmap mFont;
	String mCharList;
	float mCellW, mCellH;

	String mContent;
	Sprite[] mChars;

	// Left-to-right fade: 1 in, 2 out, 0 none pending. Character i starts i * mLRStep updates in.
	int mLRType;
	float mLRStep;
	int mLRCounter, mLRNext;

	public StringSP(String st, Bitmap font, String charList) {
		mFont = font;
		mCharList = charList;
		mCellW = font.getWidth() / charList.length();
		mCellH = font.getHeight();
		ChangeStringContent(st);
	}

	public void ChangeStringContent(String st) {
		mContent = st;
		mChars = new Sprite[st.length()];
		for (int i = 0; i < st.length(); i++) {
			int cell = mCharList.indexOf(st.charAt(i));
			if (st.charAt(i) != ' ' && cell >= 0) {
				mChars[i] = new Sprite(Bitmap.createBitmap(mFont, (int) (cell * mCellW), 0, (int) mCellW, (int) mCellH));
			}
		}
		mLRType = 0;
	}

	/**
	 * Top-left of each character from index start, as x, y pairs: rows of at most maxWidth,
	 * centred on (centerX, centerY), the cells spaced by scaleW and scaleH.
	 */
	public float[] GetStringPosFor(int start, float centerX, float centerY, float maxWidth, float scaleW, float scaleH) {
		return Layout(start, new int[0], new int[0], centerX, centerY, maxWidth, scaleW, scaleH);
	}

	/**
	 * Rows of the given character counts, then rows of at most maxWidth for the rest; align 1
	 * starts a row at centerX - maxWidth / 2, 2 ends it at centerX + maxWidth / 2, others centre it.
	 */
	public float[] GetStringPosFor(int[] number, int[] align, float centerX, float centerY, float maxWidth, float scaleW, float scaleH) {
		return Layout(0, number, align, centerX, centerY, maxWidth, scaleW, scaleH);
	}

	float[] Layout(int start, int[] number, int[] align, float centerX, float centerY, float maxWidth, float scaleW, float scaleH) {
		float stepX = mCellW * scaleW;
		float stepY = mCellH * scaleH;
		int colCount = Math.max(1, (int) (maxWidth / stepX));
		int rowCount = 0;
		int[] rows = new int[number.length + mContent.length()];
		for (int left = mContent.length() - start; left > 0; rowCount++) {
			rows[rowCount] = Math.min(left, rowCount < number.length ? number[rowCount] : colCount);
			left -= rows[rowCount];
		}

		float[] pos = new float[mContent.length() * 2];
		float y = centerY - ((rowCount - 1) * stepY + mCellH) / 2;
		int k = start;
		for (int r = 0; r < rowCount; r++) {
			int type = r < align.length ? align[r] : 0;
			float x = centerX - rows[r] * stepX / 2;
			if (type == 1) {
				x = centerX - maxWidth / 2;
			} else if (type == 2) {
				x = centerX + maxWidth / 2 - rows[r] * stepX;
			}
			for (int c = 0; c < rows[r]; c++, k++) {
				pos[k * 2] = x + c * stepX;
				pos[k * 2 + 1] = y + r * stepY;
			}
		}
		return pos;
	}

	public void SetEachCharPos(float[] pos) {
		for (int i = 0; i < mChars.length; i++) {
			if (mChars[i] != null) {
				mChars[i].SetPos(pos[i * 2], pos[i * 2 + 1]);
			}
		}
	}

	public void SetEachCharPosAutoMove(float[] pos, float speedx, float speedy) {
		for (int i = 0; i < mChars.length; i++) {
			if (mChars[i] != null) {
				mChars[i].SetAutoMove(pos[i * 2], pos[i * 2 + 1], speedx, speedy);
			}
		}
	}

	/**
	 * Moves every character by (x, y) from where it stands.
	 */
	public void SetAutoMove(float x, float y, float speedx, float speedy) {
		for (Sprite sp : mChars) {
			if (sp != null) {
				sp.SetAutoMove(sp.GetPosX() + x, sp.GetPosY() + y, speedx, speedy);
			}
		}
	}

	/**
	 * Draws the characters; unless paused, it steps the left-to-right fade, and Sprite.Paint steps
	 * each character's own fades, flashing and moves.
	 */
	public void ShowString(Canvas canvas, boolean isPause) {
		if (!isPause && mLRType != 0) {
			mLRCounter++;
			for (; mLRNext < mChars.length && mLRNext * mLRStep <= mLRCounter; mLRNext++) {
				Sprite sp = mChars[mLRNext];
				if (sp != null && mLRType == 1) {
					sp.FadeIn(mLRStep);
				} else if (sp != null) {
					sp.FadeOut(mLRStep);
				}
			}
			if (mLRNext >= mChars.length) {
				mLRType = 0;
			}
		}
		for (Sprite sp : mChars) {
			if (sp != null) {
				sp.Paint(canvas, isPause);
			}
		}
	}

	public void SetVisibly(boolean visible) {
		for (Sprite sp : mChars) {
			if (sp != null) {
				sp.setVisible(visible);
			}
		}
	}

	public void SetFadeOutNow() {
		mLRType = 0;
		for (Sprite sp : mChars) {
			if (sp != null) {
				sp.setAlpha(0);
			}
		}
	}

	public void SetFadeIn_LR(int frames) {
		StartLR(1, frames);
	}

	public void SetFadeOut_LR(int frames) {
		StartLR(2, frames);
	}

	/**
	 * The whole sweep takes the given frames: each character fades over its share of them.
	 */
	void StartLR(int type, int frames) {
		mLRType = type;
		mLRStep = (float) frames / Math.max(1, mChars.length);
		mLRCounter = 0;
		mLRNext = 0;
	}

	public void SetFadeIn_All(float frames) {
		mLRType = 0;
		for (Sprite sp : mChars) {
			if (sp != null) {
				sp.FadeIn(frames);
			}
		}
	}

	public void SetFadeOut_All(float frames) {
		mLRType = 0;
		for (Sprite sp : mChars) {
			if (sp != null) {
				sp.FadeOut(frames);
			}
		}
	}

	public boolean IsFadeInOver() {
		return IsFadeOver(1);
	}

	public boolean IsFadeOutOver() {
		return IsFadeOver(2);
	}

	boolean IsFadeOver(int type) {
		if (mLRType == type) {
			return false;
		}
		for (Sprite sp : mChars) {
			if (sp != null && (type == 1 ? sp.IsFadeIn() : sp.IsFadeOut())) {
				return false;
			}
		}
		return true;
	}

	public void SetFlashRom(int speedMax, int frame) {
		for (Sprite sp : mChars) {
			if (sp != null) {
				sp.SetFlashRom(speedMax, frame);
			}
		}
	}

	public void EndFlash() {
		for (Sprite sp : mChars) {
			if (sp != null) {
				sp.EndFlash();
			}
		}
	}

	public void SetAlphaAnimation(Tanimationmanager_Alpha alpha) {
		for (Sprite sp : mChars) {
			if (sp != null) {
				sp.SetAlphaAnimation(alpha);
			}
		}
	}
}
