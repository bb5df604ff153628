/*
 * Keeps one on-screen sprite built from an array of bitmap or drawable frames, with its position,
 * size, velocity and a set of timed effects. When not paused, Paint advances the frame animation,
 * the show timer, flash, fade, velocity, auto-move, auto-rotate, auto-alpha and auto-scale. It
 * then draws the current frame under a saved canvas rotation and scale. Update advances the same
 * effects, apart from animation and the show timer, without drawing. The position setters keep x,
 * y, the centre and rect in step, with rect in screen coordinates when followScreen is set.
 */
package ralredex.game.lib.Graphics.G2D;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import ralredex.game.Tools.Tools_Math;

public class Sprite extends GameOBJ
{
	/**
	 * Velocity added to x and y by UpdataPos each update. SetSpeed and the axis setters clamp it
	 * to plus or minus the matching max, and UpdataSpeed adds the acceleration first.
	 */
	protected float	speedX, speedY, speedX_Max, speedY_Max;
	protected float	accelerationX, accelerationY;
	/**
	 * Scale factors and pivot offsets; the pivot is the sprite centre plus these offsets, so (0,
	 * 0) scales about the centre.
	 */
	private float	scale_x, scale_y, scale_Center_X, scale_Center_Y;
	/**
	 * Rotation angle in degrees passed to Canvas.rotate, with pivot offsets measured from the
	 * centre.
	 */
	private float	rotate_Center_X, rotate_Center_Y, degrees;
	/**
	 * alpha runs 0 to 255 and is truncated to int when drawn. rollScale_x and rollScale_y scale
	 * the camera offset in Process_Roll: 1 shifts the sprite by the full offset and 0 leaves it in
	 * place.
	 */
	private float	alpha, rollScale_x, rollScale_y;
	/**
	 * Used only for bitmap frames drawn with alpha below 255, and reset after each use.
	 */
	private Paint	mPaint	= null;
	
	public boolean GetisVisible()
	{
		return this.visible;
	}
	
	public void setVisible(boolean visiable)
	{
		this.visible = visiable;
	}
	
	/**
	 * Top-left corner. The position setters derive centerX, centerY and rect from it and w, h, but
	 * UpdataAutoMove and SetSize change these without refreshing the others.
	 */
	protected float	x;
	protected float	y;
	protected float	centerX;
	protected float	centerY;
	/**
	 * Size taken from the current frame by UpdataSize, or set directly by the size setters.
	 */
	protected float	w;
	protected float	h;
	
	Point			pos;
	/**
	 * Shared result object of the PointF getters; each call overwrites it, so a caller holding one
	 * result sees it change after the next getter call.
	 */
	PointF			posf;
	/**
	 * Destination bounds, used as drawable bounds in paint; holds screen coordinates when
	 * followScreen is set.
	 */
	protected Rect	rect;
	protected Rect	rect_Screen;
	/**
	 * Full source area of the current bitmap frame, set by UpdataSize.
	 */
	protected Rect	srcRect;
	/**
	 * Edge offsets that GetBlockRect adds to the sprite bounds.
	 */
	private Rect	block;
	
	/**
	 * Set by the SetAutoMove methods and cleared by UpdataAutoMove on arrival.
	 */
	private boolean	autoMove;
	/**
	 * Per-update step sizes used only when both accelerations are zero; otherwise the
	 * accelerations are added to speedX and speedY.
	 */
	protected float	autoMoveSpeedX, autoMoveSpeedY, autoMoveAccX, autoMoveAccY;
	private float	targetX;
	private float	targetY;
	
	/**
	 * When true, rect and the rotate and scale pivots are converted to screen coordinates by
	 * subtracting ScreenManage.coordinate_Current.
	 */
	protected boolean	followScreen;
	
	/**
	 * showFrame is the number of visible UpdataSprite calls before hiding, -1 meaning no timer;
	 * showFrameCount counts them.
	 */
	private int			showFrame, showFrameCount;
	private boolean		visible;
	
	private Bitmap[]	mBitmap;
	private Drawable[]	mDrawable;
	// 0 = bitmap frames, 1 = drawable frames
	private int			mImageType;
	
	/**
	 * Holds frame count, current frame index and delay; the constructors create it before
	 * SetImage, which writes to it.
	 */
	private FrameAnimationPlayer	mFAPlayer	= null;
	
	/**
	 * SetImage runs before Init, so UpdataSize first centres the sprite on (0, 0); Init's
	 * SetPos(0, 0) then moves its top-left corner there.
	 */
	public Sprite(Bitmap[] bitmap)
	{
		pos = new Point(0, 0);
		posf = new PointF(0, 0);
		mPaint = new Paint();
		rect = new Rect();
		rect_Screen = new Rect();
		srcRect = new Rect();
		block = new Rect();
		mFAPlayer = new FrameAnimationPlayer();
		this.SetImage(bitmap);
		mImageType = 0;
		Init();
		mDrawable = null;
	}
	
	/**
	 * Wraps the bitmap in a one-element array and builds the sprite the same way as the array
	 * constructor.
	 */
	public Sprite(Bitmap bitmap)
	{
		Bitmap[] b = { bitmap };
		pos = new Point(0, 0);
		posf = new PointF(0, 0);
		mPaint = new Paint();
		rect = new Rect();
		rect_Screen = new Rect();
		srcRect = new Rect();
		block = new Rect();
		mFAPlayer = new FrameAnimationPlayer();
		this.SetImage(b);
		mImageType = 0;
		Init();
		mDrawable = null;
	}
	
	/**
	 * Same order as the bitmap constructors. mBitmap is then null, so GetCurBitmap throws
	 * NullPointerException on this sprite.
	 */
	public Sprite(Drawable[] drawable)
	{
		pos = new Point(0, 0);
		posf = new PointF(0, 0);
		mPaint = new Paint();
		rect = new Rect();
		rect_Screen = new Rect();
		srcRect = new Rect();
		block = new Rect();
		mFAPlayer = new FrameAnimationPlayer();
		
		this.SetImage(drawable);
		mImageType = 1;
		Init();
		mBitmap = null;
	}
	
