/*
 * Shows an endlessly scrolling scene that repeats one tile map of fixed width and gives each
 * repetition its own block of randomly placed storage sprites, kept in storageList and chosen by
 * currentIndex. While the layer's right edge is inside the screen, the head of the map and the
 * next block are drawn, updated and hit-tested one width further right, so the view wraps. Tiles,
 * storages and fish are painted back to front by slot 2, 1, 0, bubbles last. Each update rebuilds
 * FishTable.activeFish with the fish in view, which paint then draws. layout must run before
 * update, and generateStorages before the hit tests.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollMapLayer extends TileMap {

    /**
     * One FishHolder block per repetition of the map, grown at the end by scrollForward and at the
     * front by scrollBack.
     */
    private ObjectList storageList;
    /**
     * Index in storageList of the block for the current repetition; the block after it is drawn
     * past the right edge.
     */
    private int currentIndex;
    private FishHolder currentBlock;
    private FishGroup bubbleGroups[];

    public ScrollMapLayer() {
    	currentIndex = 0;
        // Shared with the fish code; update writes one entry per fish in view, so at most 100 may
        // be selected in a frame.
        FishTable.activeFish = new CreatureAgent[100];
        FishTable.activeCount = 0;
        storageList = new ObjectList();
    }

    public final void layout() {
        if (tiles == null) {
            return;
        }
        // The background height is split into three bands counted up from the layer bottom. With
        // height 480 and a 300-high background, tile bottoms past y 380 get slot 0, past 280 slot
        // 1, others slot 2.
        int bandHeight = backgroundImage.getHeight() / 3;
        for (int i = 0; i < tiles.length; i++) {
            MapTile nmaptile;
            if ((nmaptile = tiles[i]).getBottom() > getHeight() - bandHeight) {
               nmaptile.slot = 0;
            } else if (nmaptile.getBottom() > getHeight() - bandHeight * 2) {
                nmaptile.slot = 1;
            } else {
                nmaptile.slot = 2;
            }
        }
        bubbleGroups = new FishGroup[10];
        // Ten bubble groups, each placed within its own tenth of the width. With width 1000,
        // group 3 starts at 300 plus a random offset below 100.
        int spacing = getWidth() / 10;
        for (int j = 0; j < bubbleGroups.length; j++) {
            bubbleGroups[j] = new FishGroup(MathUtils.randomBelow(spacing) + spacing * j, getHeight() - 20, getHeight() - 20);
        }
    }

    public final void generateStorages(boolean insertToBegin) {
        int genNumber = MathUtils.randomBelow(3) + 1;
        LogForm.log("[LOG] Start generate " + genNumber + " storages");

        FishHolder storageBlock = new FishHolder();
        storageBlock.items = new AnimatedBackground[genNumber];

        for (int i = 0; i < genNumber; i++) {
            storageBlock.items[i] = new AnimatedBackground();
            int x = 0;
            boolean success = false;
            // pick a position that does not overlap the storages placed before
            while (!success) {
                success = true;
                // Candidates are screenWidth plus randomBelow(width - storage width -
                // screenWidth), so storages lie after the first screen of the map; the map must
                // leave room for all of them side by side, as the loop only ends on a pick
                // overlapping none.
                x = MathUtils.randomBelow(width - storageBlock.items[i].getWidth() - GameUtil.screenWidth) + GameUtil.screenWidth;
                for (int j = i - 1; j >= 0; j--) {
                    // The candidate's span is tested against the spans of earlier storages. The
                    // loop repeats until one passes.
                    if (x + storageBlock.items[i].getWidth() >= storageBlock.items[j].getX() && x <= storageBlock.items[j].getX() + storageBlock.items[j].getWidth()) {
                        success = false;
                    }
                }
            }
            storageBlock.items[i].setX(x);
            // Storages get slot randomBelow(2) + 1, and y puts the storage bottom at height - slot
            // * band: with height 480 and band 100, slot 2 ends at 280.
            storageBlock.items[i].slot = MathUtils.randomBelow(2) + 1;
            storageBlock.items[i].setY(height - storageBlock.items[i].slot * (backgroundImage.getHeight() / 3) - storageBlock.items[i].getHeight());
        }
        // scrollBack inserts at index 0 when stepping before the first block; currentBlock is
        // re-read because the list may have shifted.
        if (insertToBegin) {
            storageList.insert(storageBlock, 0);
        } else {
            storageList.add(storageBlock);
        }
        currentBlock = (FishHolder) storageList.get(currentIndex);
    }

    /**
     * Also hands the tiles to FishTable, where fish look for tiles to hide in and photos score
     * the scenery.
     */
    public final void init() {
        // tiles must be non-null after super.init(), since its length is copied to FishTable.
        super.init();
        FishTable.tiles = tiles;
        FishTable.tileCount = tiles.length;
    }

    public final void paint(Graphics g) {

        super.paintBackground(g);
        // Slot 0, the lowest band, is drawn last and so ends up in front; within a slot, tiles go
        // first, then storages, then fish.
        for (int slot_index = 2; slot_index >= 0; slot_index--) {
            //background
            if (tiles != null) {
                if (getX() + getWidth() > GameUtil.screenWidth) {
                    for (int i = 0; i < visibleCount; i++) {
                        if (visibleTiles[i].slot == slot_index) {
                            visibleTiles[i].draw(g, visibleTiles[i].getX() + getX(), visibleTiles[i].getY() + getY());
                        }
                    }
                } else {
                    // Here the screen shows this repetition's tail and the next one's head, so
                    // tiles ending left of minView draw one width further right: with width 1000,
                    // getX() -900, a tile at x 40 draws at 140.
                    int minView = -getX();
                    for (int i = 0; i < visibleCount; i++) {
                        if (visibleTiles[i].slot == slot_index) {
                            if (visibleTiles[i].getX() + visibleTiles[i].getWidth() > minView) {
                                visibleTiles[i].draw(g, visibleTiles[i].getX() + getX(), visibleTiles[i].getY() + getY());
                            } else {
                                visibleTiles[i].draw(g, visibleTiles[i].getX() + getX() + getWidth(), visibleTiles[i].getY() + getY());
                            }
                        }
                    }
                }
            }
            //tank
            if (currentBlock != null) {
                for (int j = 0; j < currentBlock.items.length; j++) {
                    if (currentBlock.items[j].slot == slot_index) {
                        currentBlock.items[j].draw(g, currentBlock.items[j].getX() + getX(), currentBlock.items[j].getY() + getY());
                    }
                }

                // The next block belongs to the following repetition, so its storages are drawn
                // one width to the right; a null block is skipped.
                if ((getX() + getWidth() < GameUtil.screenWidth) && (currentIndex < storageList.size())) {
                    FishHolder storageBlock = (FishHolder) storageList.get(currentIndex + 1);
                    if (storageBlock != null) {
                        for (int j = 0; j < storageBlock.items.length; j++) {
                            if (storageBlock.items[j].slot == slot_index) {
                                storageBlock.items[j].draw(g, storageBlock.items[j].getX() + getX() + getWidth(), storageBlock.items[j].getY() + getY());
                            }
                        }
                    }
                }
            }
            //fish
            if (FishTable.activeFish != null) {
                // A selected fish past the view's right side is drawn one width left: with width
                // 1000 and getX() -50, a fish at 980 draws at -70, so its part past the map end
                // shows at the screen's left edge.
                if ((getX() + getWidth() > GameUtil.screenWidth)) {
                    int minView = -getX();
                    int maxView = minView + GameUtil.screenWidth;
                    for (int k = 0; k < FishTable.activeCount; k++) {
                        CreatureAgent nfish;
                        if ((nfish = FishTable.activeFish[k]).getStage() == slot_index) {
                            if (nfish.getX() > maxView) {
                            		nfish.drawAt(g, nfish.getX() + getX() - getWidth(), nfish.getY() + getY());
                            } else {
                            		nfish.drawAt(g, nfish.getX() + getX(), nfish.getY() + getY());
                            }
                        }
                    }
                } else {
                    int minView = -getX();
                    for (int k = 0; k < FishTable.activeCount; k++) {
                        CreatureAgent nfish;
                        if ((nfish = FishTable.activeFish[k]).getStage() == slot_index) {
                            if (nfish.getX() + nfish.getWidth() > minView) {
                            		nfish.drawAt(g, nfish.getX() + getX(), nfish.getY() + getY());
                            } else {
                            		nfish.drawAt(g, nfish.getX() + getX() + getWidth(), nfish.getY() + getY());
                            }
                        }
                    }
                }
            }
        }
        //bubbles
        if (bubbleGroups != null) {
            // Groups ending left of minView belong to the next repetition and are painted one
            // width further right, as tiles are.
            if (getX() + getWidth() > GameUtil.screenWidth) {
                for (int i = 0; i < bubbleGroups.length; i++) {
                    bubbleGroups[i].paintAt(g, getX(), getY());
                }
            } else {
                int minView = -getX();
                for (int i = 0; i < bubbleGroups.length; i++) {
                    if (bubbleGroups[i].getX() + bubbleGroups[i].getWidth() > minView) {
                        bubbleGroups[i].paintAt(g, getX(), getY());
                    } else {
                        bubbleGroups[i].paintAt(g, getX() + getWidth(), getY());
                    }
                }
            }
        }
    }

    /**
     * Once the layer is a full width off the left, the next block becomes current, a new one is
     * generated if none exists, and x jumps right by width: width 1000 and x -1000 give x 0, then
     * scrollSpeed is subtracted.
     */
    public final void scrollForward() {
        // move on to the next storage block once the current one has scrolled off
        if (getX() + width <= 0) {
            currentIndex++;
            if (currentIndex >= storageList.size()) {
                generateStorages(false);
            }
            currentBlock = (FishHolder) storageList.get(currentIndex);
            setX(getX() + width);
        }
        x -= scrollSpeed;
    }

    /**
     * At x 0 or more the previous block becomes current and x drops by width. At index 0 a new
     * block is inserted at the front and becomes current, moving the older blocks up one index.
     */
    public final void scrollBack() {
        if (getX() >= 0) {
            currentIndex--;
            if (currentIndex < 0) {
                currentIndex = 0;
                generateStorages(true);
            }
            currentBlock = (FishHolder) storageList.get(currentIndex);
            setX(getX() - width);
        }
        x += scrollSpeed;
    }

    /**
     * Builds a rectangle of the target's size centred on its wrapped x and relative y, in layer
     * coordinates, and collects current-block storages it overlaps that are not mirrored.
     */
    public final ObjectList getObjectsIn(Fish2 target) {
        ObjectList collideWith = new ObjectList();
        Rect rect = new Rect(target.getWrappedX() - target.getWidth() / 2, target.getRelativeY() - target.getHeight() / 2,
            target.getWidth(), target.getHeight());
        for (int i = 0; i < currentBlock.items.length; i++) {
            AnimatedBackground storage = currentBlock.items[i];
            if (rect.intersects(storage.getX(), storage.getY(), storage.getWidth(), storage.getHeight())) {
                if (!storage.mirrored){
                    collideWith.add(storage);
                }
            }
        }

        if ((getX() + getWidth() > GameUtil.screenWidth) || (currentIndex >= storageList.size())) {
            return collideWith;
        }
        // The next block is drawn one width further right, so moving the rectangle left by width
        // tests it in that block's own coordinates.
        rect.x -= width;
        FishHolder nextBlock = (FishHolder) storageList.get(currentIndex + 1);
        if (nextBlock == null) {
            return collideWith;
        }
        for (int i = 0; i < nextBlock.items.length; i++) {
            AnimatedBackground storage = nextBlock.items[i];
            if (rect.intersects(storage.getX(), storage.getY(), storage.getWidth(), storage.getHeight())) {
                if (!storage.mirrored) {
                    collideWith.add(storage);
                }
            }
        }
        return collideWith;
    }

    /**
     * Same rectangle as getObjectsIn, but mirrored storages count too, and the next block is
     * checked once the right edge reaches the screen width.
     */
    public final ObjectList getSolidsIn(Fish2 target) {
        ObjectList collideWith = new ObjectList();
        Rect rect = new Rect(target.getWrappedX() - target.getWidth() / 2, target.getRelativeY() - target.getHeight() / 2,
            target.getWidth(), target.getHeight());

        for (int i = 0; i < currentBlock.items.length; i++) {
            Sprite storage = currentBlock.items[i];
            if (rect.intersects(storage.getX(), storage.getY(), storage.getWidth(), storage.getHeight())) {
                collideWith.add(storage);
            }
        }

        if ((getX() + getWidth() <= GameUtil.screenWidth) && (currentIndex < storageList.size())) {
            FishHolder storageBlock = (FishHolder) storageList.get(currentIndex + 1);
            if (storageBlock != null) {
                for (int i = 0; i < storageBlock.items.length; i++) {
                    Sprite storage = storageBlock.items[i];
                    if (rect.intersects(storage.getX(), storage.getY(), storage.getWidth(), storage.getHeight())) {
                        collideWith.add(storage);
                    }
                }
            }
        }
        return collideWith;
    }

    /**
     * The screen-sized rectangle at the negated camera offset is the camera's view in layer
     * coordinates.
     */
    public final ObjectList getObjectsNear(StageManager camera) {
        ObjectList collideWith = new ObjectList();
        Rect rect = new Rect(-camera.getX(), -camera.getY(), GameUtil.screenWidth, GameUtil.screenHeight);

        for (int i = 0; i < currentBlock.items.length; i++) {
            Sprite storage = currentBlock.items[i];
            if (rect.intersects(storage.getX(), storage.getY(), storage.getWidth(), storage.getHeight())) {
                collideWith.add(storage);

            }
        }

        if ((getX() + getWidth() <= GameUtil.screenWidth) && (currentIndex < storageList.size())) {
            FishHolder storageBlock = (FishHolder) storageList.get(currentIndex + 1);
            if (storageBlock != null) {
                for (int i = 0; i < storageBlock.items.length; i++) {
                    Sprite storage = storageBlock.items[i];
                    if (rect.intersects(storage.getX(), storage.getY(), storage.getWidth(), storage.getHeight())) {
                        collideWith.add(storage);
                    }
                }
            }
        }
        return collideWith;
    }

    public final void update() {
        super.update();
        for (int i = 0; i < bubbleGroups.length; i++) {
            bubbleGroups[i].update();
        }

        FishTable.activeCount = 0;
        if (getX() + getWidth() > GameUtil.screenWidth) {
            int minView = -getX();
            int maxView = minView + GameUtil.screenWidth;
            for (int i = 0; i < FishTable.spareFish.length; i++) {
                CreatureAgent nfish = FishTable.spareFish[i];
                // A fish is in view if it overlaps minView..maxView or its right end, taken modulo
                // width, falls there: with width 1000, getX() -50 and screen 240, a fish at 980
                // and 100 wide wraps to 80, inside 50..290.
                if (nfish.getX() + nfish.getWidth() > minView && nfish.getX() < maxView) {
                    FishTable.activeFish[FishTable.activeCount++] = nfish;
                } else {
                    int relativeX = (nfish.getX() + nfish.getWidth()) % width;
                    if (relativeX > minView && relativeX < maxView) {
                        FishTable.activeFish[FishTable.activeCount++] = nfish;
                    }
                }
            }
        } else {
            int minView = -getX();
            // The view spans the tail minView..width and the head 0..maxView: with width 1000,
            // getX() -900 and screen 240 that is 900..1000 and 0..140, and only fish outside both
            // are skipped.
            int maxView = GameUtil.screenWidth - (width - minView);
            for (int i = 0; i < FishTable.spareFish.length; i++) {
                CreatureAgent nfish = FishTable.spareFish[i];
                if (nfish.getX() + nfish.getWidth() <= minView && nfish.getX() >= maxView) {
                    continue;
                }
                FishTable.activeFish[FishTable.activeCount++] = nfish;
            }
        }
        //tank
        if (currentBlock != null) {
            for (int j = 0; j < currentBlock.items.length; j++) {
                currentBlock.items[j].update();
            }
            // The next block's storages are updated under the same condition paint uses to draw
            // them.
            if ((getX() + getWidth() < GameUtil.screenWidth) && (currentIndex < storageList.size())) {
                FishHolder storageBlock = (FishHolder) storageList.get(currentIndex + 1);
                if (storageBlock != null) {
                    for (int j = 0; j < storageBlock.items.length; j++) {
                        storageBlock.items[j].update();
                    }
                }
            }
        }
    }

    /**
     * Releases the storages of every block in storageList, not only the current one; blocks with
     * null items are skipped.
     */
    public final void releaseResources() {
        super.releaseResources();
        for (int i = 0; i < storageList.size(); i++) {
            FishHolder storageBlock = (FishHolder) storageList.get(i);
            if (storageBlock.items != null) {
                for (int j = 0; j < storageBlock.items.length; j++) {
                    storageBlock.items[j].release();
                }
            }
        }
    }
}
