/*
 * Turns touch and trackball input into gesture state that the game polls. SetTouchEvent stores the
 * latest MotionEvent and, on ACTION_UP, classifies it by testing double click first, then click,
 * then fling; callers read the result through the Is and Get methods. SetTrackBallEvent records
 * trackball press and release, and SetTrackBallMoveDirct keeps a short history of D-pad
 * directions. Both touch and trackball setters return early while SurfaceViewCore.mIsProcControl
 * is set, and otherwise set mIsTouched, which stays true until SetIsTouched clears it. The
 * thresholds are static, so every instance shares them.
 */
package ralredex.game.Frame;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import ralredex.game.platform.System_Time;

public class ControlManager {
	public static int DeviceType_Screen = 0;

	public static int DeviceType_Trackball = 1;

	/**
	 * Each touch or trackball setter overwrites this with the source of the latest event.
	 */
	int DeviceType = DeviceType_Screen;

	public static final int GESTURE_Down = 0;
	public static final int GESTURE_Up = 1;
	public static final int GESTURE_Click = 2;
	public static final int GESTURE_DoubleClick = 3;
	public static final int GESTURE_LongPress = 4;
	public static final int GESTURE_Fling = 5;
	public static final int GESTURE_Scroll = 6;

	public static final int TOUCH_DOWN = GESTURE_Down;
	public static final int TOUCH_UP = GESTURE_Up;
	/**
	 * TOUCH_MOVE has the value 2, the same as GESTURE_Click, so the two constant sets must not be
	 * compared against each other.
	 */
	public static final int TOUCH_MOVE = 2;

	/**
	 * The activity forwards input only while this is true, and switching it off drops the held
	 * event and the pressed flag.
	 */
	public boolean mTouchSwitch = false;

	public float mX;
	public float mY;
	public boolean mIsDown;
	public boolean mIsTouched;
	public MotionEvent mMotionEvent = null;

	/**
	 * Marks a single click that is waiting to be paired into a double click; a recognised double
	 * click clears it, so a third tap starts a new pair.
	 */
	boolean mIsClicked = false;
	/**
	 * Holds the last recognised gesture, or -1 for none; it is reset on each press, so a result
	 * stays readable until the next touch begins.
	 */
	int mGestureType = -1;

	long mTime_Click_Last = 0;
	float mClickedX = 0;
	float mClickedY = 0;

	// Down是按下时的坐标，Move是拖拽时的坐标
	float mTouch_x_Down, mTouch_y_Down, mTouch_x_Move, mTouch_y_Move;

	float mFling_SpeedX, mFling_SpeedY;
	float mScroll_DistanceX, mScroll_DistanceY;

	/**
	 * Times are in milliseconds and distances in pixels; the double-click distance limit also
	 * bounds a single click.
	 */
	static long mClickTimeLimit = 250;
	static long mDoubleClickTimeLimit = 250;
	static float mDoubleClickDisTanceLimit = 25;

	/**
	 * A fling needs a press lasting strictly between 50 and 500 ms and at least 25 px of travel on
	 * one axis.
	 */
	static float mFlingDisTanceLimit = 25;
	static long mFlingTimeLimit = 50;
	static long mFlingTimeLimitMax = 500;

	/**
	 * A scroll step must lie strictly between 0.1 and 10 px per event, and it is reported
	 * multiplied by 10.
	 */
	static float mScrollDistanceLimitMin = 0.1f;
	static float mScrollDistanceLimitMax = 10f;
	static float mScrollDistanceTimes = 10f;

	public int GetDeviceType() {
		return DeviceType;
	}

	public void SetTouchSwitch(boolean switch_) {
		mTouchSwitch = switch_;
		if (!switch_) {
			mMotionEvent = null;
			this.mIsDown = false;
		}
	}

