/*
 * Integer codes for the game states passed to SetGameState; each name has its own value from 0 to
 * 9, so a new state needs an unused number.
 */
package ralredex.game.GameCode;

/*
 * 内部状态码
 */
public class GS_Define {
public static final int     GS_LOAD_LOGO=0,
                            GS_LOGO=1,
                            GS_LOAD_Splash=2,
                            GS_Splash=3,
                            GS_PLAYING=4,
                            GS_Introduce=5,
                            GS_Win=6,
                            GS_Fail=7,
                            GS_Thanks=8,
                            GS_Test=9;

}
