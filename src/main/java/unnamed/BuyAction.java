package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * "Có" of the shop's buy dialog. The coins (record "9") pay when they are enough; otherwise the
 * item is asked for by SMS like the plays in ShowScoreTask, and only the server's reply grants it.
 */
final class BuyAction extends GameCanvas {

    private ShopScreen shopScreen;

    BuyAction(ShopScreen shopScreen) {
        this.shopScreen = shopScreen;
    }

    public final void execute() {
        GameUtil.closeDialog();
        int index = ShopScreen.getSelectedIndex(shopScreen);
        int coins = ShopScreen.getCoins(shopScreen);
        int price = ShopScreen.getPrices(shopScreen)[index];
        if (coins >= price) {
            ShopScreen.setCoins(shopScreen, coins - price);
            Settings.setStoredTotal(coins - price);
            // buyItem marks the item owned and shows its "Đã kích họat" notice.
            Settings.buyItem(index);
        } else {
            ShopScreen.lastOpened = index;
            SmsGateway.sendAlternateMessage((new StringBuffer()).append(ShopScreen.lastOpened).toString(), Settings.getCounter());
        }
    }
}
