package unnamed;

/**
 * Background loader that creates and shows the room map screen.
 */
final class LaunchThread extends Thread {

    /**
     * The game state argument is not stored.
     */
    LaunchThread(GameState gameState) {
    }

    public final void run() {
        // onShow runs on this thread before the screen becomes current.
        RoomMapScreen launchScreen = new RoomMapScreen();
        launchScreen.onShow();
        SplashScreen.getInstance().finishProgress(100);
        GameUtil.setScreen(launchScreen, false);
    }
}
