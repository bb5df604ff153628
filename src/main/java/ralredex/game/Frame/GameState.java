/*
 * Base class for one screen of the game, driven by GameMain through Updata, Paint and
 * ProcControlManage, with empty hooks (load steps, ProcControl, release steps, menu and surface
 * callbacks) for subclasses to fill. It keeps two window lists: mWindowsList_All holds the windows
 * it can open by title, and mWindowsList_Show is a stack of open windows with the last element on
 * top. Input goes to the top window, or to ProcControl when no window is open. Every open window
 * is updated and painted from bottom to top.
 */
package ralredex.game.Frame;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class GameState {
	 static final int Win_ControlType_Single =  0;
	 
	 static final int Win_ControlType_Multi =  1;
			
	 protected int mWindowsControlType;

	 protected GameMain mGameMain;
	 protected List<Windows> mWindowsList_Show;
	 protected List<Windows> mWindowsList_All;
	 protected Context mContext;
	 protected int mGS_Step;
	 
	 public GameState(Context context,GameMain GameMain){
		 mContext=context;
		 mGameMain=GameMain;
		 mWindowsControlType=Win_ControlType_Single;
		 mWindowsList_Show=new ArrayList<Windows>();
		 mWindowsList_All=new ArrayList<Windows>();
		 mGS_Step=0;
		 // Re-enables the touch input that GameMain.SetGameState turned off when this state was
		 // requested.
		 GetControlManager().mTouchSwitch=true;
	 }
	 
	 public void SetWindowsControlType(int WindowsControlType){mWindowsControlType=WindowsControlType;}
	 public int GetCurWindowsControlType(){return mWindowsControlType;}

	 public void Init(){
		 
	 }
	 
	 public void Load(){
		 LoadData();
		 LoadImage();
		 LoadMusic(); 
	 }
	 public void LoadMusic(){
	
		 
	 }
	 public void LoadImage(){
		 
	 }
	 
	 public void LoadData(){
		 
	 }
	 
	 public void UpdataTime(){
		 
	 }
	 
	 public void Updata(boolean pause){
		
		 UpdateWindows(pause);
	 }
	 
	 public void Paint(Canvas canvas,boolean isPause){
		 
		 PaintWindows(canvas,isPause);
	 }

	 public ControlManager GetControlManager(){return mGameMain.mControlManager;}
	
	 /**
	  * Needs a pending MotionEvent. With no window open, the touch goes to the subclass's
	  * ProcControl instead of to a window.
	  */
	 public void ProcControlManage(){	
		 if (null != mGameMain.mControlManager.mMotionEvent) {
			 if(!mWindowsList_Show.isEmpty()){
				 switch(mWindowsControlType){												 
						case Win_ControlType_Single:{
							ProcWindowsControl_Single(mGameMain.mControlManager, mGameMain.mControlManager.mX, mGameMain.mControlManager.mY);
						}break;		
						case Win_ControlType_Multi:{
							ProcWindowsControl_Multi(mGameMain.mControlManager, mGameMain.mControlManager.mX, mGameMain.mControlManager.mY);
						}break;
				 }									
			}else{																	
				ProcControl(mGameMain.mControlManager,mGameMain.mControlManager.mX, mGameMain.mControlManager.mY);	
			}
		}
	 }
	
	 /**
	  * Only the top window sees the touch: if the touch is inside it, the window handles it; if
	  * outside, the window is told so. Lower windows get nothing.
	  */
	 public void ProcWindowsControl_Single(ControlManager controlManager,float mouseX,float mouseY){	
		int number=mWindowsList_Show.size();
		if(number > 0){
			
			if(mWindowsList_Show.get(number - 1).CheckIsTouchInWindows(mouseX,mouseY)){
				mWindowsList_Show.get(number - 1).ProcControl(controlManager, mouseX, mouseY);
			}
			
			else{
				mWindowsList_Show.get(number - 1).ProcTouchedOutOfTheWindow();
			}
			
		
		}


	 }

	 /**
	  * Scans from the top down. The first window containing the touch ends the scan: if it is on
	  * top it handles the touch, otherwise it is brought to the top and the touch is used up.
	  * Example: with shown windows [A, B] and a touch inside A only, B misses and, being on top,
	  * gets ProcTouchedOutOfTheWindow; A is hit but is not on top, so it moves up, giving [B, A].
	  */
	 public void ProcWindowsControl_Multi(ControlManager controlManager,float mouseX,float mouseY){	
		 int number=mWindowsList_Show.size();
			if(number > 0){
				
				for(int i=number-1;i >= 0;i--){
					
					if(mWindowsList_Show.get(i).CheckIsTouchInWindows(mouseX, mouseY)){
						if(CheckIsWindowAtTopWithTitle(mWindowsList_Show.get(i).GetTitle())){
							mWindowsList_Show.get(i).ProcControl(controlManager, mouseX, mouseY);

							return;
						}else{
							OpenWindow(mWindowsList_Show.get(i).GetTitle(), false);
							return;
						}
					}else{
						if(CheckIsWindowAtTopWithTitle(mWindowsList_Show.get(i).GetTitle())){
							mWindowsList_Show.get(i).ProcTouchedOutOfTheWindow();
						}
					}
				}
				
			}

	 }

	 public void ProcControl(ControlManager controlManager,float mouseX,float mouseY){
		
	 }
	 
	 public void StopMusic(){
		
	 }
	 
	 public void Menu_Resume(){
			mGameMain.SetGamePause(false);
			mGameMain.SetGameGraphicPause(false);
	 }
	 
	 /**
	  * Sets both the logic pause that GameMain passes to Updata and the graphic pause it passes to
	  * Paint. Menu_Resume clears both.
	  */
	 public void Menu_Pause(){
		mGameMain.SetGamePause(true);
		mGameMain.SetGameGraphicPause(true);
	 }
	 
	 public void Menu_Back(){
	 }
	 
	 public void Menu_Exit(){
		
		
	 }
	 
	 /**
	  * StopMusic runs twice here, once directly and once through ReleaseMusic.
	  */
	 public void Release(){
		 ReleaseBG();
		 ReleaseSprite(); 
		 StopMusic();
		 ReleaseMusic();

	 }
	 
	 public void ReleaseBG(){
		
	 }
	 
	 public void ReleaseSprite(){
		
	 }
	 
	 public void ReleaseImage(){
		 ReleaseBG();
		 ReleaseSprite();
	 }
	 
	 public void ReleaseMusic(){
		StopMusic();
	 }
	
	 

	 /**
	  * Asks the UI thread, through GameMain's handler, to handle HANDLE_EXIT.
	  */
	 public void ExitActivity(){
			Message msg = new Message();
			msg.what = GameMain.HANDLE_EXIT;
			mGameMain.mUIHandler.sendMessage(msg);
	 }
	 
	 public GameMain GetGameMain(){return mGameMain;}
	 
	 public Context GetContext(){return mContext;}
	 
	 public boolean IsThereAnyWindows(){ return !this.mWindowsList_Show.isEmpty();}
	
	 
	 /**
	  * The index steps back after Close() so that, if Close has taken the window out of the list,
	  * the window that slid into its slot isn't skipped.
	  */
	 public void UpdateWindows(boolean pause){
		 if(!mWindowsList_Show.isEmpty()){
			 for(int i = 0; i < mWindowsList_Show.size(); i++){
				 if(mWindowsList_Show. get(i).mClose)
					{
					 mWindowsList_Show.get(i).Close();

						i--;
					}
					else
					{
						mWindowsList_Show.get(i).Update(pause);
					}
			}
		}
	 }
	 public void PaintWindows(Canvas canvas,boolean pause){
		 if(!mWindowsList_Show.isEmpty()){
			 for(int i = 0;i<mWindowsList_Show.size();i++){
				 mWindowsList_Show.get(i).Paint(canvas,pause);
			}
		}
	 }
	 
	 
	 public List<Windows> GetWindowList(){return mWindowsList_Show;}
	 
	 	/**
	 	 * A window already shown under the same title is moved to the top and kept in place of
	 	 * win. Init runs only for a window not yet shown, and only when isCopy is true.
	 	 */
	 	public void OpenWindow(Windows win,boolean isCopy){

	 		if(win != null ){
	 			boolean has = false;
	 			int number=mWindowsList_Show.size();
	 			Windows temp=win;
	 			if(number > 0){
	 				for(int i = 0; i < number;i++){
	 				if(mWindowsList_Show.get(i).mTitle.equals(win.mTitle)){
	 						has= true;
	 						temp= mWindowsList_Show.get(i);
	 						mWindowsList_Show.remove(i);
	 						break;
	 					}
	 				}
	 			}
	 			if(has == false && isCopy){
	 				temp.Init();
	 			}
	 			temp.mClose= false;
	 			mWindowsList_Show.add(temp);
	 		}
	 	}

	 	/**
	 	 * Looks the title up in mWindowsList_All and opens each match the same way as
	 	 * OpenWindow(Windows, boolean). A title not in that list opens nothing.
	 	 */
	 	public void OpenWindow(String title ,boolean isCopy){
	 		int number_all=mWindowsList_All.size();
	 		if(number_all > 0){

	 			for(int i = 0; i < number_all; i++){
	 				if(mWindowsList_All.get(i).mTitle.equals(title)){
	 					boolean has= false;
	 					int number=mWindowsList_Show.size();
	 					Windows temp=mWindowsList_All.get(i);
	 					if(number > 0){
	 						for(int j = 0; j < number;j++){
	 							if(mWindowsList_Show.get(j).mTitle.equals(temp.mTitle)){

	 								has= true;
	 									temp= mWindowsList_Show.get(j);
	 									mWindowsList_Show.remove(j);
	 									break;
	 							}
	 						}
	 					}
	 					if(has == false && isCopy){
	 						temp.Init();
	 					}
	 					temp.mClose= false;
	 					mWindowsList_Show.add(temp);
	 				}
	 			}
	 		}
	 	}

	 	public void CloseWindow(Windows win){
	 		if(win!=null){
	 			int number=mWindowsList_Show.size();
	 			if(number > 0){
	 				for(int i = 0; i < number;i++){
	 					if(mWindowsList_Show.get(i).mTitle.equals(win.mTitle)){
	 						mWindowsList_Show.remove(i);
	 						break;
	 					}
	 				}
	 			}
	 		}
	 	}


	 	/**
	 	 * An id at or past the list size is ignored.
	 	 */
	 	public void CloseWindow(int id){
	 		int number=mWindowsList_Show.size();
	 		if(number > id){
	 					mWindowsList_Show.remove(id);
	 				}
	 			}

	 	public boolean CheckWindowWithTitleIsOpened(String title){
	 		int number_all=mWindowsList_Show.size();
	 		boolean has= false;
	 		if(number_all > 0){

	 			for(int i = 0; i < number_all; i++){
	 				if(mWindowsList_Show.get(i).mTitle.equals(title)){
	 					has= true;
	 					break;
	 				}
	 			}
	 		}
	 	return has;
	 	}

	 	/**
	 	 * Checking that the title is open first keeps the top lookup off an empty list.
	 	 */
	 	public boolean CheckIsWindowAtTopWithTitle(String title){
	 		if(CheckWindowWithTitleIsOpened(title)){
	 			if(mWindowsList_Show.get(mWindowsList_Show.size()-1).mTitle.equals(title)){
	 				return true;
	 			}
	 		}
	 		return false;
	 	}

	 public void OpenOptionMenu(){

	 }

	 public void CloseOptionMenu(){


	 }


	 public boolean CheckIsOptionMenuOpen(){
		return false;
	 }

	 	/**
	 	 * By default the back key asks the activity to exit.
	 	 */
	 	public void ProcBackKey(){
	 		ExitActivity();
	 	}

	 	public int GetStep(){return mGS_Step;}

		public void SurfaceDestroyed() {

		}

	 	public void SurfaceResume() {

	 	}
}