	public Sprite(Drawable drawable)
	{
		Drawable[] d = { drawable };
		pos = new Point(0, 0);
		posf = new PointF(0, 0);
		mPaint = new Paint();
		rect = new Rect();
		rect_Screen = new Rect();
		srcRect = new Rect();
		block = new Rect();
		mFAPlayer = new FrameAnimationPlayer();
		this.SetImage(d);
		mImageType = 1;
		Init();
		mBitmap = null;
	}
	
	/**
	 * Resets motion, transform, alpha and effect state. SetSpeed runs before SetSpeedMax, while
	 * both maxima are still 0; this is harmless only because the speed is 0. showFrame -1 turns
	 * the show timer off and flashType -1 turns flashing off.
	 */
	private void Init()
	{
		SetSpeed(0, 0);
		SetAcceleration(0, 0);
		SetSpeedMax(50, 50);
		SetPos(0, 0);
		setVisible(true);
		scale_x = 1;
		scale_y = 1;
		scale_Center_X = 0;
		scale_Center_Y = 0;
		degrees = 0;
		rotate_Center_X = 0;
		rotate_Center_Y = 0;
		showFrameCount = 0;
		showFrame = -1;
		alpha = 255;
		rollScale_x = 1;
		rollScale_y = 1;
		followScreen = false;
		isFadeIn = false;
		isFadeOut = false;
		fadeSpeed = 0;
		flashType = -1;
		flashFrame = 0;
		flashSpeed = 0;
		flashSpeedMax = 0;
		flashFrameCounter = 0;
		flashFrameEachCounter = 0;
		flashStateVisible = false;
	}
	
	/**
	 * UpdataSpeed runs before UpdataPos, so acceleration counts in the same update: speed 2 with
	 * acceleration 1 moves x by 3.
	 */
	public void Update(boolean isPause)
	{
		if(!isPause)
		{
			UpdateFlash();
			UpdateFade();
			UpdataSpeed();
			UpdataPos();
			UpdataAutoMove();
			UpdateAutoRotate();
			UpdateAutoAlpha();
			UpdateAutoScale();
		}
	}
	
	public void Paint(Canvas canvas, boolean isPause)
	{
		if(mFAPlayer != null)
		{
			if(visible)
			{
				if(!isPause)
				{
					// Animation and the show timer advance only here, so they pause while the
					// sprite is hidden.
					UpdataSprite();
					UpdateFlash();
					UpdateFade();
					UpdataSpeed();
					UpdataPos();
					UpdataAutoMove();
					UpdateAutoRotate();
					UpdateAutoAlpha();
					UpdateAutoScale();
				}
				// save and restoreToCount keep this rotation and scale off later draws on the same
				// canvas. Rotation is applied before scale, each about the centre plus its pivot
				// offsets.
				if(degrees != 0 || scale_x != 1 || scale_y != 1)
				{
					int sc = canvas.save();
					if(degrees != 0)
					{
						if(!followScreen)
						{
							canvas.rotate(degrees, GetCenterPos().x + rotate_Center_X, GetCenterPos().y + rotate_Center_Y);
						}
						else
						{
							// Screen-space pivot: the world centre minus the camera position.
							canvas.rotate(degrees, GetCenterPos().x - ScreenManage.coordinate_Current.x + rotate_Center_X, GetCenterPos().y - ScreenManage.coordinate_Current.y + rotate_Center_Y);
						}
					}
					if(scale_x != 1 || scale_y != 1)
					{
						if(!followScreen)
						{
							canvas.scale(scale_x, scale_y, GetCenterPos().x + scale_Center_X, GetCenterPos().y + scale_Center_Y);
						}
						else
						{
							canvas.scale(scale_x, scale_y, GetCenterPos().x - ScreenManage.coordinate_Current.x + scale_Center_X, GetCenterPos().y - ScreenManage.coordinate_Current.y + scale_Center_Y);
						}
					}
					paint(canvas);
					canvas.restoreToCount(sc);
				}
				else
				{
					paint(canvas);
				}
			}
			else
			{
				// A sprite hidden by a flash or fade still advances its effects here, so a flash
				// can turn it back on by itself.
				if(!isPause)
				{
					UpdateFlash();
					UpdateFade();
					UpdataSpeed();
					UpdataPos();
					UpdataAutoMove();
					UpdateAutoRotate();
					UpdateAutoAlpha();
					UpdateAutoScale();
				}
			}
		}
	}
	
	/**
	 * Draws the current frame. An index outside 0 to frameNumbers - 1 draws nothing and resets to
	 * frame 0 for the next call.
	 */
	private void paint(Canvas canvas)
	{
		int tempcurframe = mFAPlayer.getCurFrameID();
		if(mImageType == 0)
		{
			if(tempcurframe >= 0 && tempcurframe <= mFAPlayer.getFrameNumbers() - 1)
			{
				if(mBitmap[tempcurframe] != null)
				{
					// The int cast truncates, so 127.9 becomes 127. At 255 a null paint draws
					// opaque, and reset clears the alpha for the next use.
					mPaint.setAlpha((int)alpha);
					if(alpha != 255)
					{
						canvas.drawBitmap(mBitmap[tempcurframe], x, y, mPaint);
					}
					else
					{
						canvas.drawBitmap(mBitmap[tempcurframe], x, y, null);
					}
					mPaint.reset();
				}
			}
			else
			{
				this.setCurFrameID(0);
			}
		}
		else
		if(1 == mImageType)
		{
			if(tempcurframe >= 0 && tempcurframe <= mFAPlayer.getFrameNumbers() - 1)
			{
				if(mDrawable[tempcurframe] != null)
				{
					// Drawables are drawn into rect, which already holds screen coordinates when
					// followScreen is set. Bitmaps are drawn at x, y. A drawable keeps the alpha
					// it was last given, so it is set on every draw, 255 included.
					mDrawable[tempcurframe].setBounds(rect);
					mDrawable[tempcurframe].setAlpha((int)alpha);
					mDrawable[tempcurframe].draw(canvas);
				}
			}
			else
			{
				this.setCurFrameID(0);
			}
		}
	}
	
