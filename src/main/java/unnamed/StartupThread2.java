package unnamed;

/**
 * Background loader that updates save slots and shows the room map screen.
 */
final class StartupThread2 extends Thread {

    /**
     * The handler argument is not kept; the thread depends only on static state.
     */
    StartupThread2(StartupHandler startupHandler) {
    }

    public final void run() {
        // Both save slots are updated before the room map screen is built.
        Settings.setSlot12();
        Settings.setSlot10();

        RoomMapScreen nextScreen = new RoomMapScreen();
        nextScreen.onShow();
        SplashScreen.getInstance().finishProgress(100);
        GameUtil.setScreen(nextScreen, false);
    }
}
