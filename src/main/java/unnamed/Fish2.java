/*
 * Diver sprite whose position is kept in hundredths of a pixel, so speeds changed in steps of 40
 * move it by fractions of a pixel per move call. A timer bar drawn under the sprite fills by
 * animSpeed per update up to 76 px, and an optional overlay alternates between two frames. The
 * stage field must be assigned before setMaxSpeed, getWrappedX or getRelativeY are called.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Fish2 extends Sprite {
    public StageManager stage;
    /**
     * Speeds are in hundredths of a pixel per move call and change in steps of 40.
     */
    private int speedX;
    private int speedY;
    private int maxSpeed;
    private Image image;
    public boolean active;
    public int animSpeed = 2;
    private int timerOffset;
    public boolean hasCopy;
    private int frameCounter;
    private int frameIndex;
    private Image timeImage;
    private int timeWidth;
    private int timeHeight;

    /**
     * Also clamps the current horizontal speed to the new limit and passes the limit on to the
     * stage.
     */
    public final void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
        if (speedX > this.maxSpeed) speedX = this.maxSpeed;
        stage.setMaxValue(maxSpeed);
    }

    public Fish2(int x, int y) {
        setX(x);
        setY(y);
        image = ImageLoader.load("/graphics/c.png");
        // c.png holds three equal-width frames side by side: frame 0 is the body, and frames 1 and
        // 2 are the alternating overlay.
        width = image.getWidth() / 3;
        height = image.getHeight();
        timeImage = ImageLoader.load("/graphics/time.png");
        timeWidth = timeImage.getWidth();
        // time.png stacks two rows: the top row is the empty bar and the bottom row is the fill.
        timeHeight = timeImage.getHeight() / 2;
        frameCounter = 0;
        frameIndex = 1;
    }

    public final int getX() {
        return x / 100;
    }

    /**
     * Stores pixels times 100, so setX(12) keeps 1200 and getX returns 12; fractional speeds add
     * up between calls.
     */
    public final void setX(int x) {
        this.x = x * 100;
    }

    public final int getY() {
        return y / 100;
    }

    public final void setY(int y) {
        this.y = y * 100;
    }

    /**
     * Shifts by half the sprite width, takes the offset from the stage's left edge modulo the
     * stage width, then shifts back: with width 40, stage x 0, stage width 300 and the fish at
     * 330, (330-20)%300+20 = 30.
     */
    public final int getWrappedX() {
        int offset = x / 100 - stage.getX() - (width >> 1);
        offset %= stage.getWidth();
        return offset + (width >> 1);
    }

    public final int getRelativeY() {
        return y / 100 - stage.getY();
    }

    public final void moveLeft() {
        x -= speedX;
    }

    public final void moveRight() {
        x += speedX;
    }

    public final void moveUp() {
        y -= speedY;
    }

    public final void moveDown() {
        y += speedY;
    }

    /**
     * Adds 40 while below maxSpeed, so with maxSpeed 120 the speed goes 40, 80, 120 and stops
     * there.
     */
    public final void accelerateY() {
        if (speedY < maxSpeed) speedY += 40;
    }

    public final void accelerateX() {
        if (speedX < maxSpeed) speedX += 40;
    }

    /**
     * Removes 40 per call while the speed is above zero.
     */
    public final void decelerateX() {
        if (speedX > 0) speedX -= 40;
    }

    public final void decelerateY() {
        if (speedY > 0) speedY -= 40;
    }

    /**
     * Restarts the bar from empty only when it is not already running; a running timer is left as
     * it is.
     */
    public final void startTimer() {
        if (active) return;
        active = true;
        timerOffset = 0;
    }

    /**
     * Steps about 20 hundredths of a pixel toward the screen centre: dx 3000 and dy 4000 give
     * length 5000 and divisor 250, so the fish moves 12 and 16. Within 20 units the divisor is 0
     * and the fish stays put.
     */
    public final void moveTowardCenter() {
        int centerX = (GameUtil.screenWidth >> 1) * 100;
        int centerY = (GameUtil.screenHeight >> 1) * 100;
        int dx = x - centerX;
        int dy = y - centerY;
        int distance = (int) MathUtil.integerSqrt(dx * dx + dy * dy) / 20;
        if (distance > 0) {
            x -= dx / distance;
            y -= dy / distance;
        }

    }

    public final void paint(Graphics graphics) {
        GameUtil.drawRegion(graphics, image, 0, 0, width, height, x / 100, y / 100, Graphics.VCENTER | Graphics.HCENTER);
        if (active) {
            // The bar sits under the sprite, 5 px in from its left edge and 2 px below its bottom.
            int barX = x / 100 - (width >> 1) + 5;
            int barY = y / 100 + (height >> 1) + 2;
            GameUtil.drawRegion(graphics, timeImage, 0, 0, timeWidth, timeHeight, barX, barY, 0);
            // The fill width is timerOffset, which update grows to at most 76.
            GameUtil.drawRegion(graphics, timeImage, 0, timeHeight, timerOffset, timeHeight, barX, barY, 0);
        }

        if (hasCopy) {
            GameUtil.drawRegion(graphics, image, width * frameIndex, 0, width, height, x / 100, y / 100, Graphics.VCENTER | Graphics.HCENTER);
        }

    }

    public final void update() {
        if (active) {
            // With the default animSpeed of 2, the offset reaches 76 after 38 updates; the 39th
            // update clamps it and stops the timer.
            timerOffset += animSpeed;
            if (timerOffset > 76) {
                timerOffset = 76;
                active = false;
            }
        }

        if (hasCopy) {
            ++frameCounter;
            // Switches between frames 1 and 2 on every second update.
            if (frameCounter % 2 == 0) frameIndex = 3 - frameIndex;
        }

    }
}