	protected void UpdataSpeed()
	{
		// SetSpeed clamps the sum: with max 50, speed 49 plus acceleration 3 gives 50, not 52.
		SetSpeed(speedX + accelerationX, speedY + accelerationY);
	}
	
	protected void UpdataPos()
	{
		// Goes through SetPos so the centre and rect follow the new position.
		SetPos(x + speedX, y + speedY);
	}
	
	public void UpdataSprite()
	{
		UpdataShow();
		UpdataAnimation();
	}
	
	/**
	 * Shifts the sprite against the camera offset scaled by rollScale; offset (10, 0) with
	 * rollScale_x 0.5 moves it 5 left. Neither Update nor Paint calls it.
	 */
	public void Process_Roll()
	{
		if(ScreenManage.coordinate_Offset.x != 0 || ScreenManage.coordinate_Offset.y != 0)
		{
			float shouldRollx = ScreenManage.coordinate_Offset.x * rollScale_x;
			float shouldRolly = ScreenManage.coordinate_Offset.y * rollScale_y;
			SetPos(x - shouldRollx, y - shouldRolly);
		}
	}
	
	protected void UpdataAnimation()
	{
		if(mFAPlayer != null)
		{
			mFAPlayer.UpdataAnimation();
		}
	}
	
	/**
	 * Counts visible updates after SetShowTime and hides the sprite when the count reaches
	 * showFrame. SetShowTime(3) hides it on the third call, and SetShowTime(0) on the first.
	 */
	protected void UpdataShow()
	{
		if(showFrame >= 0 && GetisVisible())
		{
			showFrameCount++;
			if(showFrameCount >= showFrame)
			{
				showFrameCount = 0;
				showFrame = -1;
				setVisible(false);
			}
		}
	}
	
	/**
	 * Runs the same countdown as UpdataShow on the same fields.
	 */
	protected void UpdataFadeIn()
	{
		if(showFrame >= 0 && GetisVisible())
		{
			showFrameCount++;
			if(showFrameCount >= showFrame)
			{
				showFrameCount = 0;
				showFrame = -1;
				setVisible(false);
			}
		}
	}
	
	/**
	 * Step mode applies only when both autoMoveAcc values are zero. SetAutoMove does not clear
	 * them, so an acceleration move that has not arrived keeps this in acceleration mode.
	 */
	protected void UpdataAutoMove()
	{
		if(autoMove)
		{
			if(autoMoveAccX == 0 && autoMoveAccY == 0)
			{
				if(x == targetX && y == targetY)
				{
					autoMove = false;
					autoMoveSpeedX = 0;
					autoMoveSpeedY = 0;
				}
				else
				{
					// Each axis steps toward its target and snaps onto it when a step would reach
					// or pass it: x 0, target 10, speed 4 gives 4, 8, 10, and the next call ends
					// the move. x and y are written directly, so the centre and rect refresh only
					// at the next SetPos, which UpdataPos makes on the following update.
					if(x < targetX)
					{
						if(x + autoMoveSpeedX < targetX)
						{
							x = x + autoMoveSpeedX;
						}
						else
						{
							x = targetX;
						}
					}
					else
					if(x > targetX)
					{
						if(x - autoMoveSpeedX > targetX)
						{
							x = x - autoMoveSpeedX;
						}
						else
						{
							x = targetX;
						}
					}
					if(y < targetY)
					{
						if(y + autoMoveSpeedY < targetY)
						{
							y = y + autoMoveSpeedY;
						}
						else
						{
							y = targetY;
						}
					}
					else
					if(y > targetY)
					{
						if(y - autoMoveSpeedY > targetY)
						{
							y = y - autoMoveSpeedY;
						}
						else
						{
							y = targetY;
						}
					}
				}
			}
			else
			{
				// Acceleration is added to speed without SetSpeed's clamp, and UpdataPos does the
				// moving. The move ends only when x and y both equal the target exactly.
				speedX = speedX + autoMoveAccX;
				speedY = speedY + autoMoveAccY;
				if(x == targetX && y == targetY)
				{
					autoMove = false;
					autoMoveAccX = 0;
					autoMoveAccY = 0;
					
				}
			}
		}
	}
	
	/**
	 * Reads the current frame's size and re-centres on the kept centre, so a size change grows
	 * about the centre: centre 50 with width 20 going to 40 moves x from 40 to 30. A null frame at
	 * the current index throws NullPointerException here. A drawable with no intrinsic size
	 * reports -1.
	 */
	protected void UpdataSize()
	{
		if(mImageType == 0)
		{
			w = mBitmap[mFAPlayer.getCurFrameID()].getWidth();
			h = mBitmap[mFAPlayer.getCurFrameID()].getHeight();
			this.setSrcRect(0, 0, w, h);
		}
		else
		if(1 == mImageType)
		{
			w = mDrawable[mFAPlayer.getCurFrameID()].getIntrinsicWidth();
			h = mDrawable[mFAPlayer.getCurFrameID()].getIntrinsicHeight();
		}
		SetCenterPos(centerX, centerY);
		
	}
	
