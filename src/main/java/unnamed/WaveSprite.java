/*
 * MapTile drawn as a vertical stack of rows, each row one frame of a horizontal strip image picked
 * by a digit pattern and shifted sideways by its own offset. The constructor parses the pattern
 * and sets the offsets to a staircase; update then sweeps the offsets back and forth every fourth
 * tick so the stack ripples. draw and paint render the rows at caller-given or the tile's own
 * coordinates.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Decorative overlay sprite that animates with a wave pattern.
 */
public final class WaveSprite extends MapTile {

    private int[] pattern;
    private int tick;
    private int[] offsets;
    private int phase;
    private int step;
    private int phaseDir;

    public WaveSprite(int type, String imageKey, String encodedPattern) {
        super(type, imageKey);
        // Subtracting 48 turns an ASCII digit into its value. The character at index 1 gives the
        // frame count and each character from index 2 on gives one row's frame, so a second
        // character '3' followed by "012" gives 3 frames and the pattern {0, 1, 2}.
        int frameCount = encodedPattern.charAt(1) - 48;
        int patternLen = encodedPattern.length() - 2;
        this.pattern = new int[patternLen];
        for (int i = 2; i < encodedPattern.length(); i++) {
            this.pattern[i - 2] = encodedPattern.charAt(i) - 48;
        }
        this.width = this.image.getWidth() / frameCount;
        this.height = this.image.getHeight() * patternLen;
        this.phase = 0;
        this.step = -1;
        this.phaseDir = 1;
        this.offsets = new int[patternLen];
        // The offsets start as a staircase; 4 rows give {3, 2, 1, 0}.
        for (int i = 0; i < this.offsets.length; i++) {
            this.offsets[i] = this.offsets.length - 1 - i;
        }
    }

    public final void update() {
        // Stacks of one or two rows never animate.
        if (this.offsets.length <= 2) {
            return;
        }
        this.tick++;
        if (this.tick % 4 == 0) {
            // For 4 rows, each fourth tick moves the offsets {3,2,1,0} to {2,2,1,0}, {1,1,1,0},
            // {0,0,0,0}, {-1,-1,0,0}, then back through {0,-1,0,0}, {1,0,0,0}, {2,1,1,0} and
            // {3,2,1,0}, a 32-tick cycle. phase never passes length - 2, so the last row never
            // moves.
            for (int i = 0; i <= this.phase; i++) {
                this.offsets[i] += this.step;
            }
            this.phase += this.phaseDir;
            if (this.phase >= this.offsets.length - 2) {
                this.phaseDir = -this.phaseDir;
            } else if (this.phase <= 0) {
                this.phaseDir = -this.phaseDir;
                this.step = -this.step;
            }
        }
    }

    public final void draw(Graphics g, int drawX, int drawY) {
        for (int i = 0; i < this.pattern.length; i++) {
            GameUtil.drawRegion(g, this.image, this.pattern[i] * this.width, 0, this.width, this.image.getHeight(), drawX + this.offsets[i], drawY + i * this.image.getHeight(), 0);
        }
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < this.pattern.length; i++) {
            GameUtil.drawRegion(g, this.image, this.pattern[i] * this.width, 0, this.width, this.image.getHeight(), this.x + this.offsets[i], this.y + i * this.image.getHeight(), 0);
        }
    }
}
