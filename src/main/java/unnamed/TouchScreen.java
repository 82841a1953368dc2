/*
 * Abstract base for screens. paint draws the subclass content and overlay, then the labels of up
 * to three soft buttons in a 20-pixel bar at the bottom. update runs the button timers, polls the
 * shared GameUtil key arrays and finally calls the subclass's updateState. A soft-button press, by
 * key or by pointer in the bar, sets that button's timer to 3. update counts the timer down and
 * runs the action when it reaches 1, two updates later, and while the timer is positive the label
 * is drawn one pixel lower. Other keys go to onButton, held keys to repeatButton and pointer drags
 * to scrollX and scrollY, all of which subclasses can override.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class TouchScreen {
    /**
     * Copied once when the screen is built, so a later change to GameUtil.screenWidth or
     * screenHeight does not reach an existing screen.
     */
    public int screenWidth = GameUtil.screenWidth;

    public int screenHeight = GameUtil.screenHeight;

    public MenuButton leftButton;

    public MenuButton rightButton;

    public MenuButton centerButton;

    private int centerTimer = 0;

    private int tickCount = 0;

    private int rightTimer = 0;

    private int leftTimer = 0;

    private int lastY, lastX;

    protected boolean pressed;

    public void onShow() {
    }

    public final void paint(Graphics g) {
        paintContent(g);
        paintOverlay(g);
        if (leftButton != null && leftButton.action != null) {
            if (leftTimer > 0) {
                // The text is centred vertically in the bottom 20-pixel bar and shifted down 4
                // pixels, 5 when pressed; with height 320 and line height 12 it lands at 308, or
                // 309 when pressed.
                FontHolder.font.drawText(g, leftButton.label, 2, screenHeight - 20 + (20 - FontHolder.font.getLineHeight()) / 2 + 5, 0);
            } else {
                FontHolder.font.drawText(g, leftButton.label, 2, screenHeight - 20 + (20 - FontHolder.font.getLineHeight()) / 2 + 4, 0);
            }
        }
        if (rightButton != null && rightButton.action != null) {
            if (rightTimer > 0) {
                FontHolder.font.drawText(g, rightButton.label, screenWidth - 2, screenHeight - 20 + (20 - FontHolder.font.getLineHeight()) / 2 + 5, 2);
            } else {
                FontHolder.font.drawText(g, rightButton.label, screenWidth - 2, screenHeight - 20 + (20 - FontHolder.font.getLineHeight()) / 2 + 4, 2);
            }
        }
        if (centerButton != null && centerButton.action != null) {
            if (centerTimer > 0) {
                FontHolder.font.drawText(g, centerButton.label, screenWidth / 2, screenHeight - 20 + (20 - FontHolder.font.getLineHeight()) / 2 + 5, 1);
            } else {
                FontHolder.font.drawText(g, centerButton.label, screenWidth / 2, screenHeight - 20 + (20 - FontHolder.font.getLineHeight()) / 2 + 4, 1);
            }
        }
    }

    public final void update() {
        if (leftTimer > 0) {
            leftTimer--;
        }
        // A timer set to 3 reads 2 after the next update and 1 after the one after that, when the
        // action runs exactly once; the update after that takes it to 0.
        if (leftTimer == 1) {
            leftButton.action.execute();
        }
        if (rightTimer > 0) {
            rightTimer--;
        }
        if (rightTimer == 1) {
            rightButton.action.execute();
        }
        if (centerTimer > 0) {
            centerTimer--;
        }
        if (centerTimer == 1) {
            centerButton.action.execute();
        }
        for (int i = 0; i < 21; i++) {
            if (GameUtil.keyPressed[i]) {
                if (!pressButton(i)) {
                    onButton(i);
                }
                // The flag is cleared here, so each press is handled once.
                GameUtil.keyPressed[i] = false;
            }
            if (GameUtil.keyTimers[i] > 0) {
                GameUtil.keyTimers[i]++;
                // The repeat fires when the counter reaches 12, 14, 16 and so on: every second
                // update once it is past 10.
                if (GameUtil.keyTimers[i] > 10 && (GameUtil.keyTimers[i] - 10) % 2 == 0) {
                    repeatButton(i);
                }
            }
        }
        tickCount++;
        updateState();
    }

    protected abstract void updateState();

    protected abstract void paintContent(Graphics g);

    protected abstract void paintOverlay(Graphics g);

    public void onHide() {
    }

    private boolean pressButton(int keyCode) {
        boolean handled = false;
        // Key 17 belongs to the left button, 18 to the right and 16 to the centre. A button that
        // is missing or has no action leaves the key unhandled, so update passes it on to
        // onButton.
        if (leftButton != null && keyCode == 17 && leftButton.action != null) {
            leftTimer = 3;
            handled = true;
        } else if (rightButton != null && keyCode == 18 && rightButton.action != null) {
            rightTimer = 3;
            handled = true;
        } else if (centerButton != null && keyCode == 16 && centerButton.action != null) {
            centerTimer = 3;
            handled = true;
        }
        return handled;
    }

    public void onButton(int button) {
    }

    public void repeatButton(int button) {
        if (!pressButton(button)) {
            onButton(button);
        }
    }

    public void onPointerPressed(int x, int y) {
        pressed = false;
        lastY = y;
        lastX = x;
        if (leftButton != null || rightButton != null || centerButton != null) {
            // Only touches in the bottom 20 pixels count as button hits. pressed is set for any
            // touch in that bar, even one that misses every label.
            if (y >= screenHeight - 20) {
                // The left hit area is the label width plus 4 pixels from the left edge: on a
                // 240-pixel-wide screen a 40-pixel label takes x below 44. The right area mirrors
                // this from the right edge, and the centre area spans the centred label.
                if (leftButton != null && x <= screenWidth / 2 && x < FontHolder.font.measure(leftButton.label) + 4 && leftButton.action != null) {
                    leftTimer = 3;
                } else if (rightButton != null && x > screenWidth / 2 && x >= screenWidth - FontHolder.font.measure(rightButton.label) - 4 && rightButton.action != null) {
                    rightTimer = 3;
                } else if (centerButton != null && x > (screenWidth - FontHolder.font.measure(centerButton.label)) / 2 && x < (screenWidth + FontHolder.font.measure(centerButton.label)) / 2 && centerButton.action != null) {
                    centerTimer = 3;
                }
                pressed = true;
            }
        }
    }

    public void onPointerReleased(int x, int y) {
        pressed = false;
    }

    /**
     * lastX and lastY are updated after each event, so the scroll hooks receive the movement since
     * the previous pointer event.
     */
    public void onPointerDragged(int x, int y) {
        scrollY(y - lastY);
        scrollX(x - lastX);
        lastY = y;
        lastX = x;
    }

    protected void scrollY(int deltaY) {
    }

    protected void scrollX(int deltaX) {
    }
}
