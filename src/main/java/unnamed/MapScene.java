/*
 * Builds and animates a decorative underwater scene: a water fill with two tiled wave strips, a
 * bubble field, rocks, ground decorations, a banner, two fish groups and a random set of fish. The
 * constructor lays out a 240-pixel-wide arrangement centered on the screen. paint draws the
 * background and then the objects, and update steps every object, with the fish moved and drawn
 * only while showFish is set. One shared instance is built on the first getInstance call.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MapScene extends Sprite {

    private Image[] waves;
    private BubbleField waterLayer;
    private MapTile[] rocks;
    private MapTile[] decorations;
    /**
     * Starts false, so the fish stay hidden and still until setShowFish(true).
     */
    private boolean showFish;
    private CreatureAgent[] fish;
    private FishGroup[] bubbleGroups;
    private Image banner;
    private int bannerX;
    
    public final void setShowFish(boolean showFish) {
        this.showFish = showFish;
    }
    private static MapScene instance;
    
    public static MapScene getInstance() {
        if (instance == null) {
            instance = new MapScene();
        }
        return instance;
    }
    
    protected MapScene() {
        waves = new Image[2];
        waves[1] = ImageLoader.load("/graphics/map/010.png");
        waves[0] = ImageLoader.load("/graphics/map/021.png");
        banner = ImageLoader.load("/graphics/map/601.png");
        // Centers the 240-pixel layout: on a 320-pixel-wide screen offset is 40, and on a
        // 240-pixel one it is 0.
        int offset = (GameUtil.screenWidth - 240) / 2;
        waterLayer = new BubbleField(-20, -10, GameUtil.screenWidth + 20, GameUtil.screenHeight - 120, 15);
        bubbleGroups = new FishGroup[2];
        bubbleGroups[0] = new FishGroup(offset + 44, GameUtil.screenHeight - 40, GameUtil.screenHeight);
        bubbleGroups[1] = new FishGroup(offset + 213, GameUtil.screenHeight - 20, GameUtil.screenHeight);
        int count = 6 + MathUtils.randomBelow(3);
        fish = new CreatureAgent[count];
        int[] ids = {2, 3, 4, 5, 6, 7};
        // The type is picked once, so every fish in the scene is the same kind.
        int type = ids[MathUtils.randomBelow(ids.length)];
        int remaining = fish.length;
        int j = 0;
        // fish come singly or in schools of 3 to 5
        while (remaining > 0) {
            int groupSize = 1;
            // A school is tried only when more than 2 fish remain, and its size is cut to what
            // remains, so j stops exactly at fish.length. With 4 left and a drawn size of 5, the
            // school takes all 4.
            if (remaining > 2 && MathUtils.randomBelow(2) == 0) {
                int schoolSize = 3 + MathUtils.randomBelow(3);
                if (schoolSize > remaining) {

                    schoolSize = remaining;
                }
                groupSize = schoolSize;
            }
            CreatureAgent[] group = FishTable.createFish(type, groupSize, null);
            remaining -= groupSize;
            System.out.println(groupSize);
            for (int i = 0; i < groupSize; i++) {
                fish[j++] = group[i];
            }
        }

        Rect bounds = new Rect(-120, -120, GameUtil.screenWidth + 240, GameUtil.screenHeight + 60);

        // Each fish starts just off the left or right edge, and all of them share one bounds
        // object.
        for (int k = 0; k < fish.length; k++) {
            if (MathUtils.randomBelow(2) == 0) {
                fish[k].setPosition(-30, MathUtils.randomBelow(GameUtil.screenHeight));
            } else {
                fish[k].setPosition(GameUtil.screenWidth + 20, MathUtils.randomBelow(GameUtil.screenHeight) - 20);
            }
            fish[k].setBounds(bounds);

        }

        // Rocks, decorations and the banner are placed from this ground line, 25 pixels above the
        // bottom.
        int groundY = GameUtil.screenHeight - 25;
        int firstRowX = offset - 10;
        int secondRowX = offset + 185;
        rocks = new MapTile[4];
        rocks[0] = MapTile.create(LayoutTable.entries[33][0]);
        rocks[0].x = (offset + 56);
        rocks[0].y = (groundY - 104);
        rocks[1] = MapTile.create(LayoutTable.entries[33][0]);
        rocks[1].x = (offset + 99);
        rocks[1].y = (groundY - 91);
        rocks[2] = MapTile.create(LayoutTable.entries[33][0]);
        rocks[2].x = (offset + 148);
        rocks[2].y = (groundY - 104);
        rocks[3] = MapTile.create(LayoutTable.entries[34][0]);
        rocks[3].x = (offset + 191);
        rocks[3].y = (groundY - 101);

        int next = 0;
        decorations = new MapTile[12];
        decorations[next] = MapTile.create(LayoutTable.entries[53][0]);
        decorations[next].x = (offset + 167);
        decorations[next].y = (groundY - 45);
        next++;
        decorations[next] = MapTile.create(LayoutTable.entries[52][0]);
        decorations[next].x = (offset + 100);
        decorations[next].y = (groundY - 62);
        next++;

        // Five decorations 20 pixels apart rest their bottoms on the ground line, shifted by
        // randomInt() % 15, whose size stays below 15 and whose sign follows randomInt().
        for (int i = 0; i < 5; i++) {
            decorations[next] = MapTile.create(LayoutTable.entries[MathUtils.randomBelow(4)][0]);
            decorations[next].x = firstRowX + i * 20;

            decorations[next].y = groundY - decorations[next].height + MathUtils.randomInt() % 15;

            next++;
        }
        decorations[next] = MapTile.create(LayoutTable.entries[MathUtils.randomBelow(4)][0]);
        decorations[next].x = offset + 146;
        decorations[next].y = groundY - 9 - decorations[next].height;
        next++;
        for (int i = 0; i < 3; i++) {
            decorations[next] = MapTile.create(LayoutTable.entries[MathUtils.randomBelow(4)][0]);
            decorations[next].x = secondRowX + i * 20;
            decorations[next].y = groundY + 10 - decorations[next].height + MathUtils.randomInt() % 15;

            next++;
        }
        // This fills the twelfth and last slot: 2 fixed, then 5, 1, 3 and this one.
        decorations[next] = MapTile.create(LayoutTable.entries[54][0]);
        decorations[next].x = offset + 123;
        decorations[next].y = groundY - 19;
        bannerX = offset + 54;
    }

    @Override
    public final void paint(Graphics g) {
        drawBackground(g);
        drawObjects(g);
    }

    public final void drawBackground(Graphics canvas) {
        canvas.setColor(2044381);
        canvas.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
        for (int i = 0; i < 2; i++) {
            // Strip 0 ends 80 pixels above the bottom and strip 1 at the bottom; on a
            // 320-pixel-high screen they end at 240 and 320.
            int stripBottom = GameUtil.screenHeight - (1 - i) * 80;
            // Tiles step by the image width while j is at most the screen width, so the last tile
            // can run past the right edge to cover it.
            for (int j = 0; j <= GameUtil.screenWidth; j += waves[i].getWidth()) {
                canvas.drawImage(waves[i], j, stripBottom, Graphics.BOTTOM | Graphics.LEFT);
            }
        }
    }

    /**
     * Draw order sets the layering: decorations cover fish, and the bubble groups are painted last,
     * on top of everything.
     */
    public final void drawObjects(Graphics canvas) {
        waterLayer.paint(canvas);
        for (int i = 0; i < rocks.length; i++) {
            rocks[i].paint(canvas);
        }
        if (showFish) {
            for (int i = 0; i < fish.length; i++) {
                fish[i].drawAt(canvas, fish[i].getX(), fish[i].getY());
            }
        }
        for (int i = 0; i < decorations.length; i++) {
            decorations[i].paint(canvas);
        }
        // The banner's top sits on the ground line used by the layout.
        canvas.drawImage(banner, bannerX, GameUtil.screenHeight - 25, Graphics.TOP | Graphics.LEFT);
        for (int k = 0; k < bubbleGroups.length; k++) {
            bubbleGroups[k].paint(canvas);
        }
    }

    @Override
    public final void update() {
        if (showFish) {
            for (int i = 0; i < fish.length; i++) {
                fish[i].update();
            }
        }
        waterLayer.update();
        
        for (int i = 0; i < decorations.length; i++) {
            decorations[i].update();
        }
        for (int j = 0; j < rocks.length; j++) {
            rocks[j].update();
        }
        for (int k = 0; k < bubbleGroups.length; k++) {
            bubbleGroups[k].update();
        }
    }
}
