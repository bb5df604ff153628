/*
 * Declares an empty class with no fields or methods.
 */
package ralredex.game.lib.Sound;

public class SFX_Player
{
}
