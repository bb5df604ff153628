/*
 * Fixed 480 by 320 screen size and its center point, 240 by 160.
 */
package ralredex.game.lib.Graphics.G2D;

public class ScreenInfo {
	public static final int SCREEN_W = 480;
	
	public static final int SCREEN_H = 320;
	
	public static final int SCREEN_CENTER_W = SCREEN_W / 2;
	
	public static final int SCREEN_CENTER_H = SCREEN_H / 2;
}
