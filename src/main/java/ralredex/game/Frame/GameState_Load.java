/*
 * Runs a subclass's RunLoadRes on a background thread started in the constructor. A volatile flag
 * is raised once loading is done and a minimum display time has passed, and the state polls it
 * through IsLoadingOver.
 */
package ralredex.game.Frame;

import android.content.Context;

import ralredex.game.platform.System_Time;

public abstract class GameState_Load extends GameState implements Interface_Load {


private volatile boolean mLoadOver;
private long mStartTime;
private int mLastTime;
private Load mLoading;

public GameState_Load(Context context, GameMain GameMain) {
     super(context, GameMain);
    mLoadOver=false;
    mStartTime=System_Time.GetElapsedRealtime();
    mLastTime=1000;
    mLoading=new Load();
    mLoading.start();
}

public void SetLastTime(int pLastTime){
    mLastTime=pLastTime;
}



	public boolean IsLoadingOver(){ return mLoadOver;}

     class Load extends Thread{
		public Load(){}
    	@Override
		public void run() {
    		RunLoadRes();
    		// Example: with the default 1000 ms, a load that takes 300 ms leaves mLoadOver false
    		// until about 1000 ms after construction.
    		while((System_Time.GetElapsedRealtime()-mStartTime)<=mLastTime){
    			
    		}
    		mLoadOver=true;
			
		}
    }
}
