package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Sized by its image; update does nothing, so it never moves itself.
 */
public final class Bubble extends MapTile
{
    public Bubble(final int n, final String s) {
        super(n, s);
        this.width = this.bmp.getWidth();
        this.height = this.bmp.getHeight();
    }
    
    public final void update() {
    }
    
    public final void draw(final Graphics graphics, final int x, final int y) {
        graphics.drawImage(this.bmp, x, y, 0);
    }
    
    public final void paint(final Graphics graphics) {
        graphics.drawImage(this.bmp, this.x, this.y, 0);
    }
}
