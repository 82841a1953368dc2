/*
 * Callback passed with the reward message: clears the mini-play screen's left button, returns to
 * its PlayingScreen parent, replays the theme and closes the dialog.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResetGameCommand extends GameCanvas {
  private ConfirmRewardCommand owner;

  ResetGameCommand(ConfirmRewardCommand owner) {
    this.owner = owner;
  }

  public final void execute() {
    // Clear left button
    owner.owner.menu.leftButton = null;
    GameUtil.setScreen(owner.owner.menu.parent, false);
    PlayingScreen.playSound(((PlayingScreen) owner.owner.menu.parent).themeMusic);
    GameUtil.closeDialog();
  }
}
