package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Shows the splash screen, then builds the shop screen on a separate thread.
 */
final class OpenRoomAction extends GameCanvas {

    OpenRoomAction(MapScreen screen) {
    }

    public final void execute() {
        SplashScreen.getInstance().reset();
        GameUtil.setScreen(SplashScreen.getInstance(), false);
        new IntroLoaderThread(this).start();
    }
}
