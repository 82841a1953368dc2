/*
 * Map tile that takes its size from its image and draws that image unscaled, either at given
 * coordinates or at its own position; update does nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Bubble extends MapTile
{
    public Bubble(final int index, final String name) {
        super(index, name);
        // Width and height come from the image set by the superclass constructor, so that image
        // must already be loaded here.
        this.width = this.image.getWidth();
        this.height = this.image.getHeight();
    }
    
    public final void update() {
    }
    
    public final void draw(final Graphics graphics, final int x, final int y) {
        graphics.drawImage(this.image, x, y, 0);
    }
    
    public final void paint(final Graphics graphics) {
        graphics.drawImage(this.image, this.x, this.y, 0);
    }
}
