package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class UseItemCommand extends GameCanvas {
  private RewardDialogCommand owner;
  private final int itemType;

  UseItemCommand(RewardDialogCommand owner, int itemType) {
    this.owner = owner;
    this.itemType = itemType;
  }

  public final void execute() {
    // The item is consumed before the parent screen applies it. After that, the parent screen is
    // shown again.
    SaveData.consumeItem(itemType);
    ((PlayingScreen) owner.menu.parent).pressButton(this.itemType);
    GameUtil.showScreen(owner.menu.parent);
    PlayingScreen.getMode(((PlayingScreen) owner.menu.parent).themeMusic);
  }
}
