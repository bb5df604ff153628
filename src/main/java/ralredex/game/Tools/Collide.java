/*
 * Static geometry helpers over Circularity circles cover point, rectangle and circle overlap tests
 * and centre distances. They also give a bounce path: GetDegree gives the angle of c1 around c2,
 * GetReboundPos uses that angle to place c1 just touching c2, and GetReboundSpeed sets speed signs
 * that point c1 away from c2. These last three pick a quadrant by strict comparisons of the
 * centres, so centres that share an x or y value match no branch.
 */
package ralredex.game.Tools;

import android.graphics.PointF;
import android.graphics.RectF;

public class Collide {

	/*
	 * 传入圆，和点，判断是否碰撞
	 */
	public static boolean Check_IsCollide(Circularity c,float px,float py)
	{
		boolean _isCollide = false;
		
		float disx = Math.abs(px-c.mCenterX);
		float disy = Math.abs(py-c.mCenterY);
		double disCenter = disx*disx+disy*disy;
		disCenter = Math.sqrt(disCenter);
		// The test is inclusive: with centre (0,0) and radius 5, the point (3,4) lies at distance
		// exactly 5 and counts as a hit.
		if(disCenter<=c.mR)_isCollide = true;
		
		return _isCollide;
	}
	
	/*
	 * 判断点的x坐标是否在圆的水平范围内
	 */
	public static boolean Check_IsInCollideX(Circularity c,float px)
	{
		// The bounds are strict, so a coordinate exactly on the circle's left or right extent
		// counts as outside.
		return px<c.mCenterX+c.mR&&px>c.mCenterX-c.mR;
	}
	
	/*
	 * 判断点的y坐标是否在圆的垂直范围内
	 */
	public static boolean Check_IsInCollideY(Circularity c,float py)
	{
		return py<c.mCenterY+c.mR&&py>c.mCenterY-c.mR;
	}
	
	/*
	 * 传入圆，判断是否和矩形有碰撞
	 * 四条边的距离都不大于半径，或圆心在矩形里面，则算碰撞
	 */
	public static boolean Check_IsCollide(Circularity c,RectF rectF)
	{
		boolean _IsCheckCollideOK = false;
		
		float disL = Math.abs(c.mCenterX - rectF.left);
		float disT = Math.abs(c.mCenterY - rectF.top);
		float disR = Math.abs(c.mCenterX - rectF.right);
		float disB = Math.abs(c.mCenterY - rectF.bottom);
			
		// The flag is set false when the condition holds and is negated on return, so this branch
		// yields true.
		if((!(disL>c.mR)&&!(disT>c.mR)&&!(disR>c.mR)&&!(disB>c.mR))
				||rectF.contains(c.mCenterX,c.mCenterY))
		{
			_IsCheckCollideOK = false;
		}
		else
		{
			_IsCheckCollideOK = true;
		}
		
		return !_IsCheckCollideOK;
	}
	
	/*
	 * 传入2个圆形的结构，判断是否有 碰撞
	 * 有碰撞过程 <
	 * 无碰撞过程  >   =
	 */
	public static boolean Check_IsCollide(Circularity c1,Circularity c2)
	{
		boolean _isCollide = false;
		
		float disx = Math.abs(c2.mCenterX-c1.mCenterX);
		float disy = Math.abs(c2.mCenterY-c1.mCenterY);
		double disCenter = disx*disx+disy*disy;
		disCenter = Math.sqrt(disCenter);
		// The test is strict: radii 2 and 3 with centres 5 apart only touch, and the method
		// returns false.
		if(disCenter<c1.mR+c2.mR)_isCollide = true;
		
		return _isCollide;
	}
	
	/*
	 * 传入圆类型和点
	 * 返回距离的大小
	 */
	public static double Get_Distance(Circularity c,float px,float py)
	{
		float disx = Math.abs(px-c.mCenterX);
		float disy = Math.abs(py-c.mCenterY);
		double disCenter = disx*disx+disy*disy;
		return Math.sqrt(disCenter);
	}
	/*
	 * 得到传入的2个圆形之间的距离
	 */
	public static double Get_Distance(Circularity c1,Circularity c2)
	{
		float disx = Math.abs(c2.mCenterX-c1.mCenterX);
		float disy = Math.abs(c2.mCenterY-c1.mCenterY);
		double disCenter = disx*disx+disy*disy;
		return Math.sqrt(disCenter);
	}
	
