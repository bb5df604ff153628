/*
 * Runs the game's state machine: each frame the render thread calls ChangeState, UpDataControl,
 * UpDataGameState and Render in that order, and all of them act on mCurGameState. SetGameState
 * only records a request. ChangeState later releases the old state and builds the new one through
 * CreatGameState, either at once or between a fade-out and a fade-in. The static res and
 * mVibarator are shared by all code and are replaced each time a GameMain is built.
 */
package ralredex.game.Frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;

import ralredex.game.GameCode.GR;
import ralredex.game.GameCode.GS_Define;
import ralredex.game.GameCode.GS_Game_Fail;
import ralredex.game.GameCode.GS_Game_Thanks;
import ralredex.game.GameCode.GS_Game_Win;
import ralredex.game.GameCode.GS_Load_GameRes;
import ralredex.game.GameCode.GS_Load_Logo;
import ralredex.game.GameCode.GS_Menu_Logo;
import ralredex.game.GameCode.GS_Menu_Splash;
import ralredex.game.GameCode.GS_Playing;
import ralredex.game.GameCode.GS_Test;
import ralredex.game.GameCode.SaveDate;
import ralredex.game.lib.Hardware.VibratorTypeDefine;

public class GameMain {


	public ControlManager mControlManager;
	public static GR res;
	public long mCurFrame;
	public static final int HANDLE_EXIT = 0;
	Handler mUIHandler;
	Context mContext;
	GameState mNextGameState;
	public GameState mCurGameState;
	public int mCurGameStateInt;
	int mNextGameStateInt;
	boolean mFadeOut;
	boolean mFadeIn;
	boolean mGamePause;
	boolean mFadeEnable;
	Fade mFade;
	boolean mGameGraphicPause;
	Paint mPaint;

	Thread m_thread_client;
	public static VibratorTypeDefine mVibarator;

	public static VibratorTypeDefine GetVibrator(){return mVibarator;}

	/**
	 * Needs a GameMain to have been built first, since mVibarator is only set in its constructor.
	 * Does nothing while vibration is off in SaveDate.
	 */
	public static void RunWithTime(long time)
	{
		if (SaveDate.IsVibrateOn())
				mVibarator.RunWithTime(time);
	}
	public static void RunWithFrequency(long[]type)
	{
		if (SaveDate.IsVibrateOn())
			mVibarator.RunWithFrequency(type);
	}


	public GameMain(Context context,Handler myHandler){
		mUIHandler=myHandler;
		mVibarator=new VibratorTypeDefine(context);
		res=new  GR(context);
		mCurFrame=0;
		mControlManager=new ControlManager();
		mContext=context;
		mNextGameState = null;
		mCurGameState = null;
		// A value of -1 in mCurGameStateInt means no state yet, and in mNextGameStateInt it means
		// no change is pending.
		mCurGameStateInt =-1;
		mNextGameStateInt =-1;
		mFadeOut=false;
		mFadeIn=false;
		mGamePause=false;
		mFadeEnable=false;
		mGameGraphicPause=false;
		mPaint=new Paint();
		mPaint.setColor(Color.RED);
	}

	public ControlManager GetControlManager(){return mControlManager;}

	/**
	 * Touch is switched off here and switched back on by the GameState constructor, so input is
	 * ignored until the new state exists. With a fade the game is also paused, so the current
	 * state keeps getting Updata(true) until the swap.
	 */
	public void SetGameState(int State,boolean isFade){
		mControlManager.mTouchSwitch=false;
		mNextGameStateInt = State;
		if(isFade){
			mFadeOut=true;
			mFadeIn=false;
			mGamePause=true;
			mFadeEnable=true;
		}else{
			mFadeOut=false;
			mFadeIn=false;
			mFadeEnable=false;
		}
	}

