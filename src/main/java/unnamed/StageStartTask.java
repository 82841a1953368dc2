/*
 * Shows the reset splash screen, then builds and shows the stage screen on a StageLoaderThread.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class StageStartTask extends GameCanvas {

    StageStartTask (MapScreen mapScreen) {
    }

    public final void execute() {
        SplashScreen.getInstance().reset();
        GameUtil.setScreen(SplashScreen.getInstance(), false);
        (new StageLoaderThread(this)).start();
    }
}
