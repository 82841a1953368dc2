package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A horizontally repeating layer of map tiles over a background strip, read from one layer section
 * of the level package. Tile positions are in layer pixels.
 */
public class TileMap extends Scroller {
    protected MapTile[] tiles;
    /**
     * The tiles to paint, in paint order. They are the same objects as in tiles.
     */
    protected MapTile[] visibleTiles;
    protected int visibleCount;
    protected Image backgroundImage;

    /**
     * Reads one layer section: u2 width, u2 height, u1 background code (an index into
     * LayoutTable.codes, 0 for none), u2 tile count, then per tile its name (UTF), s2 x and s2 y.
     * The tile array is made even when the count is 0.
     */
    public void load(DataInputStream in) throws IOException {
        width = in.readUnsignedShort();
        height = in.readUnsignedShort();
        int code = in.readUnsignedByte();
        if (code != 0) {
            backgroundImage = ImageLoader.load("/graphics/map/" + LayoutTable.codes[code] + ".png");
        }
        tiles = new MapTile[in.readUnsignedShort()];
        visibleTiles = new MapTile[tiles.length];
        for (int i = 0; i < tiles.length; i++) {
            tiles[i] = MapTile.create(in.readUTF());
            tiles[i].x = in.readShort();
            tiles[i].y = in.readShort();
        }
    }

    /**
     * For layers that are never told about scrolling: every tile stays in the paint list.
     */
    public void init() {
        orderTiles();
        visibleCount = 0;
        for (int i = 0; i < tiles.length; i++) {
            visibleTiles[visibleCount++] = tiles[i];
        }
    }

    /**
     * Orders the tiles by bottom edge, so lower tiles paint last and appear in front, then
     * rebuilds the paint list for the current position.
     */
    public final void sortLayers() {
        orderTiles();
        scrollView(false);
    }

    private void orderTiles() {
        for (int i = 1; i < tiles.length; i++) {
            MapTile tile = tiles[i];
            int j = i - 1;
            while (j >= 0 && tiles[j].getBottom() > tile.getBottom()) {
                tiles[j + 1] = tiles[j];
                j--;
            }
            tiles[j + 1] = tile;
        }
    }

    /**
     * Called after each horizontal step (back is true after a step back). The paint list is
     * rebuilt whole, so it keeps the tiles that show at x or at x + width, whichever way the layer
     * moved.
     */
    public final void scrollView(boolean back) {
        visibleCount = 0;
        for (int i = 0; i < tiles.length; i++) {
            int left = tiles[i].getX() + getX();
            int right = left + tiles[i].getWidth();
            if ((right > 0 && left < GameUtil.screenWidth) || (right + width > 0 && left + width < GameUtil.screenWidth)) {
                visibleTiles[visibleCount++] = tiles[i];
            }
        }
    }

    /**
     * Tiles the background across each copy of the layer from its left edge, cut at its right
     * edge, with the strip's bottom on the layer's bottom edge.
     */
    protected final void paintBackground(Graphics g) {
        if (backgroundImage == null) {
            return;
        }
        int w = backgroundImage.getWidth();
        int h = backgroundImage.getHeight();
        int top = getY() + height - h;
        // Right after a step back the layer can start a little right of the screen edge, so the
        // copy before it is drawn too.
        for (int copy = getX() > 0 ? getX() - width : getX(); copy < GameUtil.screenWidth; copy += width) {
            for (int bx = 0; bx < width && copy + bx < GameUtil.screenWidth; bx += w) {
                if (copy + bx + w > 0) {
                    GameUtil.drawRegion(g, backgroundImage, 0, 0, Math.min(w, width - bx), h, copy + bx, top, 0);
                }
            }
        }
    }

    /**
     * Draws the paint list with the same wrap as ScrollMapLayer: once the layer's right edge is
     * on screen, tiles left of the view are drawn one width to the right.
     */
    public void paint(Graphics g) {
        paintBackground(g);
        int minView = -getX();
        for (int i = 0; i < visibleCount; i++) {
            MapTile tile = visibleTiles[i];
            if (getX() + width > GameUtil.screenWidth || tile.getX() + tile.getWidth() > minView) {
                tile.draw(g, tile.getX() + getX(), tile.getY() + getY());
            } else {
                tile.draw(g, tile.getX() + getX() + width, tile.getY() + getY());
            }
        }
    }

    public void update() {
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].update();
        }
    }

    public void releaseResources() {
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].release();
        }
        if (backgroundImage != null) {
            ImageLoader.release(backgroundImage);
        }
    }
}
