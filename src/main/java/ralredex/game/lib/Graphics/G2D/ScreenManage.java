/*
 * Tracks the top-left corner of a 480 by 320 view in world coordinates and moves it in one of
 * three modes: snap to a point, glide to it at a fixed speed, or follow a sprite once the sprite
 * leaves a dead zone around the screen centre. Order_InstantMoveToPoint, Order_EasyMoveToPoint and
 * Order_LockToSprite each pick one mode and clear the other two. Update, called once per frame,
 * runs the active mode and records the previous corner and this frame's offset. coordinate_Current
 * and coordinate_Offset are static, so all instances share them and each constructor replaces
 * them.
 */
package ralredex.game.lib.Graphics.G2D;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

public class ScreenManage {
	/**
	 * 游戏屏幕管理器
	 */
	
	/** 屏幕游移范围矩阵 */
	private Rect rollRect;

	/** 初始画面坐标点 */
	private PointF coordinate_Init;
	
	/** 当前画面坐标点 */
	public static PointF coordinate_Current;
	
	/** 上次画面坐标点 */
	private PointF coordinate_Old;
	
	/** 本次画面偏移量 */
	public static PointF coordinate_Offset;
	
	/** 游移锁定点 */
	private PointF origin;
	
	/** 屏幕游移范围系数 */
	private PointF rollRange;
	
	/** 目标屏幕坐标 */
	private PointF moveTarget;
	
	/** 瞬移标志,controll by void Order_InstantMoveToPoint(float px, float py) */
	private boolean isInstantMove;
	
	/** 平移标志,controll by void Order_EasyMoveToPoint(float px, float py, float speed) */
	private boolean isEasyMove;
	
	/** 锁定精灵标志,controll by void Order_LockToSprite(Sprite pSprite) */
	private boolean isLockToTarget;
	
	/** 游移速度 */
	private float moveSpeed;
	
	/** 锁定精灵 */
	private Sprite pTargetSprite;
	
	/**
	 * Shared result buffer: every GetInfo_ScreenPos method writes into and returns this same
	 * object, so a caller must copy it before the next call.
	 */
	private PointF mPointF;
	
	private Point mPoint;
	
	/**
	 * 屏幕管理器
	 * @param rl:rollRect Left；
	 * @param rt:rollRect Top；
	 * @param rr:rollRect Right；
	 * @param rb:rollRect Bottom；
	 * @param px:画面初始x坐标；
	 * @param py:画面初始y坐标；
	 */
	public ScreenManage(int rl, int rt, int rr, int rb, float px, float py) {
		//游击范围矩阵
		rollRect=new Rect(rl,rt,rr,rb);
		
		//设置位置
		origin=new PointF(ScreenInfo.SCREEN_CENTER_W,
				ScreenInfo.SCREEN_CENTER_H);
		
		coordinate_Init=new PointF();
		// These two fields are static, so this assignment replaces the objects that any other
		// instance or reader was using.
		coordinate_Offset = new PointF();
		coordinate_Current=new PointF();
		coordinate_Old=new PointF();
		
		rollRange=new PointF();
		moveTarget=new PointF();
		
		//各种行动标记
		isInstantMove=false;	
		isEasyMove=false;
		isLockToTarget=false;
		
		moveSpeed=0;
		pTargetSprite=null;
		
		//辅助
		mPointF = new PointF();
		mPoint = new Point();

		// Both init and current start at px, py, while coordinate_Old stays at 0,0 until the first
		// moving Update. rollRange starts at 0,0, so a locked sprite is held exactly at the screen
		// centre until SetScreenRollRange widens the dead zone.
		SetScreenInitPos(px, py);
		coordinate_Current.x = px;
		coordinate_Current.y = py;
	}
	
	/**
	 * 设置屏幕移动范围
	 * @param rl:rollRect Left；
	 * @param rt:rollRect Top；
	 * @param rr:rollRect Right；
	 * @param rb:rollRect Bottom；
	 */
	public void SetMapRange(int rl, int rt, int rr, int rb){
		// Changes only later clamping; a target already stored by an Order_ call is not
		// re-clamped.
		this.rollRect.set(rl, rt, rr, rb);
	}
	
