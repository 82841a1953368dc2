/*
 * A map background tile that draws one of several randomly picked base images and, unless
 * mirrored, lays a two-frame overlay animation on top. The constructor builds the base image key
 * with MathUtils.randomBelow and reuses MathUtils.lastRandom, read straight after, for both
 * variant and the overlay image path. update advances the overlay frame; draw renders at
 * caller-given coordinates and paint at the tile's own x and y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Background layer with random terrain and optional animated map overlay.
 */
public final class AnimatedBackground extends MapTile {

    public boolean mirrored;
    public int variant;
    private int tick;
    private int frameIndex;
    private Image mapImage;
    private int frameWidth;
    private int frameHeight;

    public AnimatedBackground() {
        super(-1, "90" + MathUtils.randomBelow(3));
        this.variant = MathUtils.lastRandom;
        this.mapImage = ImageLoader.load("/graphics/map/91" + MathUtils.lastRandom + ".png");
        // The overlay image holds two frames side by side, so each frame is half its width.
        this.frameWidth = this.mapImage.getWidth() >> 1;
        this.frameHeight = this.mapImage.getHeight();
        // The base image holds two halves of equal width: the left one is drawn normally and the
        // right one when mirrored is set.
        this.width = this.image.getWidth() >> 1;
        this.height = this.image.getHeight();
        this.mirrored = false;
        this.tick = 0;
        this.frameIndex = 0;
    }

    public final void update() {
        this.tick++;
        // frameIndex cycles 0, 1, 2 and steps on every fourth tick, so one full cycle lasts 12
        // ticks.
        if (this.tick % 4 == 0) {
            this.frameIndex = (this.frameIndex + 1) % 3;
        }
    }

    public final void draw(Graphics g, int drawX, int drawY) {
        if (this.mirrored) {
            GameUtil.drawRegion(g, this.image, this.width, 0, this.width, this.height, drawX, drawY, 0);
        } else {
            GameUtil.drawRegion(g, this.image, 0, 0, this.width, this.height, drawX, drawY, 0);
            // Frame index 2 draws no overlay, so the overlay shows for 8 of every 12 ticks and is
            // hidden for 4; a mirrored tile never shows it.
            if (this.frameIndex < 2) {
                GameUtil.drawRegion(g, this.mapImage, this.frameWidth * this.frameIndex, 0, this.frameWidth, this.frameHeight, drawX, drawY, 0);
            }
        }
    }

    public final void paint(Graphics g) {
        if (this.mirrored) {
            GameUtil.drawRegion(g, this.image, this.width, 0, this.width, this.height, this.x, this.y, 0);
        } else {
            GameUtil.drawRegion(g, this.image, 0, 0, this.width, this.height, this.x, this.y, 0);
            if (this.frameIndex < 2) {
                GameUtil.drawRegion(g, this.mapImage, this.frameWidth * this.frameIndex, 0, this.frameWidth, this.frameHeight, this.x, this.y, 0);
            }
        }
    }

    /**
     * Frees the overlay image as well as whatever the base class releases.
     */
    public final void release() {
        super.release();
        ImageLoader.release(this.mapImage);
    }
}
