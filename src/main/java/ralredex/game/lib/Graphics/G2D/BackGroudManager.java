/*
 * Draws a scrolling background from a set of bitmap or drawable frames, with a
 * FrameAnimationPlayer choosing the current frame. Each Paint(canvas, pause) call first runs
 * UpdataSprite unless paused. That step handles the visibility countdown, speed from acceleration,
 * position from speed, optional screen-follow scroll, frame advance, size refresh and alpha. Paint
 * then draws under an optional rotate and scale. SetPos keeps the image covering the screen unless
 * overflow is enabled, and it tracks a wrapping offset that the tiled bitmap mode uses to draw the
 * image in four wrapped pieces.
 */
package ralredex.game.lib.Graphics.G2D;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Transformation;

public class BackGroudManager {
	/**
	 * When false, Paint(canvas, pause) returns before updating or drawing, so motion, timers and
	 * animation stop as well.
	 */
	private boolean visible;
	private Bitmap mBitmap[];
	private Drawable mDrawable[];
	/**
	 * Selects which frame array every draw and size lookup reads: 0 uses mBitmap, 1 uses
	 * mDrawable.
	 */
	private int mImageType;

	private FrameAnimationPlayer mFAPlayer;

	// 移动相关的参数
	private Point pos;
	/**
	 * One PointF reused by GetSize, GetPos, GetCenterPos, GetSpeed, GetSpeedMax and
	 * GetAcceleration; a caller must copy a result before calling another of them.
	 */
	private PointF posf;
	private Paint mPaint;
	private Rect rect;
	private Rect srcRect;
	private float w, h;
	/**
	 * SetPos keeps centerX and centerY equal to the top-left plus half the size; UpdataSize
	 * re-centres on them when the frame size changes.
	 */
	private float x, y, centerX, centerY; // 当前位置
	private float speedX, speedY; // 水平方向速度,垂直方向速度
	private float speedX_Max, speedY_Max; // 水平方向最大速度,垂直方向最大速度 --正负值
	private float accelerationX, accelerationY; // 加速度

	// 显示相关参数

	private int showFrame;
	/**
	 * showFrame above is the number of ticks to stay visible, with -1 meaning no limit; this
	 * counts ticks toward it.
	 */
	private int showFrameCount;
	private int alpha; // 透明度

	// 缩放相关参数
	private float scale_x, scale_y, scale_Center_X, scale_Center_Y;
	boolean mScaleCenterScreen;

	// 旋转相关参数
	private float degrees, rotate_Center_X, rotate_Center_Y;
	boolean mRotateCenterScreen;

	private boolean mOverEnable; // 滚出屏幕功能
	/**
	 * Overflow lets SetPos move the image past the screen edges; repeat draws the tiled four-piece
	 * view, but only while overflow is also on.
	 */
	private boolean mRepeatEnable; // 循环图像 --全局

	private Transformation transformation;// 通用动画

	/**
	 * SetImage runs before Init, so its size refresh first places the image around a zero centre;
	 * Init then resets position, motion, transform and display settings.
	 */
	public BackGroudManager(Bitmap bitmap[]) {
		pos = new Point(0, 0);
		posf = new PointF(0, 0);
		mPaint = new Paint();
		rect = new Rect();
		srcRect = new Rect();
		transformation = new Transformation();
		transformation.clear();
		mFAPlayer = new FrameAnimationPlayer();
		SetImage(bitmap);
		mImageType = 0; // 0 为 Bitmap
		Init();
		mDrawable = null;
	}

	/**
	 * Wraps the single bitmap in a one-frame array and otherwise matches the array constructor.
	 */
	public BackGroudManager(Bitmap bitmap) {
		Bitmap[] bitmap2 = new Bitmap[1];
		bitmap2[0] = bitmap;

		pos = new Point(0, 0);
		posf = new PointF(0, 0);
		mPaint = new Paint();
		rect = new Rect();
		srcRect = new Rect();
		transformation = new Transformation();
		transformation.clear();
		mFAPlayer = new FrameAnimationPlayer();
		SetImage(bitmap2);
		mImageType = 0; // 0 为 Bitmap

		Init();
		mDrawable = null;
	}