	/**
	 * 设置屏幕初始位置
	 * @param px
	 * @param py
	 */
	public void SetScreenInitPos(float px, float py) {
		coordinate_Init.x = px;
		coordinate_Init.y = py;
	}

	/**
	 * 设置屏幕移动范围系数
	 * @param px:范围矩阵x轴系数；
	 * @param py:范围矩阵y轴系数；
	 */
	public void SetScreenRollRange(float px,float py){
		// Half-size of the dead zone around the screen centre in which a locked sprite can move
		// without scrolling the view.
		rollRange.x=px;
		rollRange.y=py;
	}
	
	/**
	 * 设置移动目标点
	 * @param px
	 * @param py
	 */
	public void Order_InstantMoveToPoint(float px,float py){
		// Keeps the whole view inside rollRect: with rollRect from 0 to 1000, px 700 gives 700 +
		// 480 > 1000, so px becomes 520.
		if(px < rollRect.left)
			px = rollRect.left;
		else if(px + ScreenInfo.SCREEN_W > rollRect.right)
			px = rollRect.right - ScreenInfo.SCREEN_W;
		
		if(py < rollRect.top)
			py = rollRect.top;
		else if(py + ScreenInfo.SCREEN_H > rollRect.bottom)
			py = rollRect.bottom - ScreenInfo.SCREEN_H;
		
		isInstantMove=true;			
		isEasyMove=false;
		isLockToTarget=false;
		moveTarget.x = px;
		moveTarget.y = py;
	}

	/**
	 * 按照移动速度移动
	 * @param px
	 * @param py
	 * @param speed
	 */
	public void Order_EasyMoveToPoint(float px, float py, float speed) {
		if (px < rollRect.left)
			px = rollRect.left;
		else if (px + ScreenInfo.SCREEN_W > rollRect.right)
			px = rollRect.right - ScreenInfo.SCREEN_W;
	
		if (py < rollRect.top)
			py = rollRect.top;
		else if (py + ScreenInfo.SCREEN_H > rollRect.bottom)
			py = rollRect.bottom - ScreenInfo.SCREEN_H;

		isEasyMove=true;
		isInstantMove=false;
		isLockToTarget=false;
		moveTarget.x=px;
		moveTarget.y=py;
		// speed is the per-update step on each axis separately, in world units.
		moveSpeed=speed;
	}
	
	/**
	 * 锁定某个精灵
	 * @param pSprite：精灵指针；
	 */
	public void Order_LockToSprite(Sprite pSprite){
		isLockToTarget=true;
		isEasyMove=false;
		isInstantMove=false;
		pTargetSprite=pSprite;
	}
	
	/**
	 * 解除锁定精灵
	 */
	public void Order_UnlockFormSprite(){
		isLockToTarget=false;
		pTargetSprite=null;
	}

	/**
	 * Returns the static object itself, which the next Update overwrites.
	 */
	public PointF GetInfo_OffSetPosInThisLoop(){
		return coordinate_Offset;
	}
	
	/**
	 * 获取初始屏幕坐标
	 * @param isLeftUp：true:取初始坐标点左上点；false:取初始坐标点右下点；
	 * @return：坐标。
	 */
	public PointF GetInfo_ScreenPos_Init(boolean isLeftUp){
		if(isLeftUp){
			mPointF.x = coordinate_Init.x;
			mPointF.y = coordinate_Init.y;
		}
		else{
			mPointF.x = coordinate_Init.x + ScreenInfo.SCREEN_W;
			mPointF.y = coordinate_Init.y + ScreenInfo.SCREEN_H;
		}
		return mPointF;
	}
	
	/**
	 * 获得上帧的屏幕坐标
	 * @param isLeftUp：true:取坐标点左上点；false:取坐标点右下点；
	 * @return：坐标。
	 */
	
