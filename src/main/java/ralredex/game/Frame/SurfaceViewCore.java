/*
 * Hosts the game on a SurfaceView: the surface callbacks create one GameThread, start it, and
 * pause or resume it as the surface comes and goes. While unpaused, the thread's loop advances
 * GameMain one frame per pass and then draws it onto a canvas locked from the holder. The same
 * holder is the lock that pause and unpause take, so a pause waits for a frame that is being
 * drawn.
 */
package ralredex.game.Frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import ralredex.game.GameCode.GS_Define;

public class SurfaceViewCore extends SurfaceView implements SurfaceHolder.Callback  {
	public static final String GAMESTATE = "gamestate";
	public static final String MENU_CHOOSEID="menu_chooseid";
	SurfaceHolder sfh;
	public GameThread gameThread;
    Context mContext;
    Handler mUIHandler;
    static boolean mIsProcControl=false;
    static boolean mIsInputControl=false;

      public SurfaceViewCore(Context context,Handler myHandler){
    	  super(context);
    	  mIsProcControl=false;
    	  mIsInputControl=false;
    	  mContext=context;
    	  sfh=this.getHolder();
    	  sfh.addCallback(this);
    	  this.setFocusable(true);
    	  this.setKeepScreenOn(true);
    	  mUIHandler=myHandler;
      }

      public GameThread GetThread(){return gameThread;}
      /**
       * Makes the thread only once, so after the surface is recreated the same thread and GameMain
       * carry on.
       */
      public void CreateThread(){
    	  if(gameThread==null){
    		  gameThread=new GameThread(mContext, sfh,mUIHandler);
    		  gameThread.start();  
    	  }    		  
      }
      
      public void PauseThread(){
    	  gameThread.pause();
      }
      
      public void UnPauseThread(){
    	  gameThread.unpause();
      }
      
      public void StopThread(){
   	  
      }
      
      public void KillThread(){
    	 
      }    
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {  
	    // Unpausing is needed because surfaceDestroyed paused the thread. The current state, if
	    // there is one, is then told that the surface is back.
	    CreateThread();
	    gameThread.unpause();
	    if(gameThread.mGameMain.mCurGameState!=null)
	    	gameThread.mGameMain.mCurGameState.SurfaceResume();
		   
        
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Needs surfaceCreated to have run first, since gameThread is only made there.
		gameThread.pause();
		if(gameThread.mGameMain.mCurGameState!=null)
        gameThread.mGameMain.mCurGameState.SurfaceDestroyed();
	}
	
	public class GameThread extends Thread{

		 private boolean isRun=false;      
		 private volatile boolean isPause=false;
		
		 public GameMain mGameMain;
		 SurfaceHolder surfaceHandle;
		 Handler mUIHandler;
		public GameThread(Context context, SurfaceHolder sfh, Handler myHandler){		
		    	this.surfaceHandle=sfh;   
		        mUIHandler=myHandler;
		        // GameThread has no mContext of its own, so this writes the outer view's field.
		        mContext=context;
		        SetRunable(true);
		        mGameMain=new GameMain(mContext,myHandler);
		        // Starts at the font loading state, with no fade; it is made on the first ChangeState.
		        mGameMain.SetGameState(GS_Define.GS_LOAD_LOGO,false);
		} 
		 
		public void pause(){
			 synchronized(surfaceHandle){
				 isPause=true;
			 }
		 }
		 
		 public void unpause(){
			 synchronized(surfaceHandle){
				 isPause=false;
			 }
		 }
		 
		 public void SetRunable(boolean run){
			 isRun=run;
		 }
		 
		 public void Render(Canvas canvas){
			  canvas.drawColor(Color.BLACK);
			  mGameMain.Render(canvas);
		 }
		 
		@Override
		 public void run(){           
		            // Each pass handles the state change, then input, then logic, and then draws.
		            // mCurFrame counts only unpaused passes.
		            while(this.isRun){
		            	if(!this.isPause){

		            		mGameMain.ChangeState();
		            		mGameMain.UpDataControl();
		            		mGameMain.UpDataGameState();
		          
		            		 Canvas  c = null; 
		            		 try{
	                                 
	                                 synchronized(surfaceHandle){	
	                                	 c=surfaceHandle.lockCanvas(null);
	                                	 // lockCanvas can return null when the surface isn't
	                                	 // ready, in which case the frame is not drawn.
	                                	 if(null != c){	
	                                		 Render(c);
						                    }		        	
	                                 }
		           	         }
			               finally {
			                 // The canvas is posted even if Render throws, but only when it was
			                 // locked.
			                 if (c != null) {
				                                surfaceHandle.unlockCanvasAndPost(c);			                                    
				                  }					   
			               }	            		 
		            		 mGameMain.mCurFrame++;
		            	}		            	
		           } 		       
		}
	
		public GameMain getMGameMain() {
			return mGameMain;
		}
		
		public Handler GetUIHandle(){
			return mUIHandler;
		}
   }
}
