/*
 * Builds the map screen on its own thread, completes the splash progress, switches to it and shows
 * it; errors are printed.
 */
package unnamed;

final class SaveThread extends Thread {

	SaveThread(SaveAction action) {
	}

	public final void run() {
		try {
			TouchScreen next = new MapScreen();
			SplashScreen.getInstance().finishProgress(100);
			GameUtil.setScreen(next, false);
			next.onShow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