	public PointF GetInfo_ScreenPos_Old(boolean isLeftUp) {
		if(isLeftUp){
			mPointF.x = coordinate_Old.x;
			mPointF.y = coordinate_Old.y;
		}
		else{
			mPointF.x = coordinate_Old.x + ScreenInfo.SCREEN_W;
			mPointF.y = coordinate_Old.y + ScreenInfo.SCREEN_H;
		}
		return mPointF;
	}
	
	/**
	 * 获得本帧的屏幕坐标
	 * @param isLeftUp：true:取坐标点左上点；false:取坐标点右下点；
	 * @return：坐标。
	 */
	public PointF GetInfo_ScreenPos_Current(boolean isLeftUp){
		if(isLeftUp){
			mPointF.x = coordinate_Current.x;
			mPointF.y = coordinate_Current.y;
		}
		else{
			mPointF.x = coordinate_Current.x + ScreenInfo.SCREEN_W;
			mPointF.y = coordinate_Current.y + ScreenInfo.SCREEN_H;
		}
		return mPointF;
	}
	
	/**
	 * 检测坐标点是否在屏幕内
	 * @param worldPointF：游戏世界坐标；
	 * @return：true:在；false：不在。
	 */
	public boolean Check_IsPointFInScreen(PointF worldPointF){
		// Converts to view-relative coordinates; points exactly on any edge count as inside.
		mPointF.x = worldPointF.x - coordinate_Current.x;
		mPointF.y = worldPointF.y - coordinate_Current.y;
		return !(mPointF.x < 0 || mPointF.x > ScreenInfo.SCREEN_W 
				|| mPointF.y < 0 || mPointF.y > ScreenInfo.SCREEN_H);
	}
	
	/**
	 * 检测某个精灵是否在屏幕内
	 * @param pSprite：精灵地址指针；
	 * @return：true：精灵在屏幕内；false：精灵不在屏幕内。
	 */
	public boolean Check_IsSpriteInScreen(Sprite pSprite){
		mPointF = pSprite.GetPos();
		return Check_IsPointFInScreen(mPointF);
	}
	
	/**
	 * 屏幕瞬移
	 */
	public void Update_InstantMove() {
		
		// The offset closes the whole gap in one update. The flag stays set, so later Updates hold
		// the view at moveTarget with a zero offset until another mode is ordered.
		this.coordinate_Offset.set(0, 0);
		coordinate_Offset.x = moveTarget.x - coordinate_Current.x;
		coordinate_Offset.y = moveTarget.y - coordinate_Current.y;
		coordinate_Old.x = coordinate_Current.x;
		coordinate_Old.y = coordinate_Current.y;
		coordinate_Current.x += coordinate_Offset.x;
		coordinate_Current.y += coordinate_Offset.y;
	}

	/**
	 * 屏幕平移
	 */
	public void Update_EasyMove() {
		this.coordinate_Offset.set(0, 0);
		coordinate_Old.x = coordinate_Current.x;
		coordinate_Old.y = coordinate_Current.y;
		// X轴是否移动
		if (moveTarget.x != coordinate_Current.x) {
			// 向右移动
			if (moveTarget.x > coordinate_Current.x) {
				// A full step is taken while it does not pass the target, otherwise only the
				// remainder: from 100 toward 130 at speed 20, the steps are 20 then 10.
				if ((coordinate_Current.x + moveSpeed) <= moveTarget.x)
					coordinate_Offset.x = moveSpeed;
				// 移到指定点
				else
					coordinate_Offset.x = moveTarget.x - coordinate_Current.x;
			}
			// 向左移动
			else {
				if ((coordinate_Current.x - moveSpeed) >= moveTarget.x)
					coordinate_Offset.x = 0 - moveSpeed;
				// 移到指定点
				else
					coordinate_Offset.x = moveTarget.x - coordinate_Current.x;
			}
		}

		// Y轴是否移动
		if (moveTarget.y != coordinate_Current.y) {
			// 向下移动
			if (moveTarget.y > coordinate_Current.y) {
				if ((coordinate_Current.y + moveSpeed) <= moveTarget.y)
					coordinate_Offset.y = moveSpeed;
				// 到达指定点
				else
					coordinate_Offset.y = moveTarget.y - coordinate_Current.y;
			}
			// 向上移动
			else {
				if ((coordinate_Current.y - moveSpeed) >= moveTarget.y)
					coordinate_Offset.y = 0 - moveSpeed;
				// 到达指定点
				else
					coordinate_Offset.y = moveTarget.y - coordinate_Current.y;
			}
		}
		coordinate_Current.x += coordinate_Offset.x;
		coordinate_Current.y += coordinate_Offset.y;

		// Arrival needs exact equality, which the remainder step guarantees; a speed of zero never
		// arrives, and the mode stays active.
		if ((moveTarget.y == coordinate_Current.y)
				&& (moveTarget.x == coordinate_Current.x)) {
			isEasyMove = false;
		}
	}

