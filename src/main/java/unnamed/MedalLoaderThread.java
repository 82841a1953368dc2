/*
 * Builds a record screen on this thread while the splash shows, then completes the splash and
 * makes the record screen the base screen.
 */
package unnamed;

final class MedalLoaderThread extends Thread {
    MedalLoaderThread(RoomMapScreen roomMapScreen) {
        
    }

    public final void run() {
        RecordScreen recordScreen = new RecordScreen(false, null);
        // The splash is completed only after the record screen's constructor returns, and only
        // then does the base screen switch to it.
        SplashScreen.getInstance().finishProgress(100);
        GameUtil.setScreen(recordScreen, false);
    }
}
