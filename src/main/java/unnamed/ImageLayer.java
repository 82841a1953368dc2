/*
 * A Drawable that shows one Image, sized to the image but cropped to its bounds and drawn
 * top-centred within them.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageLayer extends Drawable {

    protected Image image;

    public ImageLayer(Image image) {
        this.image = image;
    }

    public ImageLayer(String path) throws IOException {
        this(ImageLoader.load(path));
    }

    /**
     * If image is null, the size left by Drawable.resize is still clamped; a 300x100 image in
     * 240x80 bounds becomes 240x80.
     */
    public final void resize(Rect bounds) {
        super.resize(bounds);
        if (image != null) {
            width = image.getWidth();
            height = image.getHeight();
        }

        if (height > bounds.height) {
            height = bounds.height;
        }
        if (width > bounds.width) {
            width = bounds.width;
        }
    }

    public void paintAt(Graphics g, int x, int y) {
    		// For example, a 300-wide image in 240-wide bounds is cropped to 240 and centred at
    		// x + 120.
    		GameUtil.drawRegion(g, image, 0, 0, width, height, x + bounds.width / 2, y, Graphics.TOP | Graphics.HCENTER);
    }
}