	/**
	 * 屏幕锁定目标精灵
	 */
	public void Update_LockTarget() {
		
		// X
		float x = pTargetSprite.GetCenterPos().x;
		float y = pTargetSprite.GetCenterPos().y;
		this.coordinate_Offset.set(0, 0);
		
		// Distance of the sprite's centre from the screen centre, in view coordinates;
		// pTargetSprite must be non-null, which Update checks.
		float x_Distance = (x - coordinate_Current.x) - origin.x;
		float y_Distance = (y - coordinate_Current.y) - origin.y;
		
		// Outside the dead zone the view scrolls by the excess only, leaving the sprite on the
		// zone edge. With rollRange.x 50, the view at 0 and the sprite at 400, the distance is 160
		// and the offset 110, so the sprite ends at 290, which is 240 + 50, if rollRect allows.
		if(x_Distance < -rollRange.x){
			x_Distance += rollRange.x;
			if(coordinate_Current.x +  x_Distance >= rollRect.left)
				coordinate_Offset.x = x_Distance;
			else
				coordinate_Offset.x = rollRect.left - coordinate_Current.x;
		}
		else if(x_Distance > rollRange.x){
			x_Distance -= rollRange.x;
			if(coordinate_Current.x + x_Distance <= rollRect.right - ScreenInfo.SCREEN_W)
				coordinate_Offset.x = x_Distance;
			else{
				// Clamps so the view's right edge lands on rollRect.right.
				coordinate_Offset.x = rollRect.right - ScreenInfo.SCREEN_W;
				coordinate_Offset.x = coordinate_Offset.x - coordinate_Current.x;
			}
			
		}
		coordinate_Old.x = coordinate_Current.x;
		coordinate_Current.x += coordinate_Offset.x;
		
		// Y
		if(y_Distance < -rollRange.y){
			y_Distance += rollRange.y;
			if(coordinate_Current.y + y_Distance >= rollRect.top)
				coordinate_Offset.y = y_Distance;
			else
				coordinate_Offset.y = rollRect.top - coordinate_Current.y;
		}
		else if(y_Distance > rollRange.y){
			y_Distance -= rollRange.y;
			if(coordinate_Current.y + y_Distance <= rollRect.bottom - ScreenInfo.SCREEN_H)
				coordinate_Offset.y = y_Distance;
			else{
				coordinate_Offset.y = rollRect.bottom - ScreenInfo.SCREEN_H;
				coordinate_Offset.y = coordinate_Offset.y - coordinate_Current.y;
			}
		}
		coordinate_Old.y = coordinate_Current.y;
		coordinate_Current.y += coordinate_Offset.y;

	}
	

	/**
	 * 屏幕管理器更新函数
	 */
	public void Update() {
		// Clearing the offset first means it reads 0 whenever no mode moves the view;
		// coordinate_Old is then left unchanged.
		this.coordinate_Offset.set(0, 0);
		if(isInstantMove)
			Update_InstantMove();
		else if(isEasyMove)
			Update_EasyMove();
		else if (isLockToTarget) {
			// A lock with no sprite leaves the view where it is.
			if (pTargetSprite == null);
			else
				Update_LockTarget();
		}
	}
}
