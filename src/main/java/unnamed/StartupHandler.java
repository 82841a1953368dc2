package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Starts the very first game (record "12" missing): StartupThread2 writes "12" and "10" behind
 * the splash and opens the hub.
 */
final class StartupHandler extends GameCanvas {

    /**
     * The menu argument is not stored.
     */
    StartupHandler(GameState gameState) {
    }

    public final void execute() {
        SplashScreen.getInstance().reset();
        GameUtil.setScreen(SplashScreen.getInstance(), false);
        new StartupThread2(this).start();
    }
}