	/**
	 * Drawable frames cannot use repeat mode, since setMRepeatEnable forces it off for this type.
	 */
	public BackGroudManager(Drawable drawable[]) {
		pos = new Point(0, 0);
		posf = new PointF(0, 0);
		mPaint = new Paint();
		rect = new Rect();
		srcRect = new Rect();
		transformation = new Transformation();
		transformation.clear();
		mFAPlayer = new FrameAnimationPlayer();
		SetImage(drawable);
		mImageType = 1; // 1 为 Drawable
		Init();
		mBitmap = null;
	}

	/**
	 * Defaults: speed capped at 4 per tick on each axis, scale 1, no rotation, pivots at the
	 * screen centre, full opacity, no visibility timer, screen follow off. SetPos(0, 0) runs while
	 * overflow is off, so the result is clamped to cover the screen.
	 */
	private void Init() {
		SetPos(0, 0);
		SetSpeed(0, 0);
		SetAcceleration(0, 0);
		setVisible(true);
		SetSpeedMax(4, 4);
		scale_x = scale_y = 1.0f;
		scale_Center_X = ScreenInfo.SCREEN_CENTER_W;
		scale_Center_Y = ScreenInfo.SCREEN_CENTER_H;
		degrees = 0;
		rotate_Center_X = ScreenInfo.SCREEN_CENTER_W;
		rotate_Center_Y = ScreenInfo.SCREEN_CENTER_H;
		showFrameCount = 0;
		showFrame = -1;
		alpha = 255;

		mOverEnable = false;
		mRepeatEnable = false;
		mRotateCenterScreen = true;
		mScaleCenterScreen = true;
		rollScale_x = rollScale_y = 1;
		rollRemainPix_x = rollRemainPix_y = 0;

		followScreen = false;

	}

	/**
	 * With b_Pause true, no state changes, including the visibility countdown, and the current
	 * state is redrawn. The canvas is saved and transformed only when rotation or scale differ
	 * from identity; restoreToCount undoes both, so later drawing on the same canvas is
	 * unaffected.
	 */
	public void Paint(Canvas canvas, boolean b_Pause) {
		if (mFAPlayer == null || visible == false) {
			return;
		}
		if (b_Pause == false) {

			UpdataSprite();

		}
		if (degrees == 0 && scale_x == 1 && scale_y == 1) {

			Paint(canvas);
		} else {
			int bitmapSc = canvas.save();
			if (degrees != 0) {
				canvas.rotate(degrees, rotate_Center_X, rotate_Center_Y);
			}
			if (scale_x != 1 || scale_y != 1) {
				canvas.scale(scale_x, scale_y, scale_Center_X, scale_Center_Y);
			}
			Paint(canvas);
			canvas.restoreToCount(bitmapSc);
		}

	}

	/**
	 * Draws the current frame without transforms. An out-of-range frame id is reset to 0 and
	 * nothing is drawn on that call, and a null frame is skipped. Drawables are drawn into rect as
	 * it currently stands and take alpha directly, while bitmaps get alpha through mPaint.
	 */
	public void Paint(Canvas canvas) {
		int tempcurframe = mFAPlayer.getCurFrameID();
		if (mImageType == 0) {
			// 0 为 Bitmap
			if (tempcurframe >= 0
					&& tempcurframe <= mFAPlayer.getFrameNumbers() - 1) {

				if (mBitmap[tempcurframe] != null) {
					PaintBitmap(canvas);

				}
			} else {
				setCurFrameID(0);
			}
		} else if (1 == mImageType) {
			// 1 为 Drawable
			if (tempcurframe >= 0
					&& tempcurframe <= mFAPlayer.getFrameNumbers() - 1) {

				if (mDrawable[tempcurframe] != null) {
					mDrawable[tempcurframe].setBounds(rect);
					mDrawable[tempcurframe].setAlpha(alpha);
					mDrawable[tempcurframe].draw(canvas);

				}
			} else {
				setCurFrameID(0);
			}
		}
	}

