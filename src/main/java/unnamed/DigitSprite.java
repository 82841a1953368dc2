/*
 * Draws a vertical column of digits cut from one horizontal strip image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class DigitSprite extends MapTile {

    private int[] digits;

    /**
     * Character 1 of spec gives the number of cells in the strip, and each character from index 2
     * on is one digit to show. Example: with "x4123" there are 4 cells and the digits are 1, 2 and
     * 3, so width is a quarter of the image and height is three image heights.
     */
    public DigitSprite(int slot, String label, String spec) {
        super(slot, label);
        int columns = spec.charAt(1) - 48;
        int rows = spec.length() - 2;
        this.digits = new int[rows];
        for (int i = 2; i < spec.length(); i++) {
            this.digits[i - 2] = spec.charAt(i) - 48;
        }
        this.width = this.image.getWidth() / columns;
        this.height = this.image.getHeight() * rows;
    }

    public final void update() {
    }

    public final void draw(Graphics g, int x, int y) {
        for (int i = 0; i < this.digits.length; i++) {
            // Digit d is taken from cell d of the strip, and each row is drawn one image height
            // below the previous one.
            GameUtil.drawRegion(g, this.image, this.digits[i] * this.width, 0, this.width, this.image.getHeight(), x, y + (i * this.image.getHeight()), 0);
        }
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < this.digits.length; i++) {
            GameUtil.drawRegion(g, this.image, this.digits[i] * this.width, 0, this.width, this.image.getHeight(), this.x, this.y + (i * this.image.getHeight()), 0);
        }
    }
}
