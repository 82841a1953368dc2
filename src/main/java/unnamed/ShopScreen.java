/*
 * Shop screen that shows six items in a two-row grid. Owned flags come from Settings at
 * construction, while the static enabled array keeps each item's on/off choice across shop
 * instances. Keys move the selection through the neighbors table and pointer taps select an icon.
 * Activating an owned or enabled item toggles it; any other item opens a buy dialog. Static
 * accessors at the end expose selection, coins and prices to other classes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ShopScreen extends TouchScreen {
    private int offsetX;
    private int offsetY;
    private Image backgroundImage;
    /**
     * These initial values are replaced in the constructor by a grid computed from the screen
     * size.
     */
    private int[] itemX = {100, 42, 166, 96, 100, 100};
    private int[] itemY = {64, 134, 128, 178, 135, 100};
    private Image[] itemImages;
    private JitterSprite[] items;
    private Image focusImage;
    private int focusFrame;
    private int selectedIndex;
    private int[][] neighbors;
    private int[] prices;
    private int blinkTimer;
    private boolean[] owned;
    /**
     * Static, so choices survive a new ShopScreen; the static block sizes it to six.
     */
    public static boolean[] enabled;
    public static int lastOpened;
    private int coins;
    private Image coinImage;
    public static int lastIndex;

    public final void markOwned(int index) {
        owned[index] = true;
        enabled[index] = true;
    }

    public ShopScreen() {
        prices = new int[]{50000, 50000, 50000, 50000, 50000, 50000};
        // The coin count is read once here and changes afterwards only through setCoins.
        coins = Settings.getStoredTotal();
        // Offsets centre a 240x320 layout on the actual screen.
        offsetX = (screenWidth - 240) / 2;
        offsetY = (this.screenHeight - 320) / 2;
        String[] itemNames = {"mayhinh", "thuocgiaidoc", "xuaca", "chanvit", "thenhandoi", "screenshot"};
        itemImages = new Image[itemNames.length];

        try {
            for (int i = 0; i < itemNames.length; ++i) {
                itemImages[i] = GameUtil.loadImage((new StringBuffer("shop/")).append(itemNames[i]).toString());
            }

            focusImage = GameUtil.loadImage("focusitem");
            backgroundImage = GameUtil.loadImage("privatedroom/bk");
            coinImage = GameUtil.loadImage("shop/coin");
        } catch (Exception e) {
            e.printStackTrace();
        }

        itemX = new int[6];
        itemY = new int[6];
        // Three columns across the screen minus a 5 px margin each side: on a 240 px screen the
        // spacing is 76, so columns are centred at 43, 119 and 195.
        int spacing = (screenWidth - 10) / 3;

        for (int i = 0; i < itemX.length; ++i) {
            itemX[i] = 5 + i % 3 * spacing + spacing / 2;
        }

        for (int i = 0; i < itemY.length; ++i) {
            // Items 0-2 form the top row at offsetY+85 and items 3-5 the bottom row at
            // offsetY+155.
            if (i / 3 == 0) {
                itemY[i] = offsetY + 215 - 130;
            } else {
                itemY[i] = offsetY + 215 - 60;
            }
        }

        items = new JitterSprite[itemImages.length];

        for (int i = 0; i < items.length; ++i) {
            items[i] = new JitterSprite(itemImages[i], itemX[i], itemY[i]);
            items[i].centerAnchor(3);
        }

        // Neighbour of each item per direction: up, right, down, left; -1 means none.
        neighbors = new int[][]{{-1, 1, 3, 5}, {-1, 2, 4, 0}, {-1, 3, 5, 1}, {0, 4, -1, 2}, {1, 5, -1, 3}, {2, 0, -1, 4}};
        // Must run before anything reads owned, which paint and input both index.
        refreshOwned();
        MapScene.getInstance().setShowFish(true);
        rightButton = new MenuButton(GameText.homeLabel[0], new StartGameCommand(this));
        leftButton = new MenuButton(GameText.detailLabel[0], new ShopItemAction(this));
    }

    /**
     * enabled is static and outlives each shop. An item is kept switched on only while it is
     * still unlocked.
     */
    private void refreshOwned() {
        owned = Settings.getUnlockedFlags();
        if (enabled != null) {
            for (int i = 0; i < enabled.length; i++) {
                if (enabled[i] && !owned[i]) {
                    enabled[i] = false;
                }
            }
        }
    }

    /**
     * Button 16 activates the selected item; 14, 15, 12 and 13 move left, right, up and down along
     * the neighbors table, staying put where the entry is -1.
     */
    public final void onButton(int button) {
        super.onButton(button);
        if (button == 16) {
            // An item can be switched on or off only once it is owned or already on; otherwise the
            // buy dialog opens.
            if (enabled[selectedIndex] || owned[selectedIndex]) {
                enabled[selectedIndex] = !enabled[selectedIndex];
                return;
            }

            // The dialog text is the item's description followed by a fixed purchase question.
            GameUtil.showDialog(GameText.noticeTitle[0], (new StringBuffer(String.valueOf(GameText.itemDescriptions[selectedIndex]))).append("Bạn có muốn mua không?").toString(), GameText.okLabel[0], new BuyAction(this), GameText.noLabel[0], new BackAction2(this), 1);
        } else if (button == 14) {
            if (neighbors[selectedIndex][3] >= 0) {
                selectedIndex = neighbors[selectedIndex][3];
            }
        } else if (button == 15) {
            if (neighbors[selectedIndex][1] >= 0) {
                selectedIndex = neighbors[selectedIndex][1];
            }
        } else if (button == 12) {
            if (neighbors[selectedIndex][0] >= 0) {
                selectedIndex = neighbors[selectedIndex][0];
            }
        } else if (button == 13) {
            if (neighbors[selectedIndex][2] >= 0) {
                selectedIndex = neighbors[selectedIndex][2];
            }
        }
    }

    public final void onPointerPressed(int x, int y) {
        super.onPointerPressed(x, y);

        for (int i = 0; i < items.length; ++i) {
            // The icons are drawn centred on (getX, getY), so the hit box is centred there too.
            if (x > items[i].getX() - items[i].getWidth() / 2 && x < items[i].getX() + items[i].getWidth() / 2 && y > items[i].getY() - items[i].getHeight() / 2 && y < items[i].getY() + items[i].getHeight() / 2) {
                // A tap on the already selected icon sets keyPressed[16]; a tap on any other icon
                // only selects it.
                if (selectedIndex == i) {
                    GameUtil.keyPressed[16] = true;
                } else {
                    selectedIndex = i;
                }
            }
        }

    }

    protected final void paintContent(Graphics graphics) {
        // The map scene is drawn first, under the room background.
        MapScene.getInstance().paint(graphics);
        if (backgroundImage != null) graphics.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    protected final void paintOverlay(Graphics graphics) {
        graphics.drawImage(coinImage, 0, 0, 0);
        FontHolder.normalFont.drawText(graphics, (new StringBuffer(String.valueOf(coins))).toString(), coinImage.getWidth() + 2, 2, 0);

        for (int i = 0; i < items.length; ++i) {
            items[i].paint(graphics);
            // Each icon gets one of three labels: one for unowned items, a highlighted one for
            // enabled items, and one for owned but disabled items.
            if (!owned[i]) {
                FontHolder.normalFont.drawText(graphics, "Mua", items[i].getX(), items[i].getY(), 1);
            } else if (enabled[i]) {
                FontHolder.highlightFont.drawText(graphics, "Bật", items[i].getX(), items[i].getY(), 1);
            } else {
                FontHolder.normalFont.drawText(graphics, "Tắt", items[i].getX(), items[i].getY(), 1);
            }
        }

        // The focus image holds two frames side by side; focusFrame picks one, drawn centred on
        // the selected slot.
        GameUtil.drawRegion(graphics, focusImage, focusImage.getWidth() / 2 * focusFrame, 0, focusImage.getWidth() / 2, focusImage.getHeight(), itemX[selectedIndex], itemY[selectedIndex], Graphics.VCENTER | Graphics.HCENTER);
        FontHolder.setFont(FontHolder.highlightFont);
        // The selected item's name is wrapped into a 176 px wide box below the grid.
        FontHolder.drawWrapped(graphics, GameText.itemNames[selectedIndex], offsetX + 32, offsetY + 215, 176, 28, 1);
    }

    protected final void updateState() {
        MapScene.getInstance().update();

        for (int i = 0; i < items.length; ++i) {
            items[i].update();
        }

        // The focus frame flips, then the timer counts 3, 2, 1 down to 0, so a flip happens every
        // fourth update.
        if (blinkTimer > 0) {
            --blinkTimer;
        } else {
            blinkTimer = 3;
            focusFrame = (focusFrame + 1) % 2;
        }

        // Item 5 is forced on in every update while it is owned, undoing any toggle off.
        if (owned[5]) {
            enabled[5] = true;
        }

    }

    /**
     * Static accessors that let other classes read or set this screen's private state.
     */
    static int getSelectedIndex(ShopScreen shopScreen) {
        return shopScreen.selectedIndex;
    }

    static int getCoins(ShopScreen shopScreen) {
        return shopScreen.coins;
    }

    static int[] getPrices(ShopScreen shopScreen) {
        return shopScreen.prices;
    }

    static void setCoins(ShopScreen shopScreen, int coins) {
        shopScreen.coins = coins;
    }

    static {
        // Runs once per class load, so the enabled flags outlive each shop.
        enabled = new boolean[6];
        lastOpened = 0;
        lastIndex = 0;
    }
}