	/**
	 * Outside the tiled mode, the whole frame (0, 0, w, h) goes into the box at (x, y) of size w
	 * by h, with each coordinate truncated to int. mPaint.reset() at the end clears its alpha;
	 * UpdataSprite's setAlpha call restores it before the next unpaused draw.
	 */
	private void PaintBitmap(Canvas canvas) {
		if (mRepeatEnable) {
			// 开启循环功能
			if (mOverEnable) {
				// 启动出界功能
				PaintRepeat_OverEnable(canvas);
			} else {

				setSrcRect(0, 0, w, h);
				rect.set((int) x, (int) y, (int) (x + w), (int) (y + h));
				canvas.drawBitmap(mBitmap[mFAPlayer.getCurFrameID()], srcRect,
						rect, mPaint);
			}
		} else {
			setSrcRect(0, 0, w, h);
			rect.set((int) x, (int) y, (int) (x + w), (int) (y + h));
			canvas.drawBitmap(mBitmap[mFAPlayer.getCurFrameID()], srcRect, rect,
					mPaint);
		}
		mPaint.reset();
	}

	private void PaintRepeat_OverDisable(Canvas canvas) {
	}

	/**
	 * Draws the frame into a w by h box centred on the screen centre, split into four pieces so
	 * the image appears shifted, with the part pushed out of one side wrapping in on the other.
	 * The src and target values hold the left, right, top and bottom spans. Example with w = 480,
	 * screen centre 240 and offx = 10: dis = 10, target [0,10] shows source [470,480] and target
	 * [10,480] shows source [0,470], a 10-pixel shift to the right.
	 */
	private void PaintRepeat_OverEnable(Canvas canvas) {
		float src_l_l;
		float src_r_l;
		float src_l_r;
		float src_r_r;
		float target_l_l;
		float target_r_l;
		float target_l_r;
		float target_r_r;

		// Both outer branches use the same formulas; they differ only in whether offx + w/2 or
		// offx - w/2 is measured against the screen centre to get dis.
		if (offx < ScreenInfo.SCREEN_CENTER_W) {
			if (offx + w / 2 != ScreenInfo.SCREEN_CENTER_W) {
				float dis = offx + w / 2 - ScreenInfo.SCREEN_CENTER_W;

				// Negative dis shifts the image left by -dis, and source [0, -dis] wraps in at the
				// right end.
				if (offx + w / 2 < ScreenInfo.SCREEN_CENTER_W) {

					src_l_l = 0 - dis;
					src_r_l = w;
					src_l_r = 0;
					src_r_r = 0 - dis;

					target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
					target_r_l = ScreenInfo.SCREEN_CENTER_W + w / 2 - (0 - dis);
					target_l_r = ScreenInfo.SCREEN_CENTER_W + w / 2 - (0 - dis);

					target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;

				} else {
					// Positive dis shifts the image right by dis, and source [w - dis, w] wraps in
					// at the left end.
					src_l_l = w - dis;
					src_r_l = w;
					src_l_r = 0;
					src_r_r = w - dis;

					target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
					target_r_l = ScreenInfo.SCREEN_CENTER_W - w / 2 + dis;
					target_l_r = ScreenInfo.SCREEN_CENTER_W - w / 2 + dis;

					target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;
				}

			} else {
				// Zero shift: each half lands in its own place, so the frame appears unmoved.
				src_l_l = 0;
				src_r_l = w / 2;
				src_l_r = w / 2;
				src_r_r = w;

				target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
				target_r_l = ScreenInfo.SCREEN_CENTER_W;
				target_l_r = ScreenInfo.SCREEN_CENTER_W;

				target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;
			}
		} else {
			if (offx - w / 2 != ScreenInfo.SCREEN_CENTER_W) {
				float dis = offx - w / 2 - ScreenInfo.SCREEN_CENTER_W;
				if (offx - w / 2 < ScreenInfo.SCREEN_CENTER_W) {
					src_l_l = 0 - dis;
					src_r_l = w;
					src_l_r = 0;
					src_r_r = 0 - dis;

					target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
					target_r_l = ScreenInfo.SCREEN_CENTER_W + w / 2 - (0 - dis);
					target_l_r = ScreenInfo.SCREEN_CENTER_W + w / 2 - (0 - dis);

					target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;
				} else {
					src_l_l = w - dis;
					src_r_l = w;
					src_l_r = 0;
					src_r_r = w - dis;

					target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
					target_r_l = ScreenInfo.SCREEN_CENTER_W - w / 2 + dis;
					target_l_r = ScreenInfo.SCREEN_CENTER_W - w / 2 + dis;

					target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;
				}
			} else {
				src_l_l = 0;
				src_r_l = w / 2;
				src_l_r = w / 2;
				src_r_r = w;

				target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
				target_r_l = ScreenInfo.SCREEN_CENTER_W;
				target_l_r = ScreenInfo.SCREEN_CENTER_W;

				target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;
			}
		}
		float src_t_u;
		float src_b_u;
		float src_t_b;
		float src_b_b;
		float target_t_u;
		float target_b_u;
		float target_t_b;
		float target_b_b;

		// The vertical split mirrors the horizontal one, using offy, h and the screen centre
		// height.
		if (offy < ScreenInfo.SCREEN_CENTER_H) {
			if (offy + h / 2 != ScreenInfo.SCREEN_CENTER_H) {
				float dis = offy + h / 2 - ScreenInfo.SCREEN_CENTER_H;
				if (offy + h / 2 < ScreenInfo.SCREEN_CENTER_H) {
					src_t_u = 0 - dis;
					src_b_u = h;
					src_t_b = 0;
					src_b_b = 0 - dis;
					target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
					target_b_u = ScreenInfo.SCREEN_CENTER_H + h / 2 - (0 - dis);
					target_t_b = ScreenInfo.SCREEN_CENTER_H + h / 2 - (0 - dis);

					target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;
				} else {
					src_t_u = h - dis;
					src_b_u = h;
					src_t_b = 0;
					src_b_b = h - dis;

					target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
					target_b_u = ScreenInfo.SCREEN_CENTER_H - h / 2 + dis;
					target_t_b = ScreenInfo.SCREEN_CENTER_H - h / 2 + dis;

					target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;
				}
			} else {
				src_t_u = 0;
				src_b_u = h / 2;
				src_t_b = h / 2;
				src_b_b = h;

				target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
				target_b_u = ScreenInfo.SCREEN_CENTER_H;
				target_t_b = ScreenInfo.SCREEN_CENTER_H;

				target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;
			}
		} else {
			if (offy - h / 2 != ScreenInfo.SCREEN_CENTER_H) {
				float dis = offy - h / 2 - ScreenInfo.SCREEN_CENTER_H;
				if (offy - h / 2 < ScreenInfo.SCREEN_CENTER_H) {
					src_t_u = 0 - dis;
					src_b_u = h;
					src_t_b = 0;
					src_b_b = 0 - dis;
					target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
					target_b_u = ScreenInfo.SCREEN_CENTER_H + h / 2 - (0 - dis);
					target_t_b = ScreenInfo.SCREEN_CENTER_H + h / 2 - (0 - dis);

					target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;
				} else {
					src_t_u = h - dis;
					src_b_u = h;
					src_t_b = 0;
					src_b_b = h - dis;

					target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
					target_b_u = ScreenInfo.SCREEN_CENTER_H - h / 2 + dis;
					target_t_b = ScreenInfo.SCREEN_CENTER_H - h / 2 + dis;

					target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;
				}
			} else {
				src_t_u = 0;
				src_b_u = h / 2;
				src_t_b = h / 2;
				src_b_b = h;

				target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
				target_b_u = ScreenInfo.SCREEN_CENTER_H;
				target_t_b = ScreenInfo.SCREEN_CENTER_H;

				target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;
			}
		}

		// Four draws place the top-left, top-right, bottom-left and bottom-right pieces, each
		// pairing the matching source and target spans.
		srcRect.set((int) src_l_l, (int) src_t_u, (int) src_r_l, (int) src_b_u);
		rect.set((int) target_l_l, (int) target_t_u, (int) target_r_l,
				(int) target_b_u);
		canvas.drawBitmap(mBitmap[mFAPlayer.getCurFrameID()], srcRect, rect,
				mPaint);

		srcRect.set((int) src_l_r, (int) src_t_u, (int) src_r_r, (int) src_b_u);
		rect.set((int) target_l_r, (int) target_t_u, (int) target_r_r,
				(int) target_b_u);
		canvas.drawBitmap(mBitmap[mFAPlayer.getCurFrameID()], srcRect, rect,
				mPaint);

		srcRect.set((int) src_l_l, (int) src_t_b, (int) src_r_l, (int) src_b_b);
		rect.set((int) target_l_l, (int) target_t_b, (int) target_r_l,
				(int) target_b_b);
		canvas.drawBitmap(mBitmap[mFAPlayer.getCurFrameID()], srcRect, rect,
				mPaint);

		srcRect.set((int) src_l_r, (int) src_t_b, (int) src_r_r, (int) src_b_b);
		rect.set((int) target_l_r, (int) target_t_b, (int) target_r_r,
				(int) target_b_b);
		canvas.drawBitmap(mBitmap[mFAPlayer.getCurFrameID()], srcRect, rect,
				mPaint);

	}
	/**
	 * Multipliers applied to the screen offset in Process_Roll; Init sets them to 1.
	 */
	private float rollScale_x, rollScale_y;
	private float rollRemainPix_x, rollRemainPix_y;// 剩余像素
	private boolean followScreen;

