package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * A strip animation with an icon drawn over it. frames[0] is a horizontal strip of equal cells,
 * sequences[depth] lists the cells to show, and frames[1] is the icon, centred on the cell. The
 * depth set by setDepth is the sequence.
 */
public final class AnimatedSprite extends Sprite {
    public int[][] sequences;
    public Image[] frames;
    private int iconX;
    private int iconY;
    private int iconWidth;
    private int iconHeight;
    private int frameIndex;
    private boolean looping = true;
    private GameCanvas finishListener;

    /**
     * The icon is the region (iconX, iconY, iconWidth, iconHeight) of frames[1]. cellCount is the
     * number of cells in frames[0].
     */
    public AnimatedSprite(int x, int y, Image[] frames, int iconX, int iconY, int iconWidth, int iconHeight, int cellCount) {
        this.x = x;
        this.y = y;
        this.frames = frames;
        this.iconX = iconX;
        this.iconY = iconY;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        if (frames[0] != null) {
            width = frames[0].getWidth() / cellCount;
            height = frames[0].getHeight();
        }
    }

    public final void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Switching sequence restarts it at its first cell.
     */
    public final void setDepth(int sequence) {
        depth = sequence;
        frameIndex = 0;
    }

    /**
     * Run once, when a non-looping sequence has shown its last cell.
     */
    public final void setFinishListener(GameCanvas listener) {
        finishListener = listener;
    }

    /**
     * Looping sequences wrap around; otherwise the last cell is held.
     */
    public final void update() {
        if (sequences == null || sequences[depth] == null) {
            return;
        }
        if (frameIndex < sequences[depth].length - 1) {
            frameIndex++;
        } else if (looping) {
            frameIndex = 0;
        } else if (finishListener != null) {
            GameCanvas listener = finishListener;
            finishListener = null;
            listener.execute();
        }
    }

    public final void paint(Graphics g) {
        if (sequences != null && sequences[depth] != null) {
            GameUtil.drawRegion(g, frames[0], sequences[depth][frameIndex] * width, 0, width, height, x, y, 0);
        }
        GameUtil.drawRegion(g, frames[1], iconX, iconY, iconWidth, iconHeight, x + (width - iconWidth) / 2, y + (height - iconHeight) / 2, 0);
    }
}
