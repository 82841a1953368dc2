/*
 * Reward-wheel screen drawn over the map scene. startSpin spins the SpinWheel and hides the
 * buttons, and updateState then counts down 30 frames while the wheel is still turning. When the
 * count reaches 0, it restores the buttons, claims a slot from Settings (falling back to an empty
 * slot), and shows a dialog to open the item now or decline it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class RewardScreen extends TouchScreen {

  private SpinWheel spinner;
  private Image frameImage;
  private int frameX;
  private int frameY;
  private int countdown;
  private boolean spinning;

  public RewardScreen() {
    try {
      frameImage = GameUtil.loadImage("skinmap/frame");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The frame is centred horizontally and within the height less 15 pixels; the wheel is placed
    // at the same corner.
    frameX = (screenWidth - frameImage.getWidth()) / 2;
    frameY = (screenHeight - frameImage.getHeight() - 15) / 2;
    spinner = new SpinWheel(frameX, frameY, Settings.getSlotFlags());
    setupButtons();
  }

  private void setupButtons() {
    String rightLabel = GameText.homeLabel[0];
    // Once a spin has started, the right button shows divedPlaceLabel instead of the home label.
    if (spinning) {
      rightLabel = GameText.divedPlaceLabel[0];
    }
    rightButton = new MenuButton(rightLabel, new SpinCommand(this));
    leftButton = new MenuButton(GameText.aboutLabel[0], new ExitCommand(this));
  }

  public final void onShow() {
    BackgroundMusic.getInstance().stop();
    BackgroundMusic.getInstance().play("room", -1);
    BackgroundMusic.getInstance().register();
  }

  public final void startSpin(int targetSlot) {
    spinner.spin(targetSlot);
    countdown = 30;
    spinning = true;
    // Both buttons are removed until the countdown restores them.
    leftButton = null;
    rightButton = null;
  }

  protected final void paintContent(Graphics g) {
    MapScene.getInstance().paint(g);
  }

  protected final void paintOverlay(Graphics g) {
    g.drawImage(frameImage, frameX, frameY, Graphics.TOP | Graphics.LEFT);
    spinner.paint(g);
  }

  protected final void updateState() {
    // The countdown only advances while the wheel has not stopped, so if the wheel stops first,
    // the countdown stays where it is.
    if (!spinner.isStopped() && countdown > 0) {
      countdown--;
      if (countdown == 0) {
        setupButtons();
        int slot = Settings.claimSlot();
        if (slot < 0) {
          slot = Settings.findEmptySlot();
        }
        final int rewardIndex = slot;
        // With no claimed or empty slot, this frame returns before updating the wheel and the
        // scene.
        if (rewardIndex < 0) {
          return;
        }
        System.out.println("indexReward=" + rewardIndex);
        GameUtil.showDialog(
          GameText.aboutLabel[0],
          "Chúc mừng bạn đã nhận được 1 vật phẩm. Bạn có muốn mở vật phẩm ngay không? (Tham khảo giá tại http://gift.example)",
          GameText.okLabel[0],
          new UseRewardCommand(this, rewardIndex),
          GameText.noLabel[0],
          new DeclineRewardCommand(this),
          1);
      }
    }
    spinner.update();
    MapScene.getInstance().update();
  }

  // Lets SpinCommand read whether the wheel has been started.
  static boolean isSpinning(RewardScreen screen) {
    return screen.spinning;
  }
}
