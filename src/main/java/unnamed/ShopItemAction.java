package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * "Chi tiết" in the shop: the selected item's name, description, price and the player's coins.
 */
final class ShopItemAction extends GameCanvas {

    private ShopScreen shopScreen;

    ShopItemAction(ShopScreen shopScreen) {
        this.shopScreen = shopScreen;
    }

    public final void execute() {
        int index = ShopScreen.getSelectedIndex(shopScreen);
        GameUtil.showDialog(GameText.itemNames[index], (new StringBuffer(String.valueOf(GameText.itemDescriptions[index])))
                .append("@Giá: ").append(MathUtils.formatThousands(ShopScreen.getPrices(shopScreen)[index]))
                .append("@Số tiền bạn có: ").append(ShopScreen.getCoins(shopScreen)).toString(),
                "Đóng", new BackAction3(), 1);
    }
}
