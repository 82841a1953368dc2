/*
 * ImageLayer that shows one fixed frame of a horizontal strip image. The constructor splits the
 * image width into frameCount equal frames and remembers where frameIndex starts; paintAt draws
 * that frame top-anchored and centred on x plus half the bounds width.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class SpriteStrip extends ImageLayer {

        private int frame;

        private int frameX;

        private int frameWidth;

        private int frameHeight;

        public SpriteStrip(String imagePath, int frameCount, int frameIndex) throws IOException {
                super(imagePath);
                // Integer division: a 300-pixel image with 3 frames gives 100-pixel frames, and
                // frame index 2 starts at x 200.
                this.frameWidth = image.getWidth() / frameCount;
                this.frameHeight = image.getHeight();
                this.frameX = frameIndex * this.frameWidth;
                this.frame = 0;
        }

        public final void paintAt(Graphics g, int x, int y) {
            
            GameUtil.drawRegion(g, image, frameX, 0, frameWidth, frameHeight, x+bounds.width/2, y, Graphics.TOP | Graphics.HCENTER);
        }
}
