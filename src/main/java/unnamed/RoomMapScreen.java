/*
 * Presents five room icons over the shared map backdrop, laid out on a 240x320 page centred on the
 * screen. Key codes 12 to 15 move the selection along navLinks. Key 16, or a second tap on the
 * selected icon, opens that room: the splash screen is shown and that room's loader thread starts.
 * The static lastRoom carries the selection to the next instance, and updateState animates the
 * icons and blinks the focus frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RoomMapScreen extends TouchScreen {

    private int offsetX;
    private int offsetY;
    private Image background;
    /**
     * These are icon positions within the 240x320 page, indexed like the names below, navLinks and
     * collectionCategories.
     */
    private int[] hotspotX = {81, 34, 152, 133, 64};
    private int[] hotspotY = {104, 165, 68, 174, 47};
    private Image[] roomIcons;
    private JitterSprite[] roomButtons;
    private Image focusImage;
    private int frame;
    private int selected;
    private int[][] navLinks;
    private int blinkTimer;
    private static int lastRoom;

    public RoomMapScreen() {
        // The page is centred; on a screen smaller than 240x320 the offsets go negative.
        this.offsetX = (this.screenWidth - 240) / 2;
        this.offsetY = (this.screenHeight - 320) / 2;
        String[] names = {"bando", "bandoda", "cuahang", "album", "huychuong"};
        this.roomIcons = new Image[names.length];
        // A failed load is printed and skipped, leaving that image and every later one null.
        try {
            for (int i = 0; i < names.length; i++) {
                this.roomIcons[i] = GameUtil.loadImage(new StringBuffer("privatedroom/").append(names[i]).toString());
            }
            this.focusImage = GameUtil.loadImage("focusitem");
            this.background = GameUtil.loadImage("privatedroom/bk");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.roomButtons = new JitterSprite[this.roomIcons.length];
        for (int i = 0; i < this.roomButtons.length; i++) {
            this.roomButtons[i] = new JitterSprite(this.roomIcons[i], this.offsetX + this.hotspotX[i], this.offsetY + this.hotspotY[i]);
        }
        // navigation links per room: [0] key 12, [1] key 15, [2] key 13, [3] key 14; -1 means no link
        this.navLinks = new int[5][];
        // From room 0, key 12 leads to room 4, key 15 to room 2, key 13 to room 3 and key 14 to
        // room 1.
        this.navLinks[0] = new int[]{4, 2, 3, 1};
        this.navLinks[1] = new int[]{0, 3, -1, -1};
        this.navLinks[2] = new int[]{-1, -1, 0, 4};
        this.navLinks[3] = new int[]{0, -1, -1, 1};
        this.navLinks[4] = new int[]{-1, 2, 0, -1};
        this.leftButton = GameUtil.defaultLeftButton;
        this.rightButton = new MenuButton(GameText.exitLabel[0], new ConfirmExitAction(this));
        MapScene.getInstance().setShowFish(true);
        // The selection starts on the room chosen at the previous visit.
        this.selected = lastRoom;
    }

    public final void onShow() {
        // The room music is stopped and restarted on every show.
        BackgroundMusic.getInstance().stop();
        BackgroundMusic.getInstance().play("room", -1);
        BackgroundMusic.getInstance().register();
    }

    public final void onButton(int keyCode) {
        super.onButton(keyCode);
        if (keyCode == 16) {
            // Every room opens the same way: the splash screen is reset and shown at once, then
            // that room's loader thread runs. The default case covers room 4.
            switch (this.selected) {
                case 0:
                    SplashScreen.getInstance().reset();
                    GameUtil.setScreen(SplashScreen.getInstance(), false);
                    new MapLoaderThread(this).start();
                    break;
                case 1:
                    SplashScreen.getInstance().reset();
                    GameUtil.setScreen(SplashScreen.getInstance(), false);
                    new StartupThread(this).start();
                    break;
                case 2:
                    SplashScreen.getInstance().reset();
                    GameUtil.setScreen(SplashScreen.getInstance(), false);
                    new ShopScreenThread(this).start();
                    break;
                case 3:
                    SplashScreen.getInstance().reset();
                    GameUtil.setScreen(SplashScreen.getInstance(), false);
                    new AlbumLoaderThread(this).start();
                    break;
                default:
                    SplashScreen.getInstance().reset();
                    GameUtil.setScreen(SplashScreen.getInstance(), false);
                    new MedalLoaderThread(this).start();
                    break;
            }
        } else if (keyCode == 14) {
            // A link of -1 leaves the selection unchanged.
            if (this.navLinks[this.selected][3] >= 0) {
                this.selected = this.navLinks[this.selected][3];
            }
        } else if (keyCode == 15) {
            if (this.navLinks[this.selected][1] >= 0) {
                this.selected = this.navLinks[this.selected][1];
            }
        } else if (keyCode == 12) {
            if (this.navLinks[this.selected][0] >= 0) {
                this.selected = this.navLinks[this.selected][0];
            }
        } else if (keyCode == 13 && this.navLinks[this.selected][2] >= 0) {
            this.selected = this.navLinks[this.selected][2];
        }
        // The selection is saved after every key, so a new instance opens on the same room.
        lastRoom = this.selected;
    }

    public final void onPointerPressed(int px, int py) {
        super.onPointerPressed(px, py);
        for (int i = 0; i < this.roomButtons.length; i++) {
            // A hit must fall strictly inside the icon. A first tap moves the focus, and a tap on
            // the focused icon marks key 16, the code onButton uses to open a room, as pressed. If
            // icons overlap, the later one in the loop wins.
            if (px > this.roomButtons[i].getX() && px < this.roomButtons[i].getX() + this.roomButtons[i].getWidth()
                    && py > this.roomButtons[i].getY() && py < this.roomButtons[i].getY() + this.roomButtons[i].getHeight()) {
                if (this.selected == i) {
                    GameUtil.keyPressed[16] = true;
                } else {
                    this.selected = i;
                }
            }
        }
    }

    protected final void paintContent(Graphics g) {
        MapScene.getInstance().paint(g);
        // The background may be null after a failed load.
        if (this.background != null) {
            g.drawImage(this.background, this.offsetX, this.offsetY, Graphics.TOP | Graphics.LEFT);
        }
    }

    protected final void paintOverlay(Graphics g) {
        for (int i = 0; i < this.roomButtons.length; i++) {
            this.roomButtons[i].paint(g);
        }
        // The focus image holds two frames side by side, chosen by frame, and is centred on the
        // icon.
        GameUtil.drawRegion(g, this.focusImage, (this.focusImage.getWidth() / 2) * this.frame, 0, this.focusImage.getWidth() / 2,
                this.focusImage.getHeight(),
                this.roomIcons[this.selected].getWidth() / 2 + this.hotspotX[this.selected] + this.offsetX,
                this.roomIcons[this.selected].getHeight() / 2 + this.hotspotY[this.selected] + this.offsetY, Graphics.VCENTER | Graphics.HCENTER);
        FontHolder.setFont(FontHolder.bodyFont);
        // The selected room's caption is drawn wrapped into a 145x28 box.
        FontHolder.drawWrapped(g, GameText.collectionCategories[this.selected], this.offsetX + 45, this.offsetY + 222, 145, 28, 1);
    }

    protected final void updateState() {
        MapScene.getInstance().update();
        for (int i = 0; i < this.roomButtons.length; i++) {
            this.roomButtons[i].update();
        }
        // The focus frame flips once every four calls, because the timer is refilled to 3 and
        // counts down to 0 first.
        if (this.blinkTimer > 0) {
            this.blinkTimer--;
            return;
        }
        this.blinkTimer = 3;
        this.frame = (this.frame + 1) % 2;
    }
}