	public static float GetDegree(Circularity c1,Circularity c2)
	{
		float out = 0;
		if(c1.mCenterX > c2.mCenterX && c1.mCenterY<c2.mCenterY)
		{//这样做就算是出现碰撞，他们的中心点也一定不为0
			float disx = Math.abs(c1.mCenterX - c2.mCenterX);
			// When c1 has the larger x and the smaller y, c1 (10,0) and c2 (0,10) give atan(10/10)
			// = 45 degrees; the later branches add 90, 180 or 270 to cover the full turn.
			out = (float) Math.toDegrees( (float) Math.atan(Math.abs(c1.mCenterY-c2.mCenterY)/disx));
		}
		if(c1.mCenterX < c2.mCenterX && c1.mCenterY<c2.mCenterY)
		{
			float disx = Math.abs(c1.mCenterX - c2.mCenterX);
			float disy = Math.abs(c1.mCenterY-c2.mCenterY);
			out = (float)Math.toDegrees((float)Math.atan(disx/disy))+90;
		}
		if(c1.mCenterX < c2.mCenterX && c1.mCenterY>c2.mCenterY)
		{
			float disx = Math.abs(c1.mCenterX - c2.mCenterX);
			out = (float)Math.toDegrees((float)Math.atan(Math.abs(c1.mCenterY-c2.mCenterY)/disx))+180;
		}
		if(c1.mCenterX > c2.mCenterX && c1.mCenterY>c2.mCenterY)
		{
			float disx = Math.abs(c1.mCenterX - c2.mCenterX);
			float disy = Math.abs(c1.mCenterY-c2.mCenterY);
			out = (float)Math.toDegrees((float)Math.atan(disx/disy))+270;
		}
		
		
		return out;
	}
	
	/*
	 * 需要得到 i在什么位置才不会重叠
	 */
	public static PointF GetReboundPos( float degree,Circularity c1,Circularity c2)
	{
		PointF mPointF = new PointF(0, 0);
		float x = 0;
		float y = 0;
		
		// c1 is placed exactly r1+r2 from c2's centre, the touching distance. For example, angle
		// 45 and disc 10 in the first branch give an offset of (7.07, -7.07). If no branch
		// matches, the result is c2's centre.
		float disc = c1.mR+c2.mR;
		
		if(c1.mCenterX > c2.mCenterX && c1.mCenterY<c2.mCenterY)
		{
			y = -disc*(float)(Math.sin(Math.toRadians(degree)));
			x = disc*(float)(Math.cos(Math.toRadians(degree)));
		}
		if(c1.mCenterX < c2.mCenterX && c1.mCenterY<c2.mCenterY)
		{
			y = -disc*(float)(Math.cos(Math.toRadians(degree-90)));
			x = -disc*(float)(Math.sin(Math.toRadians(degree-90)));
		}
		if(c1.mCenterX < c2.mCenterX && c1.mCenterY>c2.mCenterY)
		{
			y = disc*(float)(Math.sin(Math.toRadians(degree-180)));
			x = -disc*(float)(Math.cos(Math.toRadians(degree-180)));
		}
		if(c1.mCenterX > c2.mCenterX && c1.mCenterY>c2.mCenterY)
		{
			y = disc*(float)(Math.cos(Math.toRadians(degree-270)));
			x = disc*(float)(Math.sin(Math.toRadians(degree-270)));
		}
		
		mPointF.x = c2.mCenterX + x;
		mPointF.y = c2.mCenterY + y;
		return mPointF;
	}
	
	/*
	 * 碰撞之后 计算 碰撞速度
	 */
	public static PointF GetReboundSpeed(float sx,float sy,Circularity c1,Circularity c2)
	{
		PointF mPointF = new PointF(0, 0);
		
		// Both components start as absolute values, so they stay positive when c1 has the larger x
		// and larger y, or when the centres share a coordinate. The branches flip x when c1 is
		// left of c2, and flip y when c1 has the smaller y.
		mPointF.x = Math.abs(sx);
		mPointF.y = Math.abs(sy);
		if(c1.mCenterX > c2.mCenterX && c1.mCenterY<c2.mCenterY)
		{
			mPointF.y = -mPointF.y;
		}

		if(c1.mCenterX < c2.mCenterX && c1.mCenterY<c2.mCenterY)
		{
			mPointF.x = -mPointF.x;
			mPointF.y = -mPointF.y;
		}

		if(c1.mCenterX < c2.mCenterX && c1.mCenterY>c2.mCenterY)
		{
			mPointF.x = -mPointF.x;
		}
		return mPointF;
	}
	
}