	/**
	 * Every GS_Define code but GS_Introduce maps to a state. Any other code returns null, and
	 * update, input and rendering then skip the state.
	 */
	public GameState CreatGameState(int State){
		GameState pState=null;									
		switch(State){
			case GS_Define.GS_LOAD_LOGO:{
				pState=new GS_Load_Logo(mContext, this);
			}break;

			case GS_Define.GS_LOGO:{
				pState=new GS_Menu_Logo(mContext, this);
			}break;
			case GS_Define.GS_LOAD_Splash:{
				pState=new GS_Load_GameRes(mContext, this);
			}break;
			case GS_Define.GS_Splash:{
				pState=new GS_Menu_Splash(mContext, this);
			}break;

			case GS_Define.GS_PLAYING:{
				pState=new GS_Playing(mContext, this);
			}break;

			case GS_Define.GS_Win:{
				pState=new GS_Game_Win(mContext,this);
			}break;
			case GS_Define.GS_Fail:{
				pState=new GS_Game_Fail(mContext,this);
			}break;
			case GS_Define.GS_Thanks:{
				pState=new GS_Game_Thanks(mContext,this);
			}break;
			case GS_Define.GS_Test:{
				pState=new GS_Test(mContext, this);
			}break;
		}
		return pState;
	}


	public void UpDataFpsManager(){

	}

	public void UpDataGameState(){
		if(mCurGameState!=null){
			mCurGameState.Updata(this.mGamePause);
		}
	}

	public void UpDataControl(){
		if(mCurGameState!=null){
			// SurfaceViewCore.mIsProcControl is true only while the state handles the touch. The
			// touch flag is then cleared whether or not it was set, so each touch is handled at
			// most once.
			if(mControlManager.mIsTouched){
				SurfaceViewCore.mIsProcControl=true;
				mCurGameState.ProcControlManage();
				SurfaceViewCore.mIsProcControl=false;
				mControlManager.mIsTouched=false;
			}
			mControlManager.mIsTouched=false;
		}

	}

	/**
	 * The fade overlay is drawn after the state so that it covers it.
	 */
	public void Render(Canvas canvas){

		if(mCurGameState!=null){
			mCurGameState.Paint(canvas,mGameGraphicPause);
		}

		if(mFade!=null&&mFadeEnable){
			if(mFadeOut){
				mFade.PaintFadeOut(canvas);
			}
			if(mFadeIn){
				mFade.PaintFadeIn(canvas);
			}
		}
	}

	/**
	 * Without a fade the swap happens within one call. With a fade it takes at least two calls:
	 * one to finish the fade-out and swap states, and one to finish the fade-in and clear the
	 * request. Example: with mFade null both fade steps return true, so the swap happens on the
	 * first call and the flags reset on the second.
	 */
	public void ChangeState(){

		if((-1)!=mNextGameStateInt){
			if(mFadeEnable){
				if(mFadeOut){
					if(UpDataFadeOut()){
						mFadeOut=false;
						mFadeIn=true;
						if(mCurGameState!=null){
							mCurGameState.Release();
							mCurGameState=null;
						}
						mNextGameState = CreatGameState(mNextGameStateInt);
						mCurGameStateInt =mNextGameStateInt;
						mCurGameState=mNextGameState;
					}
				}else{
					if(mFadeIn){
						if(UpDataFadeIn()){
							mFadeOut=false;
							mFadeIn=false;
							mGamePause=false;
							mFadeEnable=false;
							mNextGameState=null;
							mNextGameStateInt =-1;
						}
					}
				}
			}else{

				if(mCurGameState!=null){
					mCurGameState.Release();
					mCurGameState=null;
				}
				mNextGameState = CreatGameState(mNextGameStateInt);
				mCurGameStateInt =mNextGameStateInt;
				mCurGameState=mNextGameState;
				mNextGameState = null;
				mNextGameStateInt =-1;
			}
		}

	}

	/**
	 * Returns true when the fade-out is done. With no Fade object there is nothing to animate, so
	 * it counts as done at once; while mGamePause is set it reports not done.
	 */
	private boolean UpDataFadeOut(){
		if(mFade!=null){
			if(!mGamePause){
				return mFade.UpdataFadeOut();
			}
			else{
				return false;
			}
		}else{
			return true;
		}
	}

	private boolean UpDataFadeIn(){
		if(mFade!=null){
			if(!mGamePause){
				return mFade.UpdataFadeIn();
			}
			else{
				return false;
			}
		}else{
			return true;
		}
	}

	public void Release(){

	}


	public boolean IsGamePause(){return mGamePause;}
	public void SetGamePause(boolean pause){mGamePause=pause;}

	public boolean IsGameGraphicPause(){return mGameGraphicPause;}
	public void SetGameGraphicPause(boolean pause){mGameGraphicPause=pause;}

	public GameState GetCurGameState(){

		return mCurGameState;
	}
	public int GetCurGameStateInt(){return mCurGameStateInt;}
}
