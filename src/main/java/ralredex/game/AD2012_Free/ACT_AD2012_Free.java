/*
 * Full-screen activity that hosts the game's SurfaceViewCore and routes Android input into the
 * game thread's GameMain. Back goes to the current game state, Menu toggles the option menu while
 * playing, and D-pad keys plus trackball and touch events go to ControlManager only while its
 * touch switch is on. Shutdown arrives as a HANDLE_EXIT message on the UI handler, which is built
 * before the view and passed to its constructor. The lifecycle overrides only call super.
 */
package ralredex.game.AD2012_Free;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import ralredex.game.Frame.GameMain;
import ralredex.game.Frame.GameState;
import ralredex.game.Frame.SurfaceViewCore;
import ralredex.game.GameCode.GS_Define;

public class ACT_AD2012_Free extends Activity {
	SurfaceViewCore mSvc;
	long time;
	Handler mUIHandler;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before content is set at the end of onCreate, because
		// Android rejects the request once content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Created in onCreate, so the handler runs on the main thread. HANDLE_EXIT shuts the game
		// down: release the current state and GameMain, stop the thread, wait for it, free
		// resources, then kill the process.
		mUIHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case GameMain.HANDLE_EXIT:
					// 停止游戏线程
					if (mSvc.gameThread.mGameMain.mCurGameState != null) {
						mSvc.gameThread.mGameMain.mCurGameState.Release();
					}
					mSvc.gameThread.mGameMain.Release();
					mSvc.gameThread.SetRunable(false);
					{
						// The join is retried after every interruption, so the shared resources
						// below are freed only once the game thread has really ended.
						boolean retry = true;
						while (retry) {
							try {
								mSvc.gameThread.join();
								retry = false;
							} catch (InterruptedException e) {
								// we will try it again and again...
							}
						}
						// The shared images, music and sound effects are released after the join,
						// and then the whole process is killed rather than just finishing the
						// activity.
						GameMain.res.RealseAllImage();
						GameMain.res.BGMRelease();
						GameMain.res.ReleaseAllSFX();
						android.os.Process.killProcess(android.os.Process
								.myPid());
					}

					break;
				}
				// Every message, including HANDLE_EXIT after its break, also reaches the default
				// Handler processing.
				super.handleMessage(msg);
			}
		};

		// The view receives the handler created above, and HANDLE_EXIT messages sent to it run the
		// shutdown on the main thread.
		mSvc = new SurfaceViewCore(this, mUIHandler);
		setContentView(mSvc);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back with no current game state gets the default Activity result; every other path
		// returns false.
		boolean bReturn = false;
        if ( keyCode == KeyEvent.KEYCODE_BACK) {
        	GameState gamestate = mSvc.gameThread.mGameMain.mCurGameState;
        	if( gamestate != null ){
        		// 现在GameState里处理
        		gamestate.ProcBackKey();
        	}else{
        		bReturn = super.onKeyDown(keyCode, event);
        	}
        }else if( keyCode == KeyEvent.KEYCODE_MENU ){
        	// 现在GameState里处理
        	GameState gamestate = mSvc.gameThread.mGameMain.mCurGameState;
        	if( gamestate != null ){
	        	// Menu toggles the option menu only while playing; other states ignore it.
	        	if( mSvc.gameThread.mGameMain.mCurGameStateInt 
	        			== GS_Define.GS_PLAYING  ){
	        		if(gamestate.CheckIsOptionMenuOpen()){
	        			gamestate.CloseOptionMenu();
	        		}else{
	            		gamestate.OpenOptionMenu();
	            	}
	        	}  	
        	}
         	
        }else if( keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_RIGHT){

            //方向键控制
			if(mSvc.gameThread.mGameMain.mControlManager != null){
	            // The range check admits exactly the four D-pad codes UP, DOWN, LEFT and RIGHT,
	            // and they reach ControlManager only once it exists and its touch switch is on.
	            if(mSvc.gameThread.mGameMain.mControlManager.mTouchSwitch){
	            	mSvc.gameThread.mGameMain.mControlManager.SetTrackBallMoveDirct(keyCode, event);
	            }
			}

        }
           
		return bReturn;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		//轨迹球控制
		if(mSvc.gameThread.mGameMain.mControlManager != null){
			if(mSvc.gameThread.mGameMain.mControlManager.mTouchSwitch){
				mSvc.gameThread.mGameMain.mControlManager.SetTrackBallEvent(event);
			}
		}

		try {
			// The sleep blocks the main thread for 100 ms after each trackball event, which spaces
			// out how fast further events are delivered.
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return false;//不捕获轨迹球事件，让操作系统保留效果，以模拟上下左右键方向事件
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//触屏控制
	 if(mSvc.gameThread.mGameMain.mControlManager != null){
		if(mSvc.gameThread.mGameMain.mControlManager.mTouchSwitch){
				mSvc.gameThread.mGameMain.mControlManager.SetTouchEvent(event);
		}
	 }
	 
	 try {
		 // Touch events get the same 100 ms pause, so every move event during a drag holds the
		 // main thread for that long.
		 Thread.sleep(100);
	 } catch (InterruptedException e) {
		 e.printStackTrace();
	 }

		// The game sees the event first, and the default handler alone decides the returned value.
		return super.onTouchEvent(event);
	}
}
