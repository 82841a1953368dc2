/*
 * loadLevel reads one level's block from the /mappkg2 resource, builds the layers from it in a
 * fixed order, and aligns every layer to the main layer, which sits on the bottom of the screen.
 * Scrolling, shifting, update and paint pass each call on to the layers, and paint goes back to
 * front from bottomGroup to mainGroup. A single value, stepped by 40 and capped by setMaxValue,
 * becomes each layer's high and low values through fixed percentages. loadLevel must run before
 * any scroll, shift, paint, update or level change.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Five map layers that are loaded, positioned, scrolled, shifted and scaled together. The position
 * getters follow mainGroup.
 */
public final class StageManager extends Sprite {
    /**
     * Percent of the value each layer gets, in the order main, bubble, middle, top, bottom.
     */
    private static final int[] highPercents = {100, 90, 38, 13, 3};
    private static final int[] lowPercents = {100, 90, 85, 67, 60};
    public ScrollMapLayer mainGroup;
    public ItemGroup bottomGroup;
    public TileMap middleGroup;
    public TreeGroup topGroup;
    private ScrollingBackground bubbleGroup;
    private int currentValue;
    private int maxValue;

    public final int getCurrentValue() {
        return currentValue;
    }

    /**
     * Lowers the current value to the new cap when it is above it.
     */
    public final void setMaxValue(int value) {
        maxValue = value;
        if (currentValue > maxValue) currentValue = maxValue;
    }

    /**
     * Returns 0 until a level is loaded.
     */
    public final int getX() {
        if (mainGroup == null) return 0;
        return mainGroup.getX();
    }

    public final int getY() {
        if (mainGroup == null) return 0;
        return mainGroup.getY();
    }

    public final int getWidth() {
        if (mainGroup == null) return 0;
        return mainGroup.getWidth();
    }

    public final int getHeight() {
        if (mainGroup == null) return 0;
        return mainGroup.getHeight();
    }

    public final void scrollRight() {
        // Only the main and middle layers also scroll their view, and main re-sorts its layers
        // after moving.
        mainGroup.scrollForward();
        mainGroup.scrollView(false);
        mainGroup.sortLayers();
        middleGroup.scrollForward();
        middleGroup.scrollView(false);
        bubbleGroup.scrollForward();
        topGroup.scrollForward();
        bottomGroup.scrollForward();
    }

    public final void scrollLeft() {
        mainGroup.scrollBack();
        mainGroup.scrollView(true);
        mainGroup.sortLayers();
        middleGroup.scrollBack();
        middleGroup.scrollView(true);
        bubbleGroup.scrollBack();
        topGroup.scrollBack();
        bottomGroup.scrollBack();
    }

    public final boolean tryShiftUp() {
        // Shifts only while the map's bottom edge is below the screen; the result tells whether
        // anything moved.
        if (getY() + getHeight() > GameUtil.screenHeight) {
            mainGroup.shiftUp();
            middleGroup.shiftUp();
            bubbleGroup.shiftUp();
            topGroup.shiftUp();
            bottomGroup.shiftUp();
            return true;
        }
        return false;
    }

    public final boolean tryShiftDown() {
        // Shifts only while the map's top edge is above the screen.
        if (getY() < 0) {
            mainGroup.shiftDown();
            middleGroup.shiftDown();
            bubbleGroup.shiftDown();
            topGroup.shiftDown();
            bottomGroup.shiftDown();
            return true;
        }
        return false;
    }

    /**
     * Back-to-front order: main is painted last, on top of the rest.
     */
    public final void paint(Graphics graphics) {
        bottomGroup.paint(graphics);
        topGroup.paint(graphics);
        middleGroup.paint(graphics);
        bubbleGroup.paint(graphics);
        mainGroup.paint(graphics);
    }

    public final void update() {
        bottomGroup.update();
        topGroup.update();
        bubbleGroup.update();
        middleGroup.update();
        mainGroup.update();
    }

