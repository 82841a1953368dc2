/*
 * Animated focus marker whose image is a strip of three equal frames. Each update steps through an
 * order that shows each frame for three updates, so the cycle repeats every nine updates.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FocusPointAnimator extends Sprite
{
    private int[] frameOrder;
    private Image focusImage;
    private int frame;
    
    public FocusPointAnimator(final int x, final int y) {
        this.frameOrder = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2 };
        try {
            this.focusImage = GameUtil.loadImage("focuspoint");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        this.x = x;
        this.y = y;
        // Frame width is a third of the strip width.
        this.width = this.focusImage.getWidth() / 3;
        this.height = this.focusImage.getHeight();
    }
    
    public final void draw(final Graphics graphics, final int offsetX, final int offsetY) {
        // Source x is the frame index times the frame width; the offset is subtracted, so it acts
        // as a camera position.
        GameUtil.drawRegion(graphics, this.focusImage, this.frameOrder[this.frame] * this.width, 0, this.width, this.height, this.x - offsetX, this.y - offsetY, 0);
    }
    
    public final void paint(final Graphics graphics) {
        this.draw(graphics, 0, 0);
    }
    
    public final void update() {
        this.frame = (this.frame + 1) % this.frameOrder.length;
    }
}
