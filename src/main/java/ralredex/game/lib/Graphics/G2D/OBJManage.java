/*
 * Holds objects in a list capped at the constructor's count; Update and Paint have empty bodies.
 */
package ralredex.game.lib.Graphics.G2D;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class OBJManage {
	
	private int mMaxNumber;
	private int mCurNumber;
	private List<Object> OBJManage;
	
	public OBJManage(int objNumber){
		mMaxNumber = objNumber;
		OBJManage = new ArrayList<Object>(mMaxNumber);
	}
	
	public boolean AddOBJ(Object object){
		boolean result = false;
		// The list counts as full once its size reaches the cap, so a cap of zero rejects every
		// add, and a negative cap makes the ArrayList constructor throw.
		if(!CheckIsFull()){
			this.OBJManage.add(object);
			mCurNumber = this.OBJManage.size();
			result = true;
		}
		return result;
	}
	
	public boolean CheckIsFull(){
		return (this.OBJManage.size() >= mMaxNumber);
	}
	
	public void Remove(Object object){
		this.OBJManage.remove(object);
	}
	
	public void Update(boolean isPause){
		
	}
	
	public void Paint(Canvas canvas, boolean isPause){
		
	}
}
