/*
 * Base for in-game windows, holding the owning GameState, a rectangle used for touch hit tests, a
 * title and a close flag. Subclasses override the empty lifecycle, update, paint and input hooks.
 * Close raises the flag and asks GameState to remove the window.
 */
package ralredex.game.Frame;

import android.graphics.Canvas;
import android.graphics.RectF;

public class Windows {
 						
	protected GameState mGameState;
	protected RectF mWindowsRect;	
	protected String mTitle;
	protected int mID;
	protected boolean mClose = false;
	
	public Windows(GameState gs,String title) {
		mGameState = gs;
		mWindowsRect = new RectF();
		this.mTitle = title;
		mClose= false;
	}
	public String GetTitle()
	{
		return mTitle;
	}	
	/**
	 * (140, 100, 200, 120) gives the rect from 140,100 to 340,220.
	 */
	public void SetWindowsArea(float left_x,float top_y,float width,float height)
	{
		mWindowsRect.set(left_x, top_y, left_x + width, top_y + height);
	}
	public void Init()
	{
		
	}
	public void LoadMusic()
	{
		
	}
	public void LoadImage()
	{
		
	}	
	public void LoadData()
	{
		
	}
	
	public void Update(boolean isPause) {
	}
	public void Paint(Canvas canvas,boolean isPause) {
	}
	
	public void ProcControl(ControlManager cm, float x, float y) {
	}
	public boolean CheckIsTouchInWindows(float x,float y)
	{
		// Default hit test against the area set by SetWindowsArea; Win_Option overrides it to
		// accept the whole screen.
		return mWindowsRect.contains(x, y);
	}
	public void Close()
	{
		// The flag is set before CloseWindow, so IsOrderToClose already reads true while GameState
		// handles the removal.
		mClose = true;
		mGameState.CloseWindow(this);
	}
	
	public void ReleaseImage()
	{
		
	}	
	public void ReleaseMusic()
	{
		
	}
	
	public boolean IsOrderToClose()
	{
		return mClose;
	}
	
	public ControlManager GetControlManager()
	{
		return mGameState.mGameMain.mControlManager;
	}
	
	public void SetOpen() {
	}
	public void SetClose() {
	}
	public boolean CheckIsOpened() {
		return false;
	}
	public boolean CheckIsClosed() {
		return false;
	}
	public void ProcTouchedOutOfTheWindow()
	{
	}
}
