package ralredex.game.lib.Graphics.G2D;

/**
 * Steps frames once every delayFrame calls to UpdataAnimation. NORMAL runs 0 to last and restarts;
 * REVERSAL runs back and forth between the first and last frames.
 */
public class FrameAnimationPlayer {	
	
	public static final int LOOP_TYPE_NORMAL = 0;		//动画普通方式
	public static final int LOOP_TYPE_REVERSAL = 1;		//动画反向方式
	
	/** 循环型，正序 **/
	public static final int LOOP_DIRECT_NORMAL = 0;		
	/** 循环型，反序 **/
	public static final int LOOP_DIRECT_REVERSAL = 1;		
	
	int startID;
	int endID;
	
	
	/**是否是循环动画*/
	private boolean isLoop = true;				
	/**动画是否播放结束*/
	private boolean isEnd = false;				
	/**动画是否正在播放*/
	private boolean isPlaying = true;			
	/**帧延迟*/
	private int delayFrame = 10; 				
	/**动画方式*/
	private int loopType = LOOP_TYPE_NORMAL;	
	/**循环型方向*/
	private int loopDirect = LOOP_DIRECT_NORMAL;						
	/**动画最大循环次数*/
	private int loopTime = 0;
	/**动画循环次数*/
	private int loopCount = 0;
	/**帧延迟用*/
	private int FPScount = 0;
	/**当前帧*/
	private int curFrameID = 0;
	/**总帧数*/
	private int frameNumbers = 0;

	
	
	/**
	 * @return the isLoop
	 */
	public boolean isLoop() {
		return isLoop;
	}

	/**
	 * @param isloop the isLoop to set
	 */
	public void setLoop(boolean isloop) {
		isLoop = isloop;
	}
	
	/**
	 * @return the isPlaying
	 */
	public boolean GetisPlaying() {
		return isPlaying;
	}

	/**
	 * 设置播放状态
	 * 
	 * @param isPlay the isPlaying to set
	 */
	public void setPlaying(boolean isPlay) {
		this.isPlaying = isPlay;
		if (isPlaying) {
			// Turning playback on restarts from frame 0 with the loop count and end flag cleared.
			// Turning it off keeps the current frame.
			this.Reset();
		}
		FPScount = 0;
	}
	
	public void setPause(boolean isPlay) {
		this.isPlaying = !isPlay;
	}

	/**
	 * 重置播放器
	 */
	public void Reset(){
		this.curFrameID = 0;
		this.loopCount = 0;
		this.isEnd = false;
		this.loopDirect = LOOP_DIRECT_NORMAL;
		FPScount = 0;
	}

	/**
	 * @return the delayFrame
	 */
	public int getDelayFrame() {
		return delayFrame;
	}

	/**
	 * @param delayframe the delayFrame to set
	 */
	public void setDelayFrame(int delayframe) {
		this.delayFrame = delayframe;
	}

	/**
	 * @return the loopCount
	 */
	public int getLoopCount() {
		return loopCount;
	}

	/**
	 * @param loopcount the loopCount to set
	 */
	public void setLoopCount(int loopcount) {
		this.loopCount = loopcount;
	}

	/**
	 * @return the curFrameID
	 */
	public int getCurFrameID() {
		return curFrameID;
	}

	/**
	 * @param curframeID the curFrameID to set
	 */
	public void setCurFrameID(int curframeID) {
		// Out-of-range values are ignored, so frameNumbers must be set first. While it is 0, no
		// frame can be set.
		if(curframeID >= 0 && curframeID < frameNumbers)
			curFrameID = curframeID;
	}

	/**
	 * 设置动画播放循环次数
	 * @param looptime the loopTime to set
	 */
	public void setLoopTime(int looptime) {
		this.loopTime = looptime;
	}

	
	
	/**
	 * @return the loopType
	 */
	public int getLoopType() {
		return loopType;
	}

	/**
	 * 设置循环方式
	 * @param looptype the loopType to set
	 */
	public void setLoopType(int looptype) {
		this.loopType = looptype;
	}

	public int getFPScount(){
		return FPScount;
	}
	
	public void UpdataAnimation(){
		// Counts even while not playing. After setPause(false), a step can therefore come on the
		// very first call.
		FPScount ++;
		if(isPlaying){
			if(FPScount >= delayFrame){
				FPScount = 0;
				// The end frame is held for one extra delay period before the player restarts,
				// reverses or stops.
				if(isEnd){
					if(isLoop){
						// loopTime 0 means endless looping. Otherwise the player stops on the tick
						// after loopCount reaches loopTime.
						if(0 != loopTime){
							if(loopCount >= loopTime){
								isPlaying = false;
								loopCount = 0;
								loopDirect = LOOP_DIRECT_NORMAL;
								return;
							}
						}
						switch(loopType){
						case LOOP_TYPE_NORMAL:{
							curFrameID = 0;
							isEnd = false;
						}
							break;
							
						case LOOP_TYPE_REVERSAL:{
							if(LOOP_DIRECT_NORMAL == loopDirect){
								// Steps back from the last frame so it isn't shown twice. With 5
								// frames the order is 0,1,2,3,4,3,2,1,0,1...
								curFrameID = frameNumbers - 2;
								if(curFrameID < 0)
									curFrameID = 0;
								isEnd = false;
								loopDirect = LOOP_DIRECT_REVERSAL;
							}
							else if(LOOP_DIRECT_REVERSAL == loopDirect){
								curFrameID = 1;
								if(curFrameID > frameNumbers - 1)
									curFrameID = frameNumbers - 1;
								isEnd = false;
								loopDirect = LOOP_DIRECT_NORMAL;
							}
						}
							break;
						default:
							break;
						}
					}
					else{
						isPlaying = false;
						loopCount = 0;
					}
				}
				else{
					switch(loopType){
					case LOOP_TYPE_NORMAL:{
						curFrameID ++;
						// In REVERSAL mode each direction counts as one loop, so one full
						// back-and-forth adds 2 to loopCount.
						if(curFrameID >= frameNumbers - 1){
							isEnd = true;
							this.loopCount ++;
							curFrameID = frameNumbers - 1;
						}
					}
						break;
						
					case LOOP_TYPE_REVERSAL:{
						if(LOOP_DIRECT_NORMAL == loopDirect){
							curFrameID ++;
							if(curFrameID >= frameNumbers - 1){
								isEnd = true;
								this.loopCount ++;
								curFrameID = frameNumbers - 1;
							}
						}
						else if(LOOP_DIRECT_REVERSAL == loopDirect){
							curFrameID --;
							if(curFrameID <= 0){
								isEnd = true;
								this.loopCount ++;
								curFrameID = 0;
							}
						}
					}
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * @return the frameNumbers
	 */
	public int getFrameNumbers() {
		return frameNumbers;
	}

	/**
	 * 设置动画帧数，用于确定循环型动画方向变化时位置
	 * @param framenumbers the frameNumbers to set
	 */
	public void setFrameNumbers(int framenumbers) {
		this.frameNumbers = framenumbers;
	}
	
}
