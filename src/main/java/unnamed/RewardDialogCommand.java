/*
 * Builds the reward message on the mini-play screen from its reward index, sets the soft buttons
 * that follow it, and positions the wrapped text vertically.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

// Command to show reward dialog
final class RewardDialogCommand extends GameCanvas {
  final MiniPlayScreen menu;

  RewardDialogCommand(MiniPlayScreen menu) {
    this.menu = menu;
  }

  public final void execute() {
    // Every button on the screen gets depth 4 before the message is shown.
    for (int i = 0; i < menu.buttons.length; i++) {
      menu.buttons[i].setDepth(4);
    }
    
    String message;
    // Index 0 announces GameUtil.lastReward and offers ConfirmRewardCommand; no right button is
    // set in this case.
    if (MiniPlayScreen.getRewardIndex(menu) == 0) {
      message = "Chúc mừng bạn đã nhận được: " + GameUtil.lastReward
        + ". Hãy cập nhật để nhận giải thưởng";
      menu.leftButton = new MenuButton("Nhận thưởng", new ConfirmRewardCommand(this));
    } else if (MiniPlayScreen.getRewardIndex(menu) < 5) {
      String base = "Chúc mừng bạn đã nhận được";
      String itemName = "";
      int itemType = 0;
      
      // Index 1 gives item type 0, index 2 gives 2, index 3 gives 1 and index 4 gives 3. The item
      // is bought before the player chooses to use it now or close.
      switch (MiniPlayScreen.getRewardIndex(menu)) {
        case 1:
          itemName = " máy chụp hình có tốc độ chụp cao";
          itemType = 0;
          break;
        case 2:
          itemName = " thiết bị xua bạch tuộc";
          itemType = 2;
          break;
        case 3:
          itemName = " thuốc giải độc";
          itemType = 1;
          break;
        case 4:
          itemName = " thiết bị giúp tăng tốc độ di chuyển camera";
          itemType = 3;
          break;
      }
      
      message = base + itemName + ". Bạn có muốn sử dụng ngay?";
      Settings.buyItem(itemType);
      
      menu.leftButton = new MenuButton(GameText.okLabel[0], 
        new UseItemCommand(this, itemType));
      menu.rightButton = new MenuButton(GameText.noLabel[0], 
        new ClosePanelCommand(this));
    } else {
      // Index 5 or more shows the no-prize message, clears the screen's references and offers
      // ClaimRewardCommand.
      message = "Thật đáng tiếc. Chúc bạn may mắn lần sau nhé!";
      MiniPlayScreen.clearRefs(menu);
      menu.leftButton = new MenuButton(GameText.divedPlaceLabel[0], 
        new ClaimRewardCommand(menu));
    }
    
    MiniPlayScreen.setMessageLines(menu, FontHolder.wrapText(message, menu.screenWidth - 10));
    // Centres the block of 15-pixel lines within the height less 15 and 30 pixels; with
    // screenHeight 320 and 4 lines, the top is (320 - 15 - 60 - 30) / 2 = 107.
    MiniPlayScreen.setMessageY(menu, (menu.screenHeight - 15 - MiniPlayScreen.getMessageLines(menu).length * 15 - 30) / 2); 
  }
}