	/**
	 * Moves the image against ScreenManage.coordinate_Offset scaled by rollScale, so at scale 1 an
	 * offset of (5, 0) moves x by -5. The move goes through SetPos, so edge clamping still
	 * applies.
	 */
	public void Process_Roll() {
		if (ScreenManage.coordinate_Offset.x != 0
				|| ScreenManage.coordinate_Offset.y != 0) {

			float rollx = ScreenManage.coordinate_Offset.x * rollScale_x;
			float rolly = ScreenManage.coordinate_Offset.y * rollScale_y;
			SetPos(x - rollx, y - rolly);

		}

	}

	/**
	 * Accumulates the position change applied by each SetPos call and drops back to 0 once it
	 * passes plus or minus w (or h); only the tiled drawing reads it.
	 */
	private float offx, offy;// 偏移坐标

	
	/**
	 * Speed is updated before position, so acceleration acts in the same tick: speed 0,
	 * acceleration 1 and max 4 give moves of 1, 2, 3, 4, 4. Size is refreshed after the frame
	 * advances, so w and h match the frame about to be drawn.
	 */
	public void UpdataSprite() {

		UpdataShow();
		UpdataSpeed(); // 更新速度
		UpdataPos(); // 更新位置
		if (followScreen) {
			Process_Roll();
		}
		UpdataAnimation();
		UpdataSize(); // 更新大小
		setAlpha(alpha);
	}

