/*
 * Empty base type with no members; RectFrame extends it.
 */
package ralredex.game.lib.Graphics.G2D;

public class GameOBJ {
	
}
