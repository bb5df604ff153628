/*
 * Static rock-layout numbers: a group size of 20 and two rows of five per-stage rock counts.
 */
package ralredex.game.GameCode;

//关卡排陨石的数据
public class LayoutDate {
	
	static public  int EachGroupNumber = 20;//每次融入多少陨石
	
	static public int[] StageRockNumber = 
	{2*1, 2*2, 3*2, 3*2, 3*2,//小石头--->中石头--->大石头--->巨石头--->Boss
	 2*1, 2*2, 7, 3*2, 5,//小石头--->中石头--->大石头--->巨石头--->Boss
	 };
}