	private void UpdataSpeed() {
		SetSpeed(speedX + accelerationX, speedY + accelerationY);
	}

	private void UpdataPos() {
		SetPos(x + speedX, y + speedY);
	}

	private void UpdataAnimation() {
		if (mFAPlayer != null) {
			mFAPlayer.UpdataAnimation();
		}

	}

	/**
	 * Counts ticks while a timer is set and, on reaching showFrame, hides the image and clears the
	 * timer. The hiding tick is still drawn, because Paint checks visibility only before updating,
	 * so SetShowTime(3) draws three times.
	 */
	private void UpdataShow() {
		if (showFrame >= 0 && this.GetisVisible() == true) {
			showFrameCount++;
			if (showFrameCount >= showFrame)// 达到设置的帧数后隐藏
			{
				showFrameCount = 0;
				showFrame = -1;
				this.setVisible(false);
			}
		}
	}

	/**
	 * Reads w and h from the bitmap size or the drawable's intrinsic size, then re-centres on the
	 * previous centre, so a frame of another size grows or shrinks around the same point. This
	 * replaces any size given through SetSize on every unpaused tick.
	 */
	private void UpdataSize() {
		if (mImageType == 0) {
			// 0 为 Bitmap
			w = mBitmap[mFAPlayer.getCurFrameID()].getWidth();
			h = mBitmap[mFAPlayer.getCurFrameID()].getHeight();
		} else if (1 == mImageType) {
			// 1 为 Drawable
			w = mDrawable[mFAPlayer.getCurFrameID()].getIntrinsicWidth();
			h = mDrawable[mFAPlayer.getCurFrameID()].getIntrinsicHeight();
		}
		SetCenterPos(centerX, centerY);
	}

