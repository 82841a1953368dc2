package unnamed;

final class MiniStatsThread extends Thread {
	MiniStatsThread(PlayingScreen screen) {
	}

	/**
	 * Fills the progress bar and switches to the shared GameState instance; its onShow replaces the
	 * dive's music.
	 */
	@Override
	public final void run() {
		GameState state = GameState.getInstance();
		state.onShow();
		SplashScreen.getInstance().finishProgress(100);
		GameUtil.setScreen((TouchScreen) state, false);
	}
}
