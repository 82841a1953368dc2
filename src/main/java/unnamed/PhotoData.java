/*
 * Captures a snapshot of the stage for a photo: four layer offsets, item records and up to twenty
 * fish records. It serializes them with BitWriter into a string of 6-bit characters followed by
 * three checksum characters. setLayerOffsets must run before loadFish and loadItems, which measure
 * against layerX[3] and layerY[3], and both loaders must run before toString or encode, which read
 * every array. toString writes the score and a random 10-bit value; encode writes the screen size
 * instead, uses 9-bit fish coordinates and writes every item flip as 0. Both print the data to
 * standard output.
 */
package unnamed;

public final class PhotoData {

    private int[] fishX;
    private int[] fishY;
    private int[] fishId;
    private int[] fishFrame;
    private int[] fishDirection;
    private int[] fishDeep;
    private int[] itemX;
    private int[] itemY;
    private int[] itemType;
    private int[] itemDeep;
    private int[] itemFlip;
    /**
     * Index order is bottom, top, middle, main, and index 3 is the reference for every fish and
     * item position.
     */
    private int[] layerX;
    private int[] layerY;
    
    public int mapId;
    
    public int score;
    
    public PhotoData() {
        resetLayers();
    }
    
    public final void resetLayers() {
        layerX = new int[4];
        layerY = new int[4];
    }
    
    public final void setLayerOffsets(StageManager stageManager, Rect rect) {
        // Each offset is the rectangle's right or bottom edge minus the group position: rect x 10
        // and width 100 with group x -30 give 140.
        layerX[0] = -stageManager.bottomGroup.getX() + rect.x + rect.width;
        layerY[0] = -stageManager.bottomGroup.getY() + rect.y + rect.height;
        layerX[1] = -stageManager.topGroup.getX() + rect.x + rect.width;
        layerY[1] = -stageManager.topGroup.getY() + rect.y + rect.height;
        layerX[2] = -stageManager.middleGroup.getX() + rect.x + rect.width;
        layerY[2] = -stageManager.middleGroup.getY() + rect.y + rect.height;
        layerX[3] = -stageManager.mainGroup.getX() + rect.x + rect.width;
        layerY[3] = -stageManager.mainGroup.getY() + rect.y + rect.height;
    }
    
    public final void loadFish(ObjectList objectList, StageManager stageManager) {
        // Arrays take the full list size while at most 20 entries are filled, so entries past 20
        // stay 0 and are serialized as zeros.
        fishX = new int[objectList.size()];
        fishY = new int[objectList.size()];
        fishId = new int[objectList.size()];
        fishFrame = new int[objectList.size()];
        fishDirection = new int[objectList.size()];
        fishDeep = new int[objectList.size()];
        // only the first 20 fish are recorded
        int count = 20;
        if (objectList.size() < 20) {
            count = objectList.size();
        }
        for (int i = 0; i < count; i++) {
            // The cast requires each of the first entries to be a CreatureAgent.
            CreatureAgent fish = (CreatureAgent) objectList.get(i);
            // If the fish shifted by the stage width lies left of the screen's right edge, x is
            // taken from that shifted copy.
            if (stageManager.getX() + stageManager.getWidth() + fish.getX() < GameUtil.screenWidth) {
                // Example: stage x -500 and width 600 with fish x 100 give 200, which is below a
                // 240-wide screen, so x is layerX[3] - 700.
                fishX[i] = layerX[3] - (stageManager.getWidth() + fish.getX());
            } else {
                fishX[i] = layerX[3] - fish.getX();
            }
            fishY[i] = layerY[3] - fish.getY();
            fishId[i] = fish.getFishId();
            fishFrame[i] = fish.getFrame();
            // getTransform yields 0 or 1, which fits the 1-bit direction field.
            fishDirection[i] = fish.getTransform();
            // Depth is stored reversed: stage 0 becomes 2 and stage 2 becomes 0.
            fishDeep[i] = 2 - fish.getStage();
        }
    }
    
