/*
 * Offers a static logging entry point whose body discards the message.
 */
package ralredex.game.Frame;

public class LogInfo {
	public static void Log(String Info){

	}
}