	/**
	 * Sets the frame count and moves the current frame to the last one if it lies past the new
	 * array, so frame 5 with 3 images becomes 2. It then resizes from that frame.
	 */
	public void SetImage(Bitmap[] bitmap)
	{
		mBitmap = bitmap;
		mImageType = 0;
		mFAPlayer.setFrameNumbers(bitmap.length);
		
		if(mFAPlayer.getCurFrameID() >= bitmap.length)
		{
			mFAPlayer.setCurFrameID(bitmap.length - 1);
		}
		UpdataSize();
	}
	
	public void SetImage(Bitmap bitmap)
	{
		Bitmap[] d = { bitmap };
		mBitmap = d;
		mImageType = 0;
		mFAPlayer.setFrameNumbers(d.length);
		
		if(mFAPlayer.getCurFrameID() >= d.length)
		{
			mFAPlayer.setCurFrameID(d.length - 1);
		}
		UpdataSize();
	}
	
	public void SetImage(Drawable[] drawable)
	{
		mDrawable = drawable;
		mImageType = 1;
		mFAPlayer.setFrameNumbers(drawable.length);
		
		if(mFAPlayer.getCurFrameID() >= drawable.length)
		{
			mFAPlayer.setCurFrameID(drawable.length - 1);
		}
		UpdataSize();
	}
	
	public void SetImage(Drawable drawable)
	{
		Drawable[] d = { drawable };
		mDrawable = d;
		mImageType = 1;
		mFAPlayer.setFrameNumbers(d.length);
		
		if(mFAPlayer.getCurFrameID() >= d.length)
		{
			mFAPlayer.setCurFrameID(d.length - 1);
		}
		UpdataSize();
	}
	
	public int getCurFrameID()
	{
		return mFAPlayer.getCurFrameID();
	}
	
	/**
	 * Skips UpdataSize when the id is unchanged.
	 */
	public void setCurFrameID(int id)
	{
		if(mFAPlayer.getCurFrameID() != id)
		{
			mFAPlayer.setCurFrameID(id);
			UpdataSize();
		}
	}
	
	public void reflesh()
	{
		UpdataSize();
	}
	
	public FrameAnimationPlayer GetAnimationPlayer()
	{
		return mFAPlayer;
	}
	
	/**
	 * Changes the size without touching the centre or rect. The next position setter uses it, and
	 * the next UpdataSize replaces it.
	 */
	public void SetSize(float zx, float zy)
	{
		w = zx;
		h = zy;
	}
	
	public void ChangeBgSize(int zx, int zy)
	{
		
	}
	
	/**
	 * Starts a step move of the top-left corner. Speeds are magnitudes; the direction comes from
	 * comparing the position with the target.
	 */
	public void SetAutoMove(float tx, float ty, float speedx, float speedy)
	{
		targetX = tx;
		targetY = ty;
		autoMoveSpeedX = speedx;
		autoMoveSpeedY = speedy;
		autoMove = true;
	}
	
	/**
	 * Converts the target centre to a top-left corner using the current size: w 40, h 20 and
	 * centre (100, 100) give (80, 90). Only acceleration is set; motion comes from speedX, speedY
	 * and UpdataPos.
	 */
	public void SetAutoMoveCenterWithAcc(float tcx, float tcy, float accx, float accy)
	{
		targetX = tcx - w / 2;
		targetY = tcy - h / 2;
		autoMoveAccX = accx;
		autoMoveAccY = accy;
		autoMove = true;
	}
	
	public void SetAutoMoveCenter(float tcx, float tcy, float speedx, float speedy)
	{
		targetX = tcx - w / 2;
		targetY = tcy - h / 2;
		autoMoveSpeedX = speedx;
		autoMoveSpeedY = speedy;
		autoMove = true;
	}
	
	public boolean GetAutoMove()
	{
		return autoMove;
	}
	
	/**
	 * Derives the centre and rect, with rect edges truncated to int: x 10.7 and w 20 give left 10
	 * and right 30.
	 */
	public void SetPos(float px, float py)
	{
		x = px;
		y = py;
		centerX = x + w / 2;
		centerY = y + h / 2;
		if(followScreen)
		{
			rect.set((int)(x - ScreenManage.coordinate_Current.x), (int)(y - ScreenManage.coordinate_Current.y), (int)(x - ScreenManage.coordinate_Current.x + w), (int)(y - ScreenManage.coordinate_Current.y + h));
		}
		else
		{
			rect.set((int)x, (int)y, (int)(x + w), (int)(y + h));
		}
	}
	
	public void SetPosX(float px)
	{
		x = px;
		centerX = x + w / 2;
		if(followScreen)
		{
			rect.left = (int)(x - ScreenManage.coordinate_Current.x);
			rect.right = (int)(rect.left + w);
		}
		else
		{
			rect.left = (int)x;
			rect.right = (int)(x + w);
		}
	}
	
	public void SetPosY(float py)
	{
		y = py;
		centerY = y + h / 2;
		if(followScreen)
		{
			rect.top = (int)(y - ScreenManage.coordinate_Current.y);
			rect.bottom = (int)(rect.top + h);
		}
		else
		{
			rect.top = (int)y;
			rect.bottom = (int)(y + h);
		}
	}
	
	/**
	 * Inverse of SetPos: the corner is derived from the centre and the current size.
	 */
	public void SetCenterPos(float px, float py)
	{
		centerX = px;
		centerY = py;
		x = centerX - w / 2;
		y = centerY - h / 2;
		if(followScreen)
		{
			rect.set((int)(x - ScreenManage.coordinate_Current.x), (int)(y - ScreenManage.coordinate_Current.y), (int)(x - ScreenManage.coordinate_Current.x + w), (int)(y - ScreenManage.coordinate_Current.y + h));
		}
		else
		{
			rect.set((int)x, (int)y, (int)(x + w), (int)(y + h));
		}
	}
	
	public void SetCenterPosX(float px)
	{
		centerX = px;
		x = centerX - w / 2;
		if(followScreen)
		{
			rect.left = (int)(x - ScreenManage.coordinate_Current.x);
			rect.right = (int)(rect.left + w);
		}
		else
		{
			rect.left = (int)x;
			rect.right = (int)(x + w);
		}
	}
	