    public final void loadItems(ObjectList objectList, StageManager stageManager) {
        itemX = new int[objectList.size()];
        itemY = new int[objectList.size()];
        itemType = new int[objectList.size()];
        itemDeep = new int[objectList.size()];
        itemFlip = new int[objectList.size()];
        for (int i = 0; i < objectList.size(); i++) {
            // Every item is recorded, and the cast requires each entry to be an
            // AnimatedBackground.
            AnimatedBackground item = (AnimatedBackground) objectList.get(i);
            // The same wrap rule as for fish.
            if (stageManager.getX() + stageManager.getWidth() + item.getX() < GameUtil.screenWidth) {
                itemX[i] = layerX[3] - (stageManager.getWidth() + item.getX());
            } else {
                itemX[i] = layerX[3] - item.getX();
            }
            itemY[i] = layerY[3] - item.getY();
            itemType[i] = item.variant;
            itemDeep[i] = 2 - item.slot;
            if (item.mirrored) {
                itemFlip[i] = 1;
            } else {
                itemFlip[i] = 0;
            }
        }
    }
    
    @Override
    public final String toString() {
        BitWriter bw = new BitWriter(150);
        bw.writeBits(mapId, 4);
        bw.writeBits(score, 16);
        // A value from randomBelow(1024) is mixed in, so repeated calls on one snapshot can give
        // different strings.
        bw.writeBits(MathUtils.randomBelow(1024), 10);
        for (int i = 0; i < layerX.length; i++) {
            // writeBits keeps only the low bits of each value, so a negative offset is written as
            // two's complement: -1 in 12 bits becomes 4095.
            bw.writeBits(layerX[i], 12);
            bw.writeBits(layerY[i], 9);
        }
        // Count fields are 3 bits for items and 5 for fish, so they hold up to 7 and 31; larger
        // counts keep only their low bits.
        bw.writeBits(itemX.length, 3);
        for (int i = 0; i < itemX.length; i++) {
            bw.writeBits(itemDeep[i], 2);
            bw.writeBits(itemX[i], 9);
            bw.writeBits(itemY[i], 7);
            bw.writeBits(itemType[i], 3);
            bw.writeBits(itemFlip[i], 1);
        }
        bw.writeBits(fishX.length, 5);
        for (int i = 0; i < fishX.length; i++) {
            bw.writeBits(fishDeep[i], 2);
            bw.writeBits(fishX[i], 8);
            bw.writeBits(fishY[i], 8);
            bw.writeBits(fishId[i], 6);
            bw.writeBits(fishFrame[i], 3);
            bw.writeBits(fishDirection[i], 1);
        }
        String encoded = bw.getEncoded();
        // the last three characters of the checksum are appended
        Checksum checksum = new Checksum(encoded);
        String sum = Checksum.toText(checksum.digest());
        sum = sum.substring(sum.length() - 3, sum.length());
        encoded = new StringBuffer(String.valueOf(encoded)).append(sum).toString();
        System.out.println(new StringBuffer("Photo Data: ").append(encoded).toString());
        System.out.println(new StringBuffer("MapID = ").append(mapId).toString());
        System.out.println(new StringBuffer("Score = ").append(score).toString());
        System.out.println(new StringBuffer("Checksum = ").append(MathUtils.lastRandom).toString());
        for (int i = 0; i < layerX.length; i++) {
            System.out.println(new StringBuffer("Layer ").append(i).append(": (").append(layerX[i]).append(", ").append(layerY[i]).append(")").toString());
        }
        System.out.println(new StringBuffer("Number of fish: ").append(fishY.length).toString());
        for (int i = 0; i < fishY.length; i++) {
            System.out.print(new StringBuffer("( deep = ").append(fishDeep[i]).append(", x = ").append(fishX[i]).append(", y = ").append(fishY[i]).append(", ").toString());
            System.out.println(new StringBuffer("id = ").append(fishId[i]).append(", frame = ").append(fishFrame[i]).append(", direction = ").append(fishDirection[i]).append(")").toString());
        }
        System.out.println(new StringBuffer("Number of item: ").append(itemY.length).toString());
        for (int i = 0; i < itemY.length; i++) {
            System.out.print(new StringBuffer("( deep = ").append(itemDeep[i]).append(", x = ").append(itemX[i]).append(", y = ").append(itemY[i]).append(", ").append(itemType[i]).toString());
        }
        return encoded;
    }
    
