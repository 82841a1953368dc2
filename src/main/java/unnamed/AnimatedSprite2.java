/*
 * Draws an animated sprite whose frames are equal-width cells of one horizontal image strip,
 * picked through a table of frame sequences. setFrames supplies the table, and setDepth picks a
 * row and restarts it at frame 0. Each update() calls the subclass's advance() hook and then steps
 * the frame, wrapping when looping and holding the last frame otherwise. paint and drawAt cut the
 * current cell out of the strip and draw it with the current transform.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class AnimatedSprite2 extends Sprite {
    private Image image;
    
    protected int transform = 0;
    
    private boolean looping;
    private int tick;
    /**
     * Rows are sequences and each entry is a cell index into the strip, so cell 2 at width 16 is
     * cut from x = 32.
     */
    protected int[][] frames;
    protected int frameIndex;
    protected int sequence;
    
    public final Image getImage() {
        return image;
    }
    
    public final void setFrames(int[][] frames) {
        this.frames = frames;
    }

    public AnimatedSprite2(Image image, int x, int y, int frameCount) {
        this.image = image;
        setX(x);
        setY(y);
        // -1 means no frame, which drawAt skips; the first update moves it to 0 in either mode.
        frameIndex = -1;
        if (image != null) {
            // frameCount is the number of cells in the strip; 0 throws ArithmeticException.
            width = image.getWidth() / frameCount;
            height = image.getHeight();
        }
    }

    /**
     * Moves x by step toward target and returns true once it is reached. With x = 10, target = 13
     * and step 5, x would become 15, crosses the target and is snapped to 13. A start at the
     * target also returns true.
     */
    public final boolean approachX(int target, int step) {
        int side = x > target ? 1 : 0;
        if (side != 0) {
            x -= step;
        } else {
            x += step;
        }
        // overshooting the target snaps onto it
        if (side != (x > target ? 1 : 0)) {
            x = target;
        }
        if (x == target) {
            return true;
        }
        return false;
    }
    
    public final boolean approachY(int target, int step) {
        int side = this.y > target ? 1 : 0;
        if (side != 0) {
            this.y -= step;
        } else {
            this.y += step;
        }
        if (side != (this.y > target ? 1 : 0)) {
            this.y = target;
        }
        if (this.y == target) {
            return true;
        }
        return false;
    }

    public final void setLooping(boolean looping) {
        this.looping = looping;
    }

    public final void setDepth(int frameSet) {
        this.frameIndex = 0;
        this.sequence = frameSet;
    }
    
    public final int getDepth() {
        return sequence;
    }

    @Override
    public final void update() {
        advance();
        tick++;
        // tick is set back to 0 after each step, so starting from 0 it is 1 here on every call and
        // the frame moves on each update.
        if (tick >= 0) {
            if (frames != null && frames[sequence] != null) {
                if (looping) {
                    frameIndex = (frameIndex + 1) % frames[sequence].length;
                } else {
                    frameIndex++;
                    if (frameIndex >= frames[sequence].length) {
                        frameIndex = frames[sequence].length - 1;
                    }
                }
            } else {
                // A missing table or row leaves nothing to draw.
                frameIndex = -1;
            }
            tick = 0;
        }
    }
    
    public abstract void advance();
    
    @Override
    public final void paint(Graphics canvas) {
        drawAt(canvas, getX(), getY());
    }

    public final void drawAt(Graphics canvas, int x, int y) {
        if (frames != null && frames[sequence] != null && frameIndex < frames[sequence].length && frameIndex >= 0) {
            // Anchor 0 puts the cell's top-left corner at (x, y).
            canvas.drawRegion(image, frames[sequence][frameIndex] * width, 0, width, height, transform, x, y, 0);
        }
    }
    
    /**
     * Reduces the transform to a flag: 0 when untransformed, 1 for any other value.
     */
    public final int getTransform() {

        if (transform == 0) {
            return 0;
        } else {
            return 1;
        }

    }
    
    /**
     * Needs frameIndex in range; while it is -1 the array lookup throws.
     */
    public final int getFrame() {

        return frames[sequence][frameIndex];

    }
}