	/**
	 * Replaces the frames and frame count, pulling the current frame back to the last one if the
	 * new set is shorter (frame 5 with 3 new frames becomes 2), then refreshes size.
	 */
	public void SetImage(Bitmap bitmap[]) {
		mBitmap = bitmap;
		mImageType = 0;
		// 0 为 Bitmap
		mFAPlayer.setFrameNumbers(bitmap.length);
		if (mFAPlayer.getCurFrameID() >= bitmap.length) {
			mFAPlayer.setCurFrameID(bitmap.length - 1);
		}
		UpdataSize();
	}

	public void SetImage(Drawable drawable[]) {
		mDrawable = drawable;
		mImageType = 1;
		// 1 为 Drawable
		mFAPlayer.setFrameNumbers(drawable.length);
		if (mFAPlayer.getCurFrameID() >= drawable.length) {
			mFAPlayer.setCurFrameID(drawable.length - 1);
		}
		UpdataSize();
	}

	public int getCurFrameID() {
		return mFAPlayer.getCurFrameID();
	}

	/**
	 * Refreshes size at once so w and h match the chosen frame.
	 */
	public void setCurFrameID(int curFrameID) {
		mFAPlayer.setCurFrameID(curFrameID);
		UpdataSize();
	}

	public boolean isMOverEnable() {
		return mOverEnable;
	}

	public boolean isMRotateCenterScreen() {
		return mRotateCenterScreen;
	}

	public void setMRotateCenterScreen(boolean mRotateCenterScreen) {
		this.mRotateCenterScreen = mRotateCenterScreen;
	}

	public boolean isMScaleCenterScreen() {
		return mScaleCenterScreen;
	}

	public void setMScaleCenterScreen(boolean mScaleCenterScreen) {
		this.mScaleCenterScreen = mScaleCenterScreen;
	}

	/**
	 * Turning overflow off also turns repeat off, because the tiled drawing needs both.
	 */
	public void setMOverEnable(boolean mOverEnable) {
		// 只有他为 true 是循环才能工作
		this.mOverEnable = mOverEnable;
		if (mOverEnable == false) {
			mRepeatEnable = false;
		}
	}

	public boolean isMRepeatEnable() {
		return mRepeatEnable;
	}

	/**
	 * For drawables the flag is forced false whatever is passed.
	 */
	public void setMRepeatEnable(boolean mRepeatEnable) {
		if (mImageType == 0) {
			// 0 为 Bitmap
			this.mRepeatEnable = mRepeatEnable;
		} else if (1 == mImageType) {
			// 1 为 Drawable
			this.mRepeatEnable = false;// drawable 对象不支持循环
		}
	}

	public FrameAnimationPlayer GetAnimationPlayer() {
		return mFAPlayer;
	}

	public boolean GetisVisible() {
		return visible;
	}

	public void setVisible(boolean visiable) {

		this.visible = visiable;
	}

	/**
	 * Does not move the image or update the centre.
	 */
	public void SetSize(float zx, float zy) {
		this.w = zx;
		this.h = zy;
	}

	public void ChangeBgSize(int oldw, int oldh) {
	}