	public void SetCenterPosY(float py)
	{
		centerY = py;
		y = centerY - h / 2;
		if(followScreen)
		{
			rect.top = (int)(y - ScreenManage.coordinate_Current.y);
			rect.bottom = (int)(rect.top + h);
		}
		else
		{
			rect.top = (int)y;
			rect.bottom = (int)(y + h);
		}
	}
	
	/**
	 * Clamps each axis to [-max, max] on its own: max 50 with input (60, -70) gives (50, -50).
	 */
	public void SetSpeed(float sx, float sy)
	{
		if(sx > speedX_Max)
		{
			sx = speedX_Max;
		}
		if(sx < -speedX_Max)
		{
			sx = -speedX_Max;
		}
		if(sy > speedY_Max)
		{
			sy = speedY_Max;
		}
		if(sy < -speedY_Max)
		{
			sy = -speedY_Max;
		}
		speedX = sx;
		speedY = sy;
	}
	
	public void SetSpeedMax(float sx, float sy)
	{
		speedX_Max = sx;
		speedY_Max = sy;
	}
	
	public void SetAcceleration(float ax, float ay)
	{
		accelerationX = ax;
		accelerationY = ay;
	}
	
	public PointF GetSpeed()
	{
		posf.x = speedX;
		posf.y = speedY;
		return posf;
	}
	
	public PointF GetSpeedMax()
	{
		posf.x = speedX_Max;
		posf.y = speedY_Max;
		return posf;
	}
	
	public PointF GetAcceleration()
	{
		posf.x = accelerationX;
		posf.y = accelerationY;
		return posf;
	}
	
	public PointF GetSize()
	{
		posf.x = w;
		posf.y = h;
		return posf;
	}
	
	public PointF GetPos()
	{
		posf.x = x;
		posf.y = y;
		return posf;
	}
	
	public PointF GetCenterPos()
	{
		posf.x = centerX;
		posf.y = centerY;
		return posf;
	}
	
	public void SetShowTime(int frame)
	{
		showFrameCount = 0;
		showFrame = frame;
		setVisible(true);
	}
	
	/**
	 * Valid only while mBitmap is set; the Drawable constructors leave it null.
	 */
	public Bitmap GetCurBitmap()
	{
		return mBitmap[this.getCurFrameID()];
	}
	
	public Drawable GetCurDrawable()
	{
		return mDrawable[this.getCurFrameID()];
	}
	
	public Rect getRect()
	{
		return rect;
	}
	
	/**
	 * The next position setter overwrites these edges.
	 */
	public void setRect(int left, int top, int right, int bottom)
	{
		rect.set(left, top, right, bottom);
	}
	
	public Rect getSrcRect()
	{
		return srcRect;
	}
	
	public void setSrcRect(float left, float top, float right, float bottom)
	{
		srcRect.set((int)left, (int)top, (int)right, (int)bottom);
	}
	
	public float getAlpha()
	{
		return alpha;
	}
	
	/**
	 * Clamps to 0 to 255: 300 becomes 255 and -5 becomes 0.
	 */
	public void setAlpha(float alph)
	{
		if(alph > 255)
		{
			alph = 255;
		}
		if(alph < 0)
		{
			alph = 0;
		}
		this.alpha = alph;
	}
	
	public void SetScale(float sx, float sy, float px, float py)
	{
		scale_x = sx;
		scale_y = sy;
		scale_Center_X = px;
		scale_Center_Y = py;
	}
	
	public void SetScale(float sx, float sy)
	{
		scale_x = sx;
		scale_y = sy;
	}
	
	public float getScale_x()
	{
		return scale_x;
	}
	
	public void setScale_x(float scale_X)
	{
		scale_x = scale_X;
	}
	
	public float getScale_y()
	{
		return scale_y;
	}
	
	public void setScale_y(float scale_Y)
	{
		scale_y = scale_Y;
	}
	
	public float getScale_Center_X()
	{
		return scale_Center_X;
	}
	
	public void setScale_Center_X(float scale_Center_x)
	{
		scale_Center_X = scale_Center_x;
	}
	
	public float getScale_Center_Y()
	{
		return scale_Center_Y;
	}
	
	public void setScale_Center_Y(float scale_Center_y)
	{
		scale_Center_Y = scale_Center_y;
	}
	
	public void SetRotate(float nDegree, float px, float py)
	{
		degrees = nDegree;
		rotate_Center_X = px;
		rotate_Center_Y = py;
	}
	
	public void SetRotate(float nDegree)
	{
		// The offsets are added to the centre in Paint, so 0 turns the sprite about its centre.
		degrees = nDegree;
		rotate_Center_X = 0;
		rotate_Center_Y = 0;
	}
	
	public float getDegrees()
	{
		return degrees;
	}
	
	public void setDegrees(float degree)
	{
		degrees = degree;
	}
	
	public float getRotate_Center_X()
	{
		return rotate_Center_X;
	}
	
	public void setRotate_Center_X(float rotate_Center_x)
	{
		rotate_Center_X = rotate_Center_x;
	}
	
	public float getRotate_Center_Y()
	{
		return rotate_Center_Y;
	}
	
	public void setRotate_Center_Y(float rotate_Center_y)
	{
		rotate_Center_Y = rotate_Center_y;
	}
	
	/**
	 * Copies the manager's current angle and pivot once. The sprite keeps no reference, so each
	 * new value needs another call.
	 */
	public void SetRotateAnimation(TanimationManager_Rotate tanimationManager)
	{
		this.setDegrees(tanimationManager.getmCurrent());
		this.setRotate_Center_X(tanimationManager.getmCenter_X());
		this.setRotate_Center_Y(tanimationManager.getmCenter_Y());
	}
	
