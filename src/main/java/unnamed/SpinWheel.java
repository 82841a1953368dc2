package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The ten treasure-map pieces (record "8") laid over the "skinmap/frame" image as a grid of two
 * columns and five rows. Collected pieces are filled. spin() runs a highlight round the pieces that
 * slows down and stops on the newly won piece, which is filled only then.
 */
public final class SpinWheel extends Sprite {
    // RewardScreen counts its 30-tick countdown only while isStopped() is false.
    private static final int SPIN_TICKS = 30;
    private boolean[] pieceFlags;
    private int cellWidth;
    private int cellHeight;
    private int margin;
    private int cursor = -1;
    private int target;
    private int tick;
    private boolean spinning;

    /**
     * x and y are the frame's top-left corner; the frame's size gives the size of the grid.
     */
    public SpinWheel(int x, int y, boolean[] pieceFlags) {
        this.x = x;
        this.y = y;
        this.pieceFlags = pieceFlags;
        Image frame = ImageLoader.load("/graphics/skinmap/frame.png");
        width = frame.getWidth();
        height = frame.getHeight();
        margin = width / 12;
        cellWidth = (width - 2 * margin) / 2;
        cellHeight = (height - 2 * margin) / 5;
    }

    /**
     * Starts the reveal of piece slot (0-9). The highlight makes 25 steps in 30 updates: one per
     * update for 20 updates, then one every second update, so it starts 5 pieces past the slot.
     */
    public final void spin(int slot) {
        target = slot;
        pieceFlags[slot] = false;
        cursor = (slot + 5) % pieceFlags.length;
        tick = 0;
        spinning = true;
    }

    public final boolean isStopped() {
        return !spinning;
    }

    public final void update() {
        if (!spinning) {
            return;
        }
        tick++;
        if (tick <= 20 || tick % 2 == 0) {
            cursor = (cursor + 1) % pieceFlags.length;
        }
        if (tick >= SPIN_TICKS) {
            spinning = false;
            pieceFlags[target] = true;
        }
    }

    public final void paint(Graphics g) {
        drawAt(g, 0, 0);
    }

    /**
     * Draws the pieces with the view offsets subtracted, as MapScreen scrolls the frame.
     */
    public final void drawAt(Graphics g, int viewX, int viewY) {
        for (int i = 0; i < pieceFlags.length; i++) {
            int cellX = x - viewX + margin + (i % 2) * cellWidth;
            int cellY = y - viewY + margin + (i / 2) * cellHeight;
            if (pieceFlags[i]) {
                g.setColor(0xE8C77A);
                g.fillRect(cellX, cellY, cellWidth, cellHeight);
            }
            g.setColor(0x6B4E2E);
            g.drawRect(cellX, cellY, cellWidth - 1, cellHeight - 1);
        }
        // The highlight stays on the won piece after the spin stops.
        if (cursor >= 0) {
            g.setColor(0xFFFF00);
            int cellX = x - viewX + margin + (cursor % 2) * cellWidth;
            int cellY = y - viewY + margin + (cursor / 2) * cellHeight;
            g.drawRect(cellX, cellY, cellWidth - 1, cellHeight - 1);
            g.drawRect(cellX + 1, cellY + 1, cellWidth - 3, cellHeight - 3);
        }
    }
}
