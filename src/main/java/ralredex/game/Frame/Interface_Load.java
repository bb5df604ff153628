/*
 * Declares the loading hook that GameState_Load runs on its background thread.
 */
package ralredex.game.Frame;

public interface Interface_Load {
	public void RunLoadRes();
}