	public void SetScaleAnimation_X(TanimationManager_Scale tanimationManager)
	{
		this.setScale_x(tanimationManager.getCurScale());
		this.setScale_Center_X(tanimationManager.getCenter());
	}
	
	public void SetScaleAnimation_Y(TanimationManager_Scale tanimationManager)
	{
		this.setScale_y(tanimationManager.getCurScale());
		this.setScale_Center_Y(tanimationManager.getCenter());
	}
	
	/**
	 * The int cast drops the fraction before setAlpha clamps the value.
	 */
	public void SetAlphaAnimation(Tanimationmanager_Alpha tanimationManager)
	{
		this.setAlpha((int)tanimationManager.getcurrent());
	}
	
	/**
	 * rect is not recomputed here; it changes coordinate space at the next position setter.
	 */
	public void SetFollowScreen(boolean followscreen)
	{
		followScreen = followscreen;
	}
	
	public float GetSizeW()
	{
		return w;
	}
	
	public void SetSizeOfW(float sw)
	{
		w = sw;
	}
	
	public float GetSizeH()
	{
		return h;
	}
	
	public void SetSizeOfH(float sh)
	{
		h = sh;
	}
	
	public float GetPosX()
	{
		return x;
	}
	
	public float GetPosY()
	{
		return y;
	}
	
	public float GetCenterX()
	{
		return centerX;
	}
	
	public float GetCenterY()
	{
		return centerY;
	}
	
	public float GetSpeedX()
	{
		return speedX;
	}
	
	public void SetSpeedX(float sx)
	{
		if(sx > speedX_Max)
		{
			sx = speedX_Max;
		}
		if(sx < -speedX_Max)
		{
			sx = -speedX_Max;
		}
		speedX = sx;
	}
	
	public float GetSpeedY()
	{
		return speedY;
	}
	
	public void SetSpeedY(float sy)
	{
		if(sy > speedY_Max)
		{
			sy = speedY_Max;
		}
		if(sy < -speedY_Max)
		{
			sy = -speedY_Max;
		}
		speedY = sy;
	}
	
	public float GetAccelerationX()
	{
		return accelerationX;
	}
	
	public void SetAccelerationX(float ax)
	{
		accelerationX = ax;
	}
	
	public float GetAccelerationY()
	{
		return accelerationY;
	}
	
	public void SetAccelerationY(float ay)
	{
		accelerationY = ay;
	}
	
	public float GetSpeedX_Max()
	{
		return speedX_Max;
	}
	
	public void SetSpeedX_Max(float sxm)
	{
		speedX_Max = sxm;
	}
	
	public float GetSpeedY_Max()
	{
		return speedY_Max;
	}
	
	public void SetSpeedY_Max(float sym)
	{
		speedY_Max = sym;
	}
	
	public void setDelayTime(int delay)
	{
		this.mFAPlayer.setDelayFrame(delay);
	}
	
	public int getDelayTime()
	{
		return this.mFAPlayer.getDelayFrame();
	}
	
	public int getFrameNumbers()
	{
		return this.mFAPlayer.getFrameNumbers();
	}
	
	public void SetBlock(int left, int top, int right, int bottom)
	{
		block.set(left, top, right, bottom);
	}
	
	/**
	 * Returns a new Rect on each call. Block edges are added to the unscaled bounds at x, y, so
	 * (5, 5, -5, -5) on a sprite at x 0 with w 40 spans 5 to 35.
	 */
	public Rect GetBlockRect()
	{
		return new Rect((int)(x + block.left), (int)(y + block.top), (int)(x + w + block.right), (int)(y + h + block.bottom));
	}
	
	/**
	 * FadeIn and FadeOut each clear the other flag; fadeSpeed is the alpha change per update.
	 */
	boolean	isFadeIn;
	boolean	isFadeOut;
	float	fadeSpeed;
	
	/**
	 * Fade-in stops on the first update whose sum passes 255, clamping there. Fade-out stops below
	 * 0, clamps to 0 and hides the sprite. In-range values go through setAlpha.
	 */
	public void UpdateFade()
	{
		if(isFadeIn)
		{
			alpha = alpha + fadeSpeed;
			if(alpha > 255)
			{
				alpha = 255;
				isFadeIn = false;
			}
			else
			{
				this.setAlpha(alpha);
			}
		}
		if(isFadeOut)
		{
			alpha = alpha - fadeSpeed;
			if(alpha < 0)
			{
				alpha = 0;
				isFadeOut = false;
				visible = false;
			}
			else
			{
				this.setAlpha(alpha);
			}
		}
	}
	
	/**
	 * Starts from the current alpha, not 0; 30 frames gives 8.5 per update. A call during a
	 * fade-in keeps the old speed. frames 0 gives infinite float speed, so the fade ends in one
	 * update.
	 */
	public void FadeIn(float frames)
	{
		if(!isFadeIn)
		{
			visible = true;
			fadeSpeed = 255 / frames;
			isFadeIn = true;
		}
		isFadeOut = false;
	}
	
	public void FadeOut(float frames)
	{
		if(!isFadeOut)
		{
			visible = true;
			fadeSpeed = 255 / frames;
			isFadeOut = true;
		}
		isFadeIn = false;
	}
	
	public boolean IsFadeIn()
	{
		return isFadeIn;
	}
	
	public boolean IsFadeOut()
	{
		return isFadeOut;
	}
	
	// -1 = no flash, 0 = fixed interval, 1 = random interval
	int		flashType;
	/**
	 * flashFrame is the total number of flash updates, 0 meaning no limit. flashSpeed is the
	 * number of updates between toggles. The two counters track total updates and updates since
	 * the last toggle.
	 */
	int		flashFrame, flashSpeed, flashSpeedMax;
	int		flashFrameCounter, flashFrameEachCounter;
	boolean	flashStateVisible;
	
