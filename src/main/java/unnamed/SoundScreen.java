package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SoundScreen extends TouchScreen {
    private int volume = 90;
    private MenuButton onButton;
    private MenuButton offButton;
    private Image icon;

    /**
     * The volume comes from the "sound" record and defaults to 80 when there is none. The right
     * button offers "on" at 0 and "off" otherwise.
     */
    public SoundScreen() {
        byte[] byArray = Fish.readRecord("sound");
        if (byArray == null) {
            Settings.level = 80;
        } else {
            Settings.level = MathUtils.fromBytes(byArray);
        }
        this.volume = Settings.level;
        try {
            this.icon = ImageLoader.load("/graphics/sound.png");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.centerButton = new MenuButton(GameText.selectLabel[0], new VolumeListener(this));
        this.onButton = new MenuButton("Mở", new OnListener(this));
        this.offButton = new MenuButton("Tắt", new OffListener(this));
        if (this.volume <= 0) {
            this.rightButton = this.onButton;
        } else {
            this.rightButton = this.offButton;
        }
    }

    public final void exitToMenu() {
        SplashScreen splashScreen = SplashScreen.getInstance();
        splashScreen.reset();
        GameUtil.setScreen(SplashScreen.getInstance(), false);
        new ExitThread(this).start();
    }

    public final void onButton(int n) {
        super.onButton(n);
        // Each press steps the volume by 5, clamped to 0..100. Reaching 0 swaps the right button
        // to "on".
        if (n == 14 || n == 4 || n == 13 || n == 8) {
            this.volume -= 5;
            if (this.volume <= 0) {
                this.volume = 0;
                this.rightButton = this.onButton;
            }
        } else if (n == 15 || n == 6 || n == 12 || n == 2) {
            // The check runs before the increase so that leaving 0 swaps the button back to "off".
            if (this.volume <= 0) {
                this.rightButton = this.offButton;
            }
            this.volume += 5;
            if (this.volume > 100) {
                this.volume = 100;
            }
        }
    }

    public final void onPointerPressed(int n, int n2) {
        super.onPointerPressed(n, n2);
        // The touch row starts 5 px below the icon and is 18 px tall. The 10 px zone n4..n5 acts
        // as "-", and the same zone shifted 113 px acts as "+".
        int n3 = this.screenHeight / 2 + this.icon.getHeight() / 2 + 5;
        int n4 = (this.screenWidth - 100) / 2 - 10;
        int n5 = n4 + 10;
        if (n2 > n3 && n2 < n3 + 18) {
            if (n > n4 && n < n5) {
                GameUtil.keyPressed[14] = true;
            } else if (n > n4 + 113 && n < n5 + 113) {
                GameUtil.keyPressed[15] = true;
                System.out.println("kekek");
            } else if (n >= n5 && n <= n4 + 113) {
                // Between those zones, x maps to the volume at one step per pixel. With
                // screenWidth 240, n5=70, so a tap at x=120 gives 50.
                this.volume = n - n5;
                if (this.volume > 100) {
                    this.volume = 100;
                }
                if (this.volume < 0) {
                    this.volume = 0;
                }
                if (this.volume > 0) {
                    this.rightButton = this.offButton;
                } else {
                    this.rightButton = this.onButton;
                }
            }
        }
    }

    protected final void updateState() {
    }

    protected final void paintContent(Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
    }

    protected final void paintOverlay(Graphics graphics) {
        int n = this.screenHeight / 2 + this.icon.getHeight() / 2 + 5;
        int n2 = (this.screenWidth - 100) / 2;
        FontHolder.font.drawText(graphics, "-", n2 - 2, n, 2);
        FontHolder.font.drawText(graphics, "+", n2 + 103, n, 0);
        graphics.setColor(255);
        // The bar is 100 px wide, so the filled width equals the volume.
        graphics.drawRect(n2 - 1, n, 100 + 1, 9 + 1);
        if (this.volume > 0) {
            // The icon holds two 100x100 frames: the left one is used when the volume is above 0,
            // and the right one at 0.
            GameUtil.drawRegion(graphics, this.icon, 0, 0, 100, 100, this.screenWidth / 2, this.screenHeight / 2 - 5, 3);
            graphics.setColor(6998052);
            graphics.fillRect(n2, n + 1, this.volume, 9);
        } else {
            GameUtil.drawRegion(graphics, this.icon, 100, 0, 100, 100, this.screenWidth / 2, this.screenHeight / 2 - 5, 3);
        }
    }

    static int getVolume(SoundScreen soundScreen) {
        return soundScreen.volume;
    }

    static void setVolume(SoundScreen soundScreen, int n) {
        soundScreen.volume = n;
    }

    static MenuButton getOffButton(SoundScreen soundScreen) {
        return soundScreen.offButton;
    }

    static MenuButton getOnButton(SoundScreen soundScreen) {
        return soundScreen.onButton;
    }
}