	/**
	 * Without overflow, the position is clamped so the image covers the screen, with x kept in
	 * [SCREEN_W - w, 0]. The lower clamp runs second and wins: with SCREEN_W 480, w 800 allows x
	 * in [-320, 0], while w 300 always gives x = 180.
	 */
	public void SetPos(float px, float py) {
		// 边界检测
		if (mOverEnable == false) {
			if (px > 0)
				px = 0;
			if (px < ScreenInfo.SCREEN_W - w)
				px = ScreenInfo.SCREEN_W - w;
			if (py > 0)
				py = 0;
			if (py < ScreenInfo.SCREEN_H - h)
				py = ScreenInfo.SCREEN_H - h;

			// The offset grows by the change actually applied after clamping, so blocked movement
			// does not advance it.
			offx += px - x;
			offy += py - y;
			x = px;
			y = py;

			// Once past plus or minus w, the offset resets to 0 rather than wrapping by w.
			if (offx > w)
				offx = 0;
			if (offx < -w)
				offx = 0;
			if (offy > h)
				offy = 0;
			if (offy < -h)
				offy = 0;
			centerX = x + w / 2;
			centerY = y + h / 2;

		} else {
			offx += px - x;
			offy += py - y;
			x = px;
			y = py;

			if (offx > w || offx < -w)
				offx = 0;
			if (offy > h || offy < -h)
				offy = 0;

			centerX = x + w / 2;
			centerY = y + h / 2;
		}
	}

	/**
	 * Converts a centre to a top-left position using the current w and h.
	 */
	public void SetCenterPos(float px, float py) {
		SetPos(px - w / 2, py - h / 2);
	}

	/**
	 * Clamps each component to [-max, max]; with max 4, an input of -7 becomes -4.
	 */
	public void SetSpeed(float sx, float sy) {
		if (sx > speedX_Max)
			sx = speedX_Max;
		if (sx < -speedX_Max)
			sx = -speedX_Max;
		if (sy > speedY_Max)
			sy = speedY_Max;
		if (sy < -speedY_Max)
			sy = -speedY_Max;
		speedX = sx;
		speedY = sy;
	}

	public void SetSpeedMax(float sx, float sy) {
		speedX_Max = sx;
		speedY_Max = sy;
	}

	public void SetAcceleration(float ax, float ay) {
		accelerationX = ax;
		accelerationY = ay;
	}

	public PointF GetSize() {
		posf.x = w;
		posf.y = h;
		return posf;
	}

	public PointF GetPos() {
		posf.x = x;
		posf.y = y;
		return posf;
	}

	public PointF GetCenterPos() {

		posf.x = centerX;
		posf.y = centerY;
		return posf;
	}

	public PointF GetSpeed() {
		posf.x = speedX;
		posf.y = speedY;

		return posf;
	}

	public PointF GetSpeedMax() {
		posf.x = speedX_Max;
		posf.y = speedY_Max;
		return posf;
	}

	public PointF GetAcceleration() {
		posf.x = accelerationX;
		posf.y = accelerationY;
		return posf;
	}

	/**
	 * Shows the image for the given number of unpaused ticks, after which UpdataShow hides it; a
	 * negative value shows it with no limit.
	 */
	public void SetShowTime(int frame) {
		showFrameCount = 0;
		showFrame = frame;
		this.setVisible(true);
	}

	// 获得当前显示图片
	public Bitmap GetCurBitmap() {

		return mBitmap[getCurFrameID()];
	}

	public Drawable GetCurDrawable() {
		return mDrawable[getCurFrameID()];
	}

	public Rect getRect() {
		return rect;
	}

	public void setRect(int left, int top, int right, int bottom) {
		this.rect.set(left, top, right, bottom);
	}

	// src 矩形
	public Rect getSrcRect() {
		return srcRect;
	}

	/**
	 * Each coordinate is truncated to int.
	 */
	public void setSrcRect(float left, float top, float right, float bottom) {
		srcRect.set((int) left, (int) top, (int) right, (int) bottom);
	}

	public int getAlpha() {
		return alpha;
	}