	/**
	 * Ignored while a flash runs. With speed 2 and frame 6, visibility flips on updates 2 and 4,
	 * and on update 6 the flash ends with the sprite visible.
	 */
	public void SetFlashFix(int speed, int frame)
	{
		if(flashType == -1)
		{
			flashType = 0;
			flashSpeed = speed;
			flashFrame = frame;
			flashFrameCounter = 0;
			flashFrameEachCounter = 0;
			flashStateVisible = visible;
		}
	}
	
	/**
	 * Works like SetFlashFix, except each interval comes from Tools_Math.Roll(flashSpeedMax) and
	 * is drawn again after every toggle.
	 */
	public void SetFlashRom(int speedMax, int frame)
	{
		if(flashType == -1)
		{
			flashType = 1;
			flashSpeedMax = speedMax;
			flashSpeed = Tools_Math.Roll(flashSpeedMax);
			flashFrame = frame;
			flashFrameCounter = 0;
			flashFrameEachCounter = 0;
			flashStateVisible = visible;
		}
	}
	
	private void UpdateFlash()
	{
		if(flashType >= 0)
		{
			flashFrameCounter++;
			if(flashFrameCounter >= flashFrame && flashFrame != 0)
			{
				flashType = -1;
				visible = true;
			}
			else
			{
				flashFrameEachCounter++;
			}
			if(flashFrameEachCounter >= flashSpeed)
			{
				if(visible)
				{
					visible = false;
				}
				else
				{
					visible = true;
				}
				flashFrameEachCounter = 0;
				if(flashType == 1)
				{
					flashSpeed = Tools_Math.Roll(flashSpeedMax);
				}
			}
		}
	}
	
