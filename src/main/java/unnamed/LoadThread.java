/*
 * Builds a map screen on its own thread, completes the splash progress, switches to it, hides the
 * loader's owner, then shows it.
 */
package unnamed;

final class LoadThread extends Thread {
	private StartGameAction loader;

	LoadThread(StartGameAction loader) {
		this.loader = loader;
	}

	public final void run() {
		TouchScreen next = new MapScreen();
		SplashScreen.getInstance().finishProgress(100);
		GameUtil.setScreen(next, false);
		this.loader.owner.onHide();
		next.onShow();
	}
}
