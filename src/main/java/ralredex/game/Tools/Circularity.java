/*
 * Holds a circle as a centre point and a radius in public mutable fields, which the collision
 * helpers read directly; the default circle sits at the origin with radius 1.
 */
package ralredex.game.Tools;

public class Circularity {

	public float mCenterX = 0;
	public float mCenterY = 0;
	public float mR = 1; //半径
	
	public Circularity() {
		mCenterX = 0;
		mCenterY = 0;
		mR = 1;
	}
	
	public Circularity(float cx,float cy,float r)
	{
		mCenterX = cx;
		mCenterY = cy;
		mR = r;
	}
	
	public void SetCircularity(float cx,float cy,float r)
	{
		mCenterX = cx;
		mCenterY = cy;
		mR = r;
	}
}