	public boolean IsFlash()
	{
		if(flashType == -1)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Stops flashing and leaves the sprite visible, whatever phase it was in.
	 */
	public void EndFlash()
	{
		flashType = -1;
		visible = true;
	}
	
	public void Release()
	{
		
	}
	
	/**
	 * rotateSpeed is the signed degree change per update toward degreeTarget.
	 */
	boolean	isRotate;
	float	rotateSpeed, degreeTarget;
	
	/**
	 * Ignored while a rotation runs. The speed comes from the current angle: 0 to 90 over 30
	 * frames gives 3 per update.
	 */
	public void SetAutoRotate(float td, float frame)
	{
		if(!isRotate)
		{
			isRotate = true;
			degreeTarget = td;
			rotateSpeed = (degreeTarget - degrees) / frame;
		}
	}
	
	/**
	 * The sign follows the direction to the target. If the angle already equals the target,
	 * rotateSpeed keeps its old value and the next update ends the rotation.
	 */
	public void SetAutoRotateWithFixSpeed(float td, float sp)
	{
		if(!isRotate)
		{
			isRotate = true;
			degreeTarget = td;
			if(degrees < degreeTarget)
			{
				rotateSpeed = sp;
			}
			if(degrees > degreeTarget)
			{
				rotateSpeed = -sp;
			}
		}
	}
	
	public boolean GetIsAutoRotate()
	{
		return isRotate;
	}
	
	public float GetAutoRotateTarget()
	{
		return degreeTarget;
	}
	
	public void EndAutoRotate()
	{
		isRotate = false;
	}
	
	/**
	 * Steps toward the target and clamps any overshoot; the flag clears on the update after the
	 * angle reaches the target.
	 */
	public void UpdateAutoRotate()
	{
		if(isRotate)
		{
			if(degrees != degreeTarget)
			{
				if(degrees < degreeTarget)
				{
					degrees = degrees + rotateSpeed;
					if(degrees > degreeTarget)
					{
						degrees = degreeTarget;
					}
				}
				else
				{
					degrees = degrees + rotateSpeed;
					if(degrees < degreeTarget)
					{
						degrees = degreeTarget;
					}
				}
			}
			else
			{
				isRotate = false;
			}
		}
	}
	
	boolean	isAlpha;
	float	alphaTarget, alphaSpeed;
	
	public float GetAutoAlphaTarget()
	{
		return alphaTarget;
	}
	
	/**
	 * Uses the same scheme as SetAutoRotate: alpha 255 to 0 over 51 frames gives -5 per update.
	 */
	public void SetAutoAlpha(float td, float frame)
	{
		if(!isAlpha)
		{
			isAlpha = true;
			alphaTarget = td;
			alphaSpeed = (alphaTarget - alpha) / frame;
		}
	}
	
	public boolean GetIsAutoAlpha()
	{
		return isAlpha;
	}
	
	public void EndAutoAlpha()
	{
		isAlpha = false;
	}
	
	/**
	 * Writes alpha directly, not through setAlpha, so a target outside 0 to 255 is not clamped.
	 */
	public void UpdateAutoAlpha()
	{
		if(isAlpha)
		{
			if(alpha != alphaTarget)
			{
				if(alpha < alphaTarget)
				{
					alpha = alpha + alphaSpeed;
					if(alpha > alphaTarget)
					{
						alpha = alphaTarget;
					}
				}
				else
				{
					alpha = alpha + alphaSpeed;
					if(alpha < alphaTarget)
					{
						alpha = alphaTarget;
					}
				}
			}
			else
			{
				isAlpha = false;
			}
		}
	}
	
	boolean	isScale;
	float	scaleTarget_x, scaleTarget_y, scaleSpeed_x, scaleSpeed_y, scaleAce_x, scaleAce_y;
	
	/**
	 * Each axis gets a constant speed from its frame count, with no acceleration.
	 */
	public void SetAutoScale(float tx, float ty, float framex, float framey)
	{
		if(!isScale)
		{
			isScale = true;
			scaleTarget_x = tx;
			scaleTarget_y = ty;
			scaleSpeed_x = (scaleTarget_x - scale_x) / framex;
			scaleSpeed_y = (scaleTarget_y - scale_y) / framey;
			scaleAce_x = 0;
			scaleAce_y = 0;
		}
	}
	
	public void SetAutoScaleWithFixSpeed(float tx, float ty, float spx, float spy)
	{
		if(!isScale)
		{
			isScale = true;
			scaleTarget_x = tx;
			scaleTarget_y = ty;
			if(scale_x < scaleTarget_x)
			{
				scaleSpeed_x = spx;
			}
			if(scale_x > scaleTarget_x)
			{
				scaleSpeed_x = -spx;
			}
			if(scale_y < scaleTarget_y)
			{
				scaleSpeed_y = spy;
			}
			if(scale_y > scaleTarget_y)
			{
				scaleSpeed_y = -spy;
			}
			scaleAce_x = 0;
			scaleAce_y = 0;
		}
	}
	
	/**
	 * Speed starts at 0 and grows by the signed acceleration each update: scale 1 to 2 with 0.1
	 * goes 1.1, 1.3, 1.6, 2.0.
	 */
	public void SetAutoScaleWithAceSpeed(float tx, float ty, float acex, float acey)
	{
		if(!isScale)
		{
			isScale = true;
			scaleTarget_x = tx;
			scaleTarget_y = ty;
			if(scale_x < scaleTarget_x)
			{
				scaleAce_x = acex;
			}
			if(scale_x > scaleTarget_x)
			{
				scaleAce_x = -acex;
			}
			if(scale_y < scaleTarget_y)
			{
				scaleAce_y = acey;
			}
			if(scale_y > scaleTarget_y)
			{
				scaleAce_y = -acey;
			}
			scaleSpeed_x = 0;
			scaleSpeed_y = 0;
		}
	}
	
	public boolean GetIsAutoScale()
	{
		return isScale;
	}
	
	/**
	 * Stops at the current scale; the scale is not set to the target.
	 */
	public void EndAutoScale()
	{
		isScale = false;
		scaleAce_x = 0;
		scaleAce_y = 0;
	}
	
	/**
	 * The axes run on their own, each clamped at its target. The run ends and the accelerations
	 * clear once both axes match.
	 */
	public void UpdateAutoScale()
	{
		if(isScale)
		{
			if(scale_x != scaleTarget_x)
			{
				if(scale_x < scaleTarget_x)
				{
					scaleSpeed_x = scaleSpeed_x + scaleAce_x;
					scale_x = scale_x + scaleSpeed_x;
					if(scale_x > scaleTarget_x)
					{
						scale_x = scaleTarget_x;
					}
				}
				else
				{
					scaleSpeed_x = scaleSpeed_x + scaleAce_x;
					scale_x = scale_x + scaleSpeed_x;
					if(scale_x < scaleTarget_x)
					{
						scale_x = scaleTarget_x;
					}
				}
			}
			if(scale_y != scaleTarget_y)
			{
				if(scale_y < scaleTarget_y)
				{
					scaleSpeed_y = scaleSpeed_y + scaleAce_y;
					scale_y = scale_y + scaleSpeed_y;
					if(scale_y > scaleTarget_y)
					{
						scale_y = scaleTarget_y;
					}
				}
				else
				{
					scaleSpeed_y = scaleSpeed_y + scaleAce_y;
					scale_y = scale_y + scaleSpeed_y;
					if(scale_y < scaleTarget_y)
					{
						scale_y = scaleTarget_y;
					}
				}
			}
			if(scale_x == scaleTarget_x && scale_y == scaleTarget_y)
			{
				isScale = false;
				scaleAce_x = 0;
				scaleAce_y = 0;
			}
		}
	}
	
	/**
	 * True unless the box at x, y lies wholly outside 0 to SCREEN_W by 0 to SCREEN_H, in screen
	 * coordinates when followScreen is set. With w 40, x -40 counts as in and x -41 as out. Scale
	 * and rotation are ignored.
	 */
	public boolean Check_IsInScreenH()
	{
		boolean isInScreen = true;
		if(followScreen)
		{
			float mx = x - ScreenManage.coordinate_Current.x;
			float my = y - ScreenManage.coordinate_Current.y;
			if(mx < -w)
			{
				isInScreen = false;
			}
			else
			if(mx > ScreenInfo.SCREEN_W)
			{
				isInScreen = false;
			}
			else
			if(my < -h)
			{
				isInScreen = false;
			}
			else
			if(my > ScreenInfo.SCREEN_H)
			{
				isInScreen = false;
			}
		}
		else
		{
			if(x < -w)
			{
				isInScreen = false;
			}
			else
			if(x > ScreenInfo.SCREEN_W)
			{
				isInScreen = false;
			}
			else
			if(y < -h)
			{
				isInScreen = false;
			}
			else
			if(y > ScreenInfo.SCREEN_H)
			{
				isInScreen = false;
			}
		}
		return isInScreen;
	}
	
	/**
	 * Performs the same test as Check_IsInScreenH.
	 */
	public boolean Check_IsInScreenW()
	{
		boolean isInScreen = true;
		if(followScreen)
		{
			float mx = x - ScreenManage.coordinate_Current.x;
			float my = y - ScreenManage.coordinate_Current.y;
			if(mx < -w)
			{
				isInScreen = false;
			}
			else
			if(mx > ScreenInfo.SCREEN_W)
			{
				isInScreen = false;
			}
			else
			if(my < -h)
			{
				isInScreen = false;
			}
			else
			if(my > ScreenInfo.SCREEN_H)
			{
				isInScreen = false;
			}
		}
		else
		{
			if(x < -w)
			{
				isInScreen = false;
			}
			else
			if(x > ScreenInfo.SCREEN_W)
			{
				isInScreen = false;
			}
			else
			if(y < -h)
			{
				isInScreen = false;
			}
			else
			if(y > ScreenInfo.SCREEN_H)
			{
				isInScreen = false;
			}
		}
		return isInScreen;
	}
}