	public void SetTouchEvent(MotionEvent mMotionEvent_) {
		// Events that arrive while control is being processed are dropped, not queued, and
		// mIsTouched is left unchanged.
		if (SurfaceViewCore.mIsProcControl) {
			return;
		}
		this.mMotionEvent = mMotionEvent_;

		this.mX = mMotionEvent.getX();
		this.mY = mMotionEvent.getY();

		this.DeviceType = DeviceType_Screen;

		if (mMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.mIsDown = true;

			mTouch_x_Down = mMotionEvent.getX();
			mTouch_y_Down = mMotionEvent.getY();

			// The move reference starts at the press point, so the first scroll step is measured
			// from where the finger went down.
			mTouch_x_Move = mMotionEvent.getX();
			mTouch_y_Move = mMotionEvent.getY();

			this.mGestureType = -1;
		}

		if (mMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {

		}

		if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.mIsDown = false;

			// Double click is tested first because a double click also passes CheckIsClick. For
			// example, a click released at 1000 ms and a fast tap pressed at 1200 ms near the same
			// point give 200 < 250, so it is a double click.
			if (CheckIsDoubleClick()) {
				this.mGestureType = GESTURE_DoubleClick;
				mIsClicked = false;
			} else if (CheckIsClick()) {
				this.mGestureType = GESTURE_Click;
				mIsClicked = true;
				mTime_Click_Last = mMotionEvent.getEventTime();
				mClickedX = mMotionEvent.getX();
				mClickedY = mMotionEvent.getY();
			} else {
				// Only a release that is not a click is tested for a fling; a slow drag leaves the
				// gesture at the -1 set on press.
				CheckIsFling();
			}
		}

		// This is set for moves as well as presses and releases.
		mIsTouched = true;
	}

	public boolean GetTouchSwitch() {
		return this.mTouchSwitch;
	}

	public boolean CheckIsTouched() {
		return this.mIsTouched;
	}

	public void SetIsTouched(boolean is) {
		this.mIsTouched = is;
	}

	/**
	 * For example, a press at (100,100) released at (110,120) after 200 ms is a click, because 200
	 * < 250 and both offsets are under 25 px.
	 */
	boolean CheckIsClick() {
		return mMotionEvent.getAction() == MotionEvent.ACTION_UP
				&& (mMotionEvent.getEventTime() - mMotionEvent.getDownTime() < mClickTimeLimit)
				&& Math.abs(mTouch_x_Down - mMotionEvent.getX()) < mDoubleClickDisTanceLimit
				&& Math.abs(mTouch_y_Down - mMotionEvent.getY()) < mDoubleClickDisTanceLimit;
	}

	/**
	 * The gap runs from the previous click's release time to this tap's press time, and the second
	 * tap must land within 25 px of the first click's release point.
	 */
	boolean CheckIsDoubleClick() {
		return mIsClicked
				&& CheckIsClick()
				&& (mMotionEvent.getDownTime() - mTime_Click_Last < mDoubleClickTimeLimit)
				&& Math.abs(mClickedX - mMotionEvent.getX()) < mDoubleClickDisTanceLimit
				&& Math.abs(mClickedY - mMotionEvent.getY()) < mDoubleClickDisTanceLimit;
	}

