/*
 * Resets and shows the splash screen, starts a LoadThread built with this action, then closes the
 * dialog.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class StartGameAction extends GameCanvas {
    final PlayingScreen owner;

    StartGameAction(PlayingScreen playingScreen) {
        owner = playingScreen;
    }

    public final void execute() {
        SplashScreen.getInstance().reset();
        GameUtil.setScreen(SplashScreen.getInstance(), false);
        (new LoadThread(this)).start();
        GameUtil.closeDialog();
    }
}