	/**
	 * Clamps the value to 0–255 (300 becomes 255) and pushes it to mPaint for bitmap drawing.
	 */
	public void setAlpha(int alpha) {
		if (alpha > 255) {
			alpha = 255;
		}
		if (alpha < 0) {
			alpha = 0;
		}
		this.alpha = alpha;
		mPaint.setAlpha(this.alpha);
	}

	// 缩放
	public void SetScale(float sx, float sy, float px, float py) {
		scale_x = sx;
		scale_y = sy;
		scale_Center_X = px;
		scale_Center_Y = py;
	}

	/**
	 * Keeps the existing scale pivot.
	 */
	public void SetScale(float sx, float sy) {
		scale_x = sx;
		scale_y = sy;
	}

	public float getScale_x() {
		return scale_x;
	}

	public void setScale_x(float scale_X) {
		scale_x = scale_X;
	}

	public float getScale_y() {
		return scale_y;
	}

	public void setScale_y(float scale_Y) {
		scale_y = scale_Y;
	}

	public float getScale_Center_X() {
		return scale_Center_X;
	}

	public void setScale_Center_X(float scale_Center_x) {
		scale_Center_X = scale_Center_x;
	}

	public float getScale_Center_Y() {
		return scale_Center_Y;
	}

	public void setScale_Center_Y(float scale_Center_y) {
		scale_Center_Y = scale_Center_y;
	}

	// 旋转
	public void SetRotate(float nDegree, float px, float py) {
		degrees = nDegree;
		rotate_Center_X = px;
		rotate_Center_Y = py;
	}

	/**
	 * Captures the current centre as the pivot now, so later moves do not shift the pivot.
	 */
	public void SetRotate(float nDegree) {
		degrees = nDegree;
		rotate_Center_X = centerX;
		rotate_Center_Y = centerY;
	}

	public float getDegrees() {
		return degrees;
	}

	public void setDegrees(float degrees) {
		this.degrees = degrees;
	}

	public float getRotate_Center_X() {
		return rotate_Center_X;
	}

	public void setRotate_Center_X(float rotate_Center_x) {
		rotate_Center_X = rotate_Center_x;
	}

	public float getRotate_Center_Y() {
		return rotate_Center_Y;
	}

	public void setRotate_Center_Y(float rotate_Center_y) {
		rotate_Center_Y = rotate_Center_y;
	}

	// 通用动画（旋转，缩放，透明度，复合动画）
	/**
	 * 设置动画旋转
	 * 
	 * @param animation
	 */
	public void SetRotateAnimation(TanimationManager_Rotate animation) {
		// Copies the animation's current angle and pivot; they take effect on the next Paint.
		this.setDegrees(animation.getmCurrent());
		this.setRotate_Center_X(animation.getmCenter_X());
		this.setRotate_Center_Y(animation.getmCenter_Y());
	}

	public void SetScaleAnimation_X(TanimationManager_Scale animation) {
		this.setScale_x(animation.getCurScale());
		this.setScale_Center_X(animation.getCenter());
	}

	public void SetScaleAnimation_Y(TanimationManager_Scale animation) {
		this.setScale_y(animation.getCurScale());
		this.setScale_Center_Y(animation.getCenter());
	}

	/**
	 * 透明通道
	 * 
	 * @param animation
	 */
	public void SetAlphaAnimation(Tanimationmanager_Alpha animation) {
		// The animation's value is truncated to int before setAlpha clamps it.
		this.setAlpha((int) animation.getcurrent());
	}

	/**
	 * Transformation 控制位移、旋转、透明
	 * 
	 */
	public Transformation getTransformation() {
		return transformation;
	}

	public void setTransformation(Transformation transformat) {
		this.transformation = transformat;
	}

	/**
	 * Composes into the held Transformation in place, changing the object last given to
	 * setTransformation.
	 */
	public void AddTransformation(Transformation transformat) {
		this.transformation.compose(transformat);
	}

	public void ClearTransformation() {
		this.transformation.clear();
	}

	/**
	 * When set, UpdataSprite calls Process_Roll on each unpaused tick after moving by speed.
	 */
	public void SetFollowScreen(boolean followscreen) {
		this.followScreen = followscreen;
	}

}
