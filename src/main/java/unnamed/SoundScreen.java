/*
 * Volume settings screen. The constructor loads the saved level from the "sound" record,
 * defaulting to 80, into both Settings.level and volume. The right button toggles between onButton
 * and offButton depending on whether the volume is zero. Key presses change the volume in steps of
 * 5, and taps on the bar set it directly, always clamped to 0..100. Painting shows one of two icon
 * regions and a filled bar whose width in pixels equals the volume. Package-level static accessors
 * expose volume and both toggle buttons.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SoundScreen extends TouchScreen {
    /**
     * The initial 90 is always overwritten in the constructor. Afterwards the value stays within
     * 0..100.
     */
    private int volume = 90;
    private MenuButton onButton;
    private MenuButton offButton;
    private Image icon;

    public SoundScreen() {
        byte[] record = Fish.readRecord("sound");
        if (record == null) {
            Settings.level = 80;
        } else {
            Settings.level = MathUtils.fromBytes(record);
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
        // At zero, the right button offers onButton; otherwise it offers offButton.
        if (this.volume <= 0) {
            this.rightButton = this.onButton;
        } else {
            this.rightButton = this.offButton;
        }
    }

    /**
     * Resets the splash screen, switches to it, then starts an ExitThread bound to this screen.
     */
    public final void exitToMenu() {
        SplashScreen.getInstance().reset();
        GameUtil.setScreen(SplashScreen.getInstance(), false);
        new ExitThread(this).start();
    }

    public final void onButton(int button) {
        super.onButton(button);
        // Keys 14, 4, 13 and 8 lower the volume. At 5, one press reaches 0 and swaps in onButton.
        if (button == 14 || button == 4 || button == 13 || button == 8) {
            this.volume -= 5;
            if (this.volume <= 0) {
                this.volume = 0;
                this.rightButton = this.onButton;
            }
        } else if (button == 15 || button == 6 || button == 12 || button == 2) {
            // The zero check comes before adding, so going from 0 to 5 swaps back to offButton.
            if (this.volume <= 0) {
                this.rightButton = this.offButton;
            }
            this.volume += 5;
            if (this.volume > 100) {
                this.volume = 100;
            }
        }
    }

    public final void onPointerPressed(int px, int py) {
        super.onPointerPressed(px, py);
        // The touch row starts 5 px below the icon and is 18 px tall. The 10 px zone
        // minusLeft..barLeft acts as "-", and the same zone shifted 113 px acts as "+".
        int rowTop = this.screenHeight / 2 + this.icon.getHeight() / 2 + 5;
        int minusLeft = (this.screenWidth - 100) / 2 - 10;
        int barLeft = minusLeft + 10;
        if (py > rowTop && py < rowTop + 18) {
            if (px > minusLeft && px < barLeft) {
                GameUtil.keyPressed[14] = true;
            } else if (px > minusLeft + 113 && px < barLeft + 113) {
                GameUtil.keyPressed[15] = true;
                System.out.println("kekek");
            } else if (px >= barLeft && px <= minusLeft + 113) {
                // Between those zones, x maps to the volume at one step per pixel. With
                // screenWidth 240, barLeft=70, so a tap at x=120 gives 50.
                this.volume = px - barLeft;
                // The tap range runs from barLeft to barLeft + 103, so up to 103 can appear here
                // before the clamp to 100.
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

    /**
     * Nothing changes per frame; the volume only changes on input.
     */
    protected final void updateState() {
    }

    protected final void paintContent(Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
    }

    protected final void paintOverlay(Graphics graphics) {
        // Same geometry as onPointerPressed, so the touch zones line up with the drawn bar. This
        // barLeft equals minusLeft + 10 there.
        int barTop = this.screenHeight / 2 + this.icon.getHeight() / 2 + 5;
        int barLeft = (this.screenWidth - 100) / 2;
        FontHolder.font.drawText(graphics, "-", barLeft - 2, barTop, 2);
        FontHolder.font.drawText(graphics, "+", barLeft + 103, barTop, 0);
        graphics.setColor(255);
        // The outline is 102 by 11 around a fill up to 100 by 9, whose width is the volume in
        // pixels.
        graphics.drawRect(barLeft - 1, barTop, 100 + 1, 9 + 1);
        if (this.volume > 0) {
            // When the volume is above zero, the 100x100 icon region at x 0 is drawn. At zero, the
            // region at x 100 is drawn and no fill appears.
            GameUtil.drawRegion(graphics, this.icon, 0, 0, 100, 100, this.screenWidth / 2, this.screenHeight / 2 - 5, Graphics.VCENTER | Graphics.HCENTER);
            graphics.setColor(6998052);
            graphics.fillRect(barLeft, barTop + 1, this.volume, 9);
        } else {
            GameUtil.drawRegion(graphics, this.icon, 100, 0, 100, 100, this.screenWidth / 2, this.screenHeight / 2 - 5, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    static int getVolume(SoundScreen soundScreen) {
        return soundScreen.volume;
    }

    static void setVolume(SoundScreen soundScreen, int volume) {
        soundScreen.volume = volume;
    }

    static MenuButton getOffButton(SoundScreen soundScreen) {
        return soundScreen.offButton;
    }

    static MenuButton getOnButton(SoundScreen soundScreen) {
        return soundScreen.onButton;
    }
}