	void CheckIsFling() {
		if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			float distance_X = mMotionEvent.getX() - mTouch_x_Down;
			float distance_Y = mMotionEvent.getY() - mTouch_y_Down;
			long eventTime = mMotionEvent.getEventTime()
					- mMotionEvent.getDownTime();
			// For example, a release 100 px to the right after 200 ms gives 0.5 px/ms, so
			// mFling_SpeedX is 500 px/s and mFling_SpeedY stays 0.
			if (eventTime > mFlingTimeLimit && eventTime < mFlingTimeLimitMax) {

				if (Math.abs(distance_X) >= mFlingDisTanceLimit
						|| Math.abs(distance_Y) >= mFlingDisTanceLimit) {
					// fling触发
					// An axis without movement reports 0, not the last fling's speed.
					mFling_SpeedX = mFling_SpeedY = 0;
					// eventTime is over 50 here, so the float division cannot divide by zero.
					if (distance_X / eventTime != 0) {
						this.mGestureType = GESTURE_Fling;
						mFling_SpeedX = distance_X / eventTime;

						// 转换成每s的X轴投影速度
						mFling_SpeedX *= 1000;
					}

					if (distance_Y / eventTime != 0) {
						this.mGestureType = GESTURE_Fling;
						mFling_SpeedY = distance_Y / eventTime;

						// 转换成每s的Y轴投影速度
						mFling_SpeedY *= 1000;
					}
				}
			}
		}
	}

	/**
	 * Distances are measured from the last accepted move point. An axis's point advances only when
	 * its step is within range, so small moves build up across events until they pass 0.1 px. For
	 * example, a 3 px step reports 30. If neither axis is within range, the gesture is cleared,
	 * but the stored distances keep their old values.
	 */
	void CheckIsScroll() {
		if (mMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
			float distance_X = mMotionEvent.getX() - mTouch_x_Move;
			float distance_Y = mMotionEvent.getY() - mTouch_y_Move;
			float distance_X_ABS = Math.abs(distance_X);
			float distance_Y_ABS = Math.abs(distance_Y);

			if (distance_X_ABS > mScrollDistanceLimitMin
					&& distance_X_ABS < mScrollDistanceLimitMax) {
				// Scroll触发
				this.mGestureType = GESTURE_Scroll;
				mScroll_DistanceX = distance_X * mScrollDistanceTimes;
				mTouch_x_Move = mMotionEvent.getX();
			}

			if (distance_Y_ABS > mScrollDistanceLimitMin
					&& distance_Y_ABS < mScrollDistanceLimitMax) {
				// Scroll触发
				this.mGestureType = GESTURE_Scroll;
				mScroll_DistanceY = distance_Y * mScrollDistanceTimes;
				mTouch_y_Move = mMotionEvent.getY();
			}

			if ((distance_X_ABS <= mScrollDistanceLimitMin || distance_X_ABS >= mScrollDistanceLimitMax)
					&& (distance_Y_ABS <= mScrollDistanceLimitMin || distance_Y_ABS >= mScrollDistanceLimitMax)) {
				this.mGestureType = -1;
			}
		}
	}

	// 当前手势是否为Click
	public boolean IsClick() {
		return mGestureType == GESTURE_Click;
	}

	// 当前手势是否为DoubleClick
	public boolean IsDoubleClick() {
		return mGestureType == GESTURE_DoubleClick;
	}

	// 当前手势是否为Fling
	public boolean IsFling() {
		return mGestureType == GESTURE_Fling;
	}

	// 获取当前Fling事件的X轴投影速度，1秒钟
	public float GetFlingSpeedX() {
		return mFling_SpeedX;
	}

	// 获取当前Fling事件的Y轴投影速度，1秒钟
	public float GetFlingSpeedY() {
		return mFling_SpeedY;
	}

	// 是否正在笔事件Scroll
	public boolean IsScroll() {
		return mGestureType == GESTURE_Scroll;
	}

	// 从上次计算这个函数到现在为止移动的X轴距离，像素
	public float GetScrollDistanceX() {
		return mScroll_DistanceX;
	}

	// 从上次计算这个函数到现在为止移动的Y轴距离，像素
	public float GetScrollDistanceY() {
		return mScroll_DistanceY;
	}

	// 设置Click的时间间隔阈值
	public static void SetClickTimeLimit(long mTimeLimit) {
		mClickTimeLimit = mTimeLimit;
	}

	// 设置DoubleClick的时间间隔阈值
	public static void SetDoubleClickTimeLimit(long mTimeLimit) {
		mDoubleClickTimeLimit = mTimeLimit;
	}

	// 设置(D)Click的距离阈值
	public static void SetClickDistanceLimit(float mDistanceLimit) {
		mDoubleClickDisTanceLimit = mDistanceLimit;
	}

	// 设置Fling的距离阈值
	public static void SetFlingDistanceLimit(float mDistanceLimit) {
		mFlingDisTanceLimit = mDistanceLimit;
	}

	// 设置Fling的时间间隔阈值
	public static void SetFlingTimeLimit(long mTimeLimit) {
		mFlingTimeLimit = mTimeLimit;
	}

	// 设置Scroll的距离阈值，阈值下限
	public static void SetScrollDistanceLimitMin(float mDistanceLimitMin) {
		mScrollDistanceLimitMin = mDistanceLimitMin;
	}

	// 设置Scroll的距离阈值，阈值上限
	public static void SetScrollDistanceLimitMax(float mDistanceLimitMax) {
		mScrollDistanceLimitMax = mDistanceLimitMax;
	}

	// 设置Scroll的距离直接扩大的倍率
	public static void SetScrollDistanceTimes(float mTimes) {
		mScrollDistanceTimes = mTimes;
	}

	boolean mTrackball_Down;
	boolean mTrackball_Up;
	boolean mTrackball_Move;

	boolean mTrackball_MoveDeasil;
	boolean mTrackball_MoveWiddershins;

	public static int Trackball_Move_Direct_Up = 0;
	public static int Trackball_Move_Direct_Down = 1;
	public static int Trackball_Move_Direct_Left = 2;
	public static int Trackball_Move_Direct_Right = 3;

	int mTrackball_Move_Direct;

	long mLastControlTime;

	/**
	 * The track holds at most 10 directions; once it is full, the oldest is dropped before each
	 * new one is added.
	 */
	List<Integer> Trackball_Track = new ArrayList<Integer>(10);

	private void ParseTrackBallPath() {

	}

	public void SetTrackBallEvent(MotionEvent mMotionEvent_) {
		if (SurfaceViewCore.mIsProcControl) {
			return;
		}
		this.mMotionEvent = mMotionEvent_;

		this.DeviceType = DeviceType_Trackball;

		if (mMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			mTrackball_Down = true;
			mTrackball_Up = false;
			mTrackball_Move = false;
			// Both press and release reset the direction to -1 until the next D-pad key.
			mTrackball_Move_Direct = -1;
		}
		if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			mTrackball_Up = true;
			mTrackball_Down = false;
			mTrackball_Move = false;
			mTrackball_Move_Direct = -1;
		}

		this.mIsTouched = true;

	}

	/**
	 * A key code outside the four D-pad codes keeps the previous direction, and that value is
	 * still appended to the track.
	 */
	public void SetTrackBallMoveDirct(int nKeyCode, KeyEvent mKeyEvent) {
		if (nKeyCode == KeyEvent.KEYCODE_DPAD_UP) {
			mTrackball_Move_Direct = Trackball_Move_Direct_Up;
		}
		if (nKeyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			mTrackball_Move_Direct = Trackball_Move_Direct_Down;
		}
		if (nKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			mTrackball_Move_Direct = Trackball_Move_Direct_Left;
		}
		if (nKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			mTrackball_Move_Direct = Trackball_Move_Direct_Right;
		}

		mTrackball_MoveDeasil = false;
		mTrackball_MoveWiddershins = false;
		
		// 超过1秒未操作则清空轨迹
		if (System_Time.GetElapsedRealtime() - mLastControlTime > 1000) {
			Trackball_Track.clear();
		}

		// The time is updated after the check, so the gap is measured from the previous key: keys
		// at 0 ms and 1500 ms leave only the second key in the track.
		mLastControlTime = System_Time.GetElapsedRealtime();

		if (Trackball_Track.size() >= 10) {
			Trackball_Track.remove(0);
			Trackball_Track.add(mTrackball_Move_Direct);
		} else {
			Trackball_Track.add(mTrackball_Move_Direct);
		}

		ParseTrackBallPath();
	}

	public boolean IsTrackBallDown() {
		return mTrackball_Down;
	}

	public boolean IsTrackBallUp() {
		return mTrackball_Up;
	}

	public boolean IsTrackBallMove() {
		return mTrackball_Move;
	}

	// 获取轨迹球当前移动方向
	public int GetTrackBallDirect() {
		return mTrackball_Move_Direct;
	}
}