    public final void loadLevel(int levelIndex) {
        try {
            // Resource layout: an int and a short as header, then an (offset, size) int pair per
            // level, with offsets counted from the start of the file.
            DataInputStream dataInputStream = new DataInputStream("".getClass().getResourceAsStream("/mappkg2"));
            int actualPosition = 0;
            dataInputStream.readInt();
            actualPosition += 4;
            dataInputStream.readShort();
            actualPosition += 2;
            int levelOffset = 0;
            int levelSize = 0;
            // Reads pairs up to and including levelIndex, so the last pair belongs to that level:
            // level 2 reads three pairs and ends at position 6+24 = 30.
            for (int currentLevel = 0; currentLevel <= levelIndex; currentLevel++) {
                levelOffset = dataInputStream.readInt();
                levelSize = dataInputStream.readInt();
                actualPosition += 8;
            }
            // actualPosition counts the bytes consumed so far, so the skip lands exactly on the
            // level's offset.
            dataInputStream.skipBytes(levelOffset - actualPosition);
            byte[] levelData = new byte[levelSize];
            dataInputStream.readFully(levelData);
            dataInputStream.close();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(levelData);
            DataInputStream mapDataStream = new DataInputStream(byteArrayInputStream);
            // Each layer consumes its own part of the same stream, so the read order main, middle,
            // top, bottom must match the data.
            try {
                mainGroup = new ScrollMapLayer();
                mainGroup.load(mapDataStream);
                mainGroup.layout();
                mainGroup.generateStorages(false);
                mainGroup.init();
                mainGroup.sortLayers();
                middleGroup = new TileMap();
                middleGroup.load(mapDataStream);
                middleGroup.sortLayers();
                // The bubble layer is not read from the stream; it is sized to the screen width
                // plus 20 and the middle layer's height.
                bubbleGroup = new ScrollingBackground(GameUtil.screenWidth + 20, middleGroup.getHeight());
                topGroup = new TreeGroup();
                topGroup.load(mapDataStream);
                topGroup.init();
                bottomGroup = new ItemGroup();
                bottomGroup.load(mapDataStream);
                bottomGroup.init();
                mapDataStream.close();
                byteArrayInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            mainGroup.setX(0);
            // Puts the bottom of the main layer on the bottom of the screen: a 400 px map on a 320
            // px screen gets y -80. The other layers then copy this position through getX and
            // getY.
            mainGroup.setY(GameUtil.screenHeight - getHeight());
            middleGroup.setX(getX());
            middleGroup.setY(getY());
            bubbleGroup.setX(getX());
            bubbleGroup.setY(getY());
            topGroup.setX(getX());
            topGroup.setY(getY());
            bottomGroup.setX(getX());
            bottomGroup.setY(getY());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With a value of 200, high/low become main 200/200, bubble 180/180, middle 76/170, top 26/134
     * and bottom 6/120.
     */
    private void applyLevel(int level) {
        currentValue = level;
        mainGroup.setHighValue(currentValue * highPercents[0] / 100);
        mainGroup.setLowValue(currentValue * lowPercents[0] / 100);
        bubbleGroup.setHighValue(currentValue * highPercents[1] / 100);
        bubbleGroup.setLowValue(currentValue * lowPercents[1] / 100);
        middleGroup.setHighValue(currentValue * highPercents[2] / 100);
        middleGroup.setLowValue(currentValue * lowPercents[2] / 100);
        topGroup.setHighValue(currentValue * highPercents[3] / 100);
        topGroup.setLowValue(currentValue * lowPercents[3] / 100);
        bottomGroup.setHighValue(currentValue * highPercents[4] / 100);
        bottomGroup.setLowValue(currentValue * lowPercents[4] / 100);
    }

    public final void increaseLevel() {
        // Adds 40 only while below the cap: 0 becomes 40, then 80.
        if (currentValue < maxValue) currentValue += 40;
        applyLevel(currentValue);
    }

    public final void decreaseLevel() {
        // Takes off 40 and clamps at 0.
        if (currentValue > 0) currentValue -= 40;
        if (currentValue < 0) currentValue = 0;
        applyLevel(currentValue);
    }

    public final void releaseResources() {
        bottomGroup.releaseResources();
        topGroup.releaseResources();
        middleGroup.releaseResources();
        mainGroup.releaseResources();
    }
}
