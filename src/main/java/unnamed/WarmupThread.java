package unnamed;

/**
 * Background loader that updates a save slot and shows the room map screen.
 */
final class WarmupThread extends Thread {

    WarmupThread(GameState gameState) {
    }

    /**
     * Only slot 10 is updated here, then the room map screen is shown.
     */
    public final void run() {
        Settings.setSlot10();

        RoomMapScreen warmupScreen = new RoomMapScreen();
        warmupScreen.onShow();
        SplashScreen.getInstance().finishProgress(100);
        GameUtil.setScreen(warmupScreen, false);
    }
}
