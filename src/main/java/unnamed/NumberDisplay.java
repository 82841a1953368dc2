/*
 * Score counter drawn right-aligned near the top-right corner from digit glyphs in num.png. add
 * raises a target value, and each update moves the shown value toward it in steps that grow with
 * the gap, so the number rolls up instead of jumping. toImage renders the target value into a
 * separate image and makes its pure white pixels transparent.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class NumberDisplay extends Sprite {
    /**
     * Source x of each digit's glyph in num.png; digit 0 starts at x 0.
     */
    private int[] digitOffsets;
    /**
     * Glyph widths by digit; digit 1 is the narrowest at 7 px.
     */
    private int[] digitWidths;
    private int targetValue;
    private int displayValue;
    private Image digitImage;

    public NumberDisplay() {
        digitOffsets = new int[10];
        digitOffsets[1] = 20;
        digitOffsets[2] = 32;
        digitOffsets[3] = 48;
        digitOffsets[4] = 64;
        digitOffsets[5] = 80;
        digitOffsets[6] = 95;
        digitOffsets[7] = 111;
        digitOffsets[8] = 127;
        digitOffsets[9] = 142;
        digitWidths = new int[]{15, 7, 14, 14, 14, 14, 14, 15, 14, 14};
        digitImage = ImageLoader.load("/graphics/num.png");
        // X is the right edge, and paint draws digits leftward from it.
        setX(GameUtil.screenWidth - 2);
        setY(2);
    }

    public final void update() {
        int increment = 1;
        int diff;
        // Step size depends on the remaining gap: a gap of 1200 moves 50 per update, 300 moves 20,
        // 30 moves 2 and 10 moves 1. No step is larger than its gap, so the rise never overshoots.
        if ((diff = targetValue - displayValue) > 1000) {
            increment = 50;
        } else if (diff > 500) {
            increment = 30;
        } else if (diff > 200) {
            increment = 20;
        } else if (diff > 50) {
            increment = 7;
        } else if (diff > 20) {
            increment = 2;
        }
        if (displayValue < targetValue) {
            displayValue += increment;
            return;
        } else if (displayValue > targetValue) {
            displayValue = targetValue;
        }
    }

    /**
     * Sets the target to zero; the next update snaps the shown value down to it.
     */
    public final void reset(int value) {
        targetValue = 0;
    }

    public final void add(int amount) {
        targetValue += amount;
    }

    public final int getTargetValue() {
        return targetValue;
    }

    public final void paint(Graphics graphics) {
        // Draws the least significant digit first, each one left of the previous; the do-while
        // draws a single 0 for zero.
        int remaining = displayValue;
        int xPos = getX();
        do {
            final int digit = remaining % 10;
            remaining /= 10;
            GameUtil.drawRegion(graphics, digitImage, digitOffsets[digit], 0, digitWidths[digit], digitImage.getHeight(), xPos -= digitWidths[digit], getY(), 0);
        } while (remaining > 0);
    }

    /**
     * The first pass sums glyph widths to size the image: 305 gives 14+15+14 = 43 px.
     */
    public final Image toImage() {
        int toMeasure = targetValue;
        int totalWidth = 0;
        do {
            final int digit = toMeasure % 10;
            toMeasure /= 10;
            totalWidth += digitWidths[digit];
        } while (toMeasure > 0);
        final Image cacheImage = Image.createImage(totalWidth, digitImage.getHeight());
        final int[] pixels = new int[cacheImage.getWidth() * cacheImage.getHeight()];
        final Graphics cacheGraphics = cacheImage.getGraphics();
        int toDraw = targetValue;
        int xPos = cacheImage.getWidth();
        do {
            final int digit = toDraw % 10;
            toDraw /= 10;
            GameUtil.drawRegion(cacheGraphics, digitImage, digitOffsets[digit], 0, digitWidths[digit], digitImage.getHeight(), xPos -= digitWidths[digit], 0, 0);
        } while (toDraw > 0);
        // Pixels whose RGB is all ones (white) get alpha 0, and createRGBImage is told to keep
        // alpha, so white becomes transparent.
        cacheImage.getRGB(pixels, 0, cacheImage.getWidth(), 0, 0, cacheImage.getWidth(), cacheImage.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            final int color = pixels[i];
            if ((color & 16777215) == 16777215) pixels[i] = color & 16777215;
        }
        return Image.createRGBImage(pixels, cacheImage.getWidth(), cacheImage.getHeight(), true);
    }
}
