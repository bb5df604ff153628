package ralredex.game.Tools;

/**
 * Declares a class with no fields or methods, so it holds no state or behaviour.
 */
public class Rotate {
	
}
