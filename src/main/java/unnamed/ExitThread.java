package unnamed;

/**
 * Builds the main menu behind the splash once the volume is chosen, then shows it.
 */
final class ExitThread extends Thread {

    /**
     * The volume screen argument is not stored.
     */
    ExitThread(SoundScreen soundScreen) {
    }

    public final void run() {
        GameState menu = GameState.getInstance();
        menu.onShow();
        SplashScreen.getInstance().finishProgress(100);
        GameUtil.setScreen(menu, false);
    }
}
