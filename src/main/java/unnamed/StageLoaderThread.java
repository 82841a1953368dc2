/*
 * On its own thread, builds a RoomMapScreen, completes splash progress, shows it, then calls its
 * onShow.
 */
package unnamed;

final class StageLoaderThread extends Thread {

    StageLoaderThread (StageStartTask stageStartTask) {

    }

    public final void run() {
        TouchScreen gamescreen = new RoomMapScreen();
        SplashScreen.getInstance().finishProgress(100);
        GameUtil.setScreen(gamescreen, false);
        gamescreen.onShow();
    }
}
