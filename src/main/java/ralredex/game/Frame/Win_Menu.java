/*
 * Shows a vertical column of labelled RectFrame buttons centred on screen. SetOpen scales each
 * item to MenuEW/2 by MenuEH/2 and SetClose back to 1x1. Update shows the labels once the last
 * item stops scaling, or sets mClose if closing. On a finger release, ProcControl maps the touch
 * to an item index with GetClickItemId and passes it to SelectMenuItem.
 */
package ralredex.game.Frame;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import ralredex.game.lib.Graphics.G2D.RectFrame;
import ralredex.game.lib.Graphics.G2D.ScreenInfo;

public class Win_Menu extends Windows {
	List<RectFrame> mMenuList;

	boolean mCloseing;

	int MenuNumber;
	int MenuStartY, MenuDisY;
	int MenuEW, MenuEH;
	int MenuH;

	// Lays out the menu items vertically, centred on the screen
	public Win_Menu(GameState gs, String tag, int number, int ew, int eh,
			int disy, String[] content) {
		super(gs, tag);

		mMenuList = new ArrayList<RectFrame>(number);
		MenuNumber = number;
		MenuEW = ew;
		MenuEH = eh;
		MenuDisY = disy;

		// Total column height, worked for 3 items with eh 40 and disy 10: 3*40 + 2*10 = 140.
		// MenuStartY is then centerH - 70 + 20 = centerH - 50, the first item's centre, so the
		// items sit at -50, 0 and +50.
		MenuH = number * eh + (number - 1) * disy;
		MenuStartY = ScreenInfo.SCREEN_CENTER_H - MenuH / 2 + MenuEH / 2;
		mCloseing = false;

		for (int i = 0; i < number; i++) {
			// content must hold at least number entries. Each item starts at 1x1 so the menu is
			// invisible until opened.
			RectFrame mMenu = new RectFrame(content[i], ScreenInfo.SCREEN_CENTER_W, MenuStartY
					+ (MenuEH + MenuDisY) * i, 1, 1);
			mMenu.SetAlpha(180);
			mMenuList.add(mMenu);
		}
	}

	@Override
	public void Init() {

	}

	@Override
	public void Paint(Canvas canvas, boolean isPause) {
		int size = mMenuList.size();
		for (int i = 0; i < size; i++) {
			mMenuList.get(i).Paint(canvas, isPause);
		}
	}

	@Override
	public boolean CheckIsTouchInWindows(float x, float y) {
		return true;
	}

	@Override
	public void ProcControl(ControlManager cm, float x, float y) {
		// Returns -1 when no item is hit, so a release off every item still calls SelectMenuItem
		// with -1.
		int id = GetClickItemId(x, y);

		if (cm.mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			SelectMenuItem(id);
		}
	}

	@Override
	public void Update(boolean isPause) {
		int size = mMenuList.size();
		for (int i = 0; i < size; i++) {
			mMenuList.get(i).Update(isPause);
		}

		if (mCloseing) {
			// Only the last item is checked, because all items get the same scale order in SetOpen
			// and SetClose. With an empty list, get(size - 1) throws.
			if (mMenuList.get(size - 1).GetIsAutoScale() == false) {
				mClose = true;
			}
		} else {
			if (mMenuList.get(size - 1).GetIsAutoScale() == false) {
				for (int i = 0; i < size; i++) {
					mMenuList.get(i).SetShowFont(true);
				}
			}
		}
	}

	int GetClickItemId(float x, float y) {
		int id = -1;
		int size = mMenuList.size();

		// The first hit in list order wins, which is the topmost item.
		for (int i = 0; i < size; i++) {
			if (mMenuList.get(i).IsCollide(x, y)) {
				id = i;
				break;
			}
		}
		return id;
	}

	void ShowClickedItem(float x, float y) {
	}

	public void SelectMenuItem(int id) {
	}

	@Override
	public void SetOpen() {
		int size = mMenuList.size();

		for (int i = 0; i < size; i++) {
			// Targets use integer division, so an odd width such as 81 scales to a half-width of
			// 40. CheckIsOpened compares against the same values.
			mMenuList.get(i).Order_AutoScaleTo(MenuEW / 2, MenuEH / 2, 5);
		}

		mCloseing = false;
	}

	@Override
	public void SetClose() {
		int size = mMenuList.size();

		for (int i = 0; i < size; i++) {
			// Labels are hidden before the shrink begins, so text never draws on a collapsing
			// frame.
			mMenuList.get(i).SetShowFont(false);
			mMenuList.get(i).Order_AutoScaleTo(1, 1, 5);
		}

		mCloseing = true;
	}

	@Override
	public boolean CheckIsOpened() {
		boolean isOk = true;
		int size = mMenuList.size();
		for (int i = 0; i < size; i++) {
			// Unlike the other windows, this tests each item's current size against the exact open
			// target rather than an animation flag. An item still mid-scale makes the result
			// false.
			if (mMenuList.get(i).mScaleCurRingeX != MenuEW / 2
					|| mMenuList.get(i).mScaleCurRingeY != MenuEH / 2) {
				isOk = false;
			}
		}

		return isOk;
	}

	@Override
	public boolean CheckIsClosed() {
		boolean isOk = true;
		int size = mMenuList.size();
		for (int i = 0; i < size; i++) {
			if (mMenuList.get(i).mScaleCurRingeX != 1
					|| mMenuList.get(i).mScaleCurRingeY != 1) {
				isOk = false;
			}
		}

		return isOk;
	}

	@Override
	public void ProcTouchedOutOfTheWindow() {

	}

}
