/*
 * Declares playback and direction codes with the same values as FrameAnimationPlayer's; it keeps
 * no state, and its constructor, Init and Updata have empty bodies.
 */
package ralredex.game.lib.Graphics.G2D;

public class TanimationManager {
	
	public TanimationManager(){
		
	}
	
	/** 初始化函数 */
	public void Init(){
		
	}
	
	public void Updata(){
		
	}
	
	
	
	// 播放类型
	/** 正向循环，从头播放到尾再回到头开始 */
	public final static int LOOP_TYPE_NORMAL = 0;
	/** 正逆循环，正播放到尾再反播放到头 */
	public final static int LOOP_TYPE_REVERSAL = 1;
	
	// 循环类型
	/** 循环型，正序 */
	public final static int LOOP_DIRECT_NORMAL = 0;
	/** 循环型，反序 */
	public final static int LOOP_DIRECT_REVERSAL = 1;
}
