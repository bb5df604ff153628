package ralredex.game.Frame;

import android.os.SystemClock;

/**
 * 调用系统接口控制fps
 */
public class FpsManager {
	// 当前时间
	private long curTime;
	// 线程开始时间,初始化为当前时间
	private long threadStartTime = SystemClock.elapsedRealtime();
	// 上一次处理时间,初始化为线程开始时间
	private long lastTime = threadStartTime;
	// 上一次渲染的时间
	private long lastRenderTime = threadStartTime;
	// 循环一帧间隔的平均值,初始化为0
	private long oneFrameCastTime = 0;
	// 当前帧 也可以理解为当前的加载屏位置
	private long curFrame = 0;
	// 上一次记录的帧数
	private long lastFrame = 0;
	// 控制循环速率 fps
	private long limitFrameRate = 60;
	// 运行时fps
	private long curFrameRate = 0;
	// 渲染标记,可否渲染
	public boolean canRender = false;
	// 是否刷新fps
	private boolean isCalculateFPS = false;
	// 刷新fps的时间间隔，毫秒
	private int frameRateTime = 1000;
	// 一帧间隔的渲染时间
	// 这个值是控制limitFrameRate的成员，此值越大limitFrameRate越小，fps越小
	private long intervalFrameTime;

	public FpsManager() {
		// 计算一帧间隔的时间
		calculateIntervalFrameTime();
	}

	/**
	 * 更新
	 */
	public void Update() {
		// 刷新当前时间
		curTime = SystemClock.elapsedRealtime();
		
		// 计算是否可以渲染
		calculateCanRender();

		// 是否计算当前fps 1s
		if (isCalculateFPS && curTime - lastTime >= frameRateTime) {
			// 计算当前帧率
			calculateCurFrameRate();
			// 设置上次循环时间
			lastTime = curTime;
		}
	}

	/**
	 * 计算一帧间隔的时间
	 */
	private void calculateIntervalFrameTime() {
		// A rate of 0 or less is forced to 1, giving a 1000 ms interval instead of dividing by
		// zero. Integer division: 60 fps gives 16 ms, so the real cap is about 62 fps.
		if (limitFrameRate > 0) {
			intervalFrameTime = 1000L / limitFrameRate;
		} else {
			limitFrameRate = 1;
			intervalFrameTime = 1000L / limitFrameRate;
		}
	}

	/**
	 * 计算此刻是否可以渲染
	 */
	public void calculateCanRender() {
		// 此刻-上一次渲染时间>=一帧的间隔时间 渲染
		if (curTime - lastRenderTime >= intervalFrameTime) {
			canRender = true;
			// 记录本次渲染时间
			lastRenderTime = curTime;
		} else {
			canRender = false;
		}
	}

	/**
	 * Frames counted since the last computation; this equals fps only when frameRateTime is 1000
	 * ms, and only counts frames ended with endRender.
	 */
	public void calculateCurFrameRate() {
		// 计算当前帧率
		curFrameRate = curFrame - lastFrame;
		// 保存当前帧数
		lastFrame = curFrame;
	}

	private void amendLimitFrameRate() {
	}

	public void StartRender() {
	}

	/**
	 * 最终刷新在返回 run开始循环
	 * 
	 */
	public void endRender() {
		// 重置
		canRender = false;
		// 帧数+1
		curFrame++;
	}

	/**
	 * @return the limitFrameRate
	 */
	public long getLimitFrameRate() {
		return limitFrameRate;
	}

	/**
	 * @param limitframeRate
	 *            the limitFrameRate to set
	 */
	public void setLimitFrameRate(long limitframeRate) {
		// fps限制在1000以内
		if (limitframeRate > 1000) {
			// Capping at 1000 keeps the interval at 1 ms or more; above 1000 the integer division
			// would give 0 and allow rendering on every Update.
			limitframeRate = 1000;
		}
		this.limitFrameRate = limitframeRate;
		// 重新计算一帧间隔时间
		calculateIntervalFrameTime();
	}

	/**
	 * @return the curFrameRate
	 */
	public long getCurFrameRate() {
		return curFrameRate;
	}

	/**
	 * @return the curTime
	 */
	public long getCurTime() {
		return curTime;
	}

	/**
	 * @param curtime
	 *            the curTime to set
	 */
	public void setCurTime(long curtime) {
		this.curTime = curtime;
	}

	/**
	 * @return the canRender
	 */
	public boolean GetCanRender() {
		return canRender;
	}

	/**
	 * @param isCalculatefps
	 *            the isCalculateFPS to set
	 */
	public void setCalculateFPS(boolean isCalculatefps) {
		this.isCalculateFPS = isCalculatefps;
	}

	/**
	 * @return the frameRateTime
	 */
	public int getFrameRateTime() {
		return frameRateTime;
	}

	/**
	 * @param framerateTime
	 *            the frameRateTime to set
	 */
	public void setFrameRateTime(int framerateTime) {
		this.frameRateTime = framerateTime;
	}

	/**
	 * @return the curFrame
	 */
	public long getCurFrame() {
		return curFrame;
	}

	/**
	 * @param curframe
	 *            the curFrame to set
	 */
	public void setCurFrame(long curframe) {
		this.curFrame = curframe;
	}
}