    public final String encode() {
        BitWriter bw = new BitWriter(150);
        bw.writeBits(mapId, 4);
        // Canvases wider than 320 report GameUtil.screenWidth instead of their own width; 9 bits
        // hold widths up to 511.
        if (GameUtil.getCanvas().getWidth() > 320) {
            bw.writeBits(GameUtil.screenWidth, 9);
        } else {
            bw.writeBits(GameUtil.getCanvas().getWidth(), 9);
        }
        bw.writeBits(GameUtil.screenHeight, 9);
        // Size check: the header is 106 bits. With 7 items at 22 bits each, 20 fish at 29 bits
        // each and 8 bits of counts, the total is 848 bits, or 142 cells, within BitWriter's 900
        // bits.
        for (int i = 0; i < layerX.length; i++) {
            bw.writeBits(layerX[i], 12);
            bw.writeBits(layerY[i], 9);
        }
        bw.writeBits(itemX.length, 3);
        for (int i = 0; i < itemX.length; i++) {
            bw.writeBits(itemDeep[i], 2);
            bw.writeBits(itemX[i], 9);
            bw.writeBits(itemY[i], 7);
            bw.writeBits(itemType[i], 3);
            // The flip bit is always 0 here, whatever itemFlip holds.
            bw.writeBits(0, 1);
        }
        bw.writeBits(fishX.length, 5);
        for (int i = 0; i < fishX.length; i++) {
            bw.writeBits(fishDeep[i], 2);
            // Fish coordinates get 9 bits here against 8 in toString, so values up to 511 survive
            // instead of 255.
            bw.writeBits(fishX[i], 9);
            bw.writeBits(fishY[i], 9);
            bw.writeBits(fishId[i], 6);
            bw.writeBits(fishFrame[i], 3);
            bw.writeBits(fishDirection[i], 1);
        }
        String encoded = bw.getEncoded();
        Checksum checksum = new Checksum(encoded);
        String sum = Checksum.toText(checksum.digest());
        sum = sum.substring(sum.length() - 3, sum.length());
        encoded = new StringBuffer(String.valueOf(encoded)).append(sum).toString();
        System.out.println(new StringBuffer("Photo Data: ").append(encoded).toString());
        for (int i = 0; i < layerX.length; i++) {
            System.out.println(new StringBuffer("Layer ").append(i).append(": (").append(layerX[i]).append(", ").append(layerY[i]).append(")").toString());
        }
        System.out.println(new StringBuffer("Number of fish: ").append(fishY.length).toString());
        for (int i = 0; i < fishY.length; i++) {
            System.out.print(new StringBuffer("( deep = ").append(fishDeep[i]).append(", x = ").append(fishX[i]).append(", y = ").append(fishY[i]).append(", ").toString());
            System.out.println(new StringBuffer("id = ").append(fishId[i]).append(", frame = ").append(fishFrame[i]).append(", direction = ").append(fishDirection[i]).append(")").toString());
        }
        System.out.println(new StringBuffer("Number of item: ").append(itemY.length).toString());
        for (int i = 0; i < itemY.length; i++) {
            System.out.print(new StringBuffer("( deep = ").append(itemDeep[i]).append(", x = ").append(itemX[i]).append(", y = ").append(itemY[i]).append(", ").append(itemType[i]).toString());
        }
        return encoded;
    }
}
