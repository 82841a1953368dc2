/*
 * Completes the splash progress and switches to the GameState instance; the screen argument is
 * ignored.
 */
package unnamed;

final class MiniStatsThread extends Thread {
	MiniStatsThread(PlayingScreen screen) {
	}

	@Override
	public final void run() {
		GameState state = GameState.getInstance();
		SplashScreen.getInstance().finishProgress(100);
		GameUtil.setScreen(state, false);
	}
}
