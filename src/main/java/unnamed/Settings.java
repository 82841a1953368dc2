/*
 * Static access to record stores through Fish's helpers, each store named by a short string and
 * holding one record. It covers presence flags, a saved best-shot image, counts for six shop
 * items, a play count with an allowance, an 11-int round table, a 10-byte flag array, a counter
 * and saved text. Many getters create their store with defaults on first read, so calling
 * getPlays, hasPlaysLeft, getRoundSlots or getSlotFlags can write data. The static option fields
 * are not stored by this class.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Game state kept in named record stores, one record each; ints are stored as 4-byte values from
 * MathUtils.toBytes.
 */
public final class Settings {
    public static boolean soundOn = true;

    public static int level = 90;

    public static boolean vibrateOn = true;

    /**
     * Upper bound of the allowance takePlay hands out, and the number of plays item 6 adds.
     */
    private static int maxPlays = 3;

    /**
     * Stores 10, 11 and 12 act as flags: only whether a record exists is checked, and the set
     * methods write a single byte.
     */
    public static boolean isSlot11Empty() {
        if (Fish.readRecord("11") == null) {
            return true;
        }
        return false;
    }

    public static void setSlot11() {
        Fish.writeRecord("11", new byte[1], 0, 1);
    }

    public static boolean isSlot12Empty() {
        if (Fish.readRecord("12") == null) {
            return true;
        }
        return false;
    }

    public static void setSlot12() {
        Fish.writeRecord("12", new byte[1], 0, 1);
    }

    public static boolean isSlot10Empty() {
        if (Fish.readRecord("10") == null) {
            return true;
        }
        return false;
    }

    public static void setSlot10() {
        Fish.writeRecord("10", new byte[1], 0, 1);
    }

    /**
     * Stores the width followed by each pixel from getRGB, row by row; height is not stored. A
     * 10x8 image gives 80 pixels and a 324-byte record.
     */
    public static void saveBestShot(final Image image) {
        System.out.println("save best shot");
        if (image == null) {
            return;
        }
        final int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        System.out.println(new StringBuffer("len=").append(pixels.length).toString());
        // layout: image width first, then 4 bytes per pixel
        final byte[] buffer = new byte[4 * pixels.length + 4];
        int pos = 0;
        final byte[] widthBytes = MathUtils.toBytes(image.getWidth());
        for (int i = 0; i < widthBytes.length; ++i) {
            buffer[pos++] = widthBytes[i];
        }
        int pixel = 0;
        // The loop ends exactly when the buffer is full, because its size is 4 bytes of header
        // plus 4 per pixel.
        while (pos < buffer.length) {
            final byte[] pixelBytes = MathUtils.toBytes(pixels[pixel++]);
            for (int j = 0; j < pixelBytes.length; ++j) {
                buffer[pos++] = pixelBytes[j];
            }
        }
        System.out.println(new StringBuffer("i=").append(pos).toString());
        Fish.writeRecord("1", buffer, 0, buffer.length);
    }

    /**
     * Reverses saveBestShot: 324 bytes give 80 pixels, width 10 from the header, and height 80 /
     * 10 = 8. Returns null when store "1" has no record.
     */
    public static Image loadBestShot() {
        final byte[] data = Fish.readRecord("1");
        int offset = 0;
        if (data != null) {
            final int[] pixels = new int[(data.length - 4) / 4];
            System.out.println(new StringBuffer("byte len=").append(data.length).toString());
            System.out.println(new StringBuffer("rgblen=").append(pixels.length).toString());
            final int width = MathUtils.fromBytesAt(data, 0);
            final int height = pixels.length / width;
            int pixel = 0;
            System.out.println(new StringBuffer("byt len=").append(data.length).toString());
            // offset counts pixel bytes from 0, so each read starts 4 bytes further on, past the
            // width header.
            for (int end = data.length - 4; offset < end; offset += 4) {
                pixels[pixel++] = MathUtils.fromBytesAt(data, offset + 4);
            }
            return Image.createRGBImage(pixels, width, height, false);
        }
        return null;
    }

    /**
     * Adds a fixed amount to the 4-byte counter of item 0 to 5 in store "4", with item i at byte
     * i*4 of a 24-byte record: 1 for items 0 and 5, 3 for item 1, 2 for items 2 to 4. Item 6 adds
     * maxPlays to the play count in store "5" instead.
     */
    public static void buyItem(final int item) {
        String message = "\u0110\u00e3 k\u00edch h\u1ecdat ";
        int count = 0;
        byte[] data = null;
        // Item 6 leaves data null, which is fine because its case returns before the write-back
        // below.
        if (item != 6) {
            if ((data = Fish.readRecord("4")) != null) {
                count = MathUtils.fromBytesAt(data, item << 2);
                System.out.println("co thich khach");
            }
            else {
                data = new byte[24];
            }
        }
        switch (item) {
            case 0:
                message = new StringBuffer(String.valueOf(message)).append(" t\u0103ng t\u1ed1c \u0111\u1ed9 ch\u1ee5p h\u00ecnh").toString();
                ++count;
                break;
            case 1:
                count += 3;
                message = new StringBuffer(String.valueOf(message)).append(" thu\u1ed1c gi\u1ea3i \u0111\u1ed9c").toString();
                break;
            case 2:
                message = new StringBuffer(String.valueOf(message)).append(" thi\u1ebft b\u1ecb xua c\u00e1 d\u1eef").toString();
                count += 2;
                break;
            case 3:
                message = new StringBuffer(String.valueOf(message)).append(" thi\u1ebft b\u1ecb gi\u00fap t\u0103ng t\u1ed1c \u0111\u1ed9 di chuy\u1ec3n camera").toString();
                count += 2;
                break;
            case 4:
                message = new StringBuffer(String.valueOf(message)).append(" th\u1ebb nh\u00e2n \u0111\u00f4i \u0111i\u1ec3m").toString();
                count += 2;
                break;
            case 5:
                message = new StringBuffer(String.valueOf(message)).append(" ch\u1ee5p h\u00ecnh n\u1ec1n.").toString();
                ++count;
                break;
            case 6: {
                System.out.println("sao ko lam the ban");
                final byte[] playData = Fish.readRecord("5");
                int plays = 0;
                if (playData != null) {
                    plays = MathUtils.fromBytes(playData);
                }
                // The stored count plus maxPlays: with 2 left and maxPlays 3 the new total is 5.
                final int total = plays + Settings.maxPlays;
                Fish.writeRecord("5", MathUtils.toBytes(total), 0, 4);
                if (total > 0) {
                    GameUtil.showDialog(GameText.noticeTitle[0], new StringBuffer("B\u1ea1n c\u00f2n ").append(total).append("l\u1ea7n ch\u01a1i. M\u1ed9t l\u1ea7n ch\u01a1i \u0111\u01b0\u1ee3c t\u00ednh khi b\u1ea1n th\u1ea5t b\u1ea1i t\u1ea1i m\u1ed9t nhi\u1ec7m v\u1ee5").toString(), "\u0110\u00f3ng", new ResumeAction3(), 1);
                }
                return;
            }
            default:
                break;
        }
        // The write-back edits the loaded record in place, so the other items' counts are kept;
        // the item index must lie in 0 to 5 to fit the 24-byte record.
        System.arraycopy(MathUtils.toBytes(count), 0, data, item << 2, 4);
        Fish.writeRecord("4", data, 0, data.length);
        // Runs only when ShopScreen.class can be assigned to the current screen's runtime class,
        // as it can when that screen is a ShopScreen; only then is the item marked owned and the
        // dialog shown.
        if (GameUtil.currentScreen != null) {
            if (GameUtil.currentScreen.getClass().isAssignableFrom(ShopScreen.class)) {
                ((ShopScreen) GameUtil.currentScreen).markOwned(item);
                GameUtil.showDialog(GameText.noticeTitle[0], message, "\u0110\u00f3ng", new BackAction3(), 1);
            }
        }
    }

    /**
     * Item i is flagged when its counter is positive; with no record all six flags are false.
     */
    public static boolean[] getUnlockedFlags() {
        final byte[] data = Fish.readRecord("4");
        final boolean[] flags = new boolean[6];
        if (data != null) {
            for (int i = 0; i < flags.length; ++i) {
                if (MathUtils.fromBytesAt(data, i << 2) > 0) {
                    flags[i] = true;
                }
            }
        }
        return flags;
    }

    /**
     * A missing record reads as six zeros and is not written.
     */
    public static int[] getCounts() {
        final int[] counts = new int[6];
        byte[] data = Fish.readRecord("4");
        if (data == null) {
            data = new byte[24];
        }
        for (int i = 0; i < counts.length; ++i) {
            counts[i] = MathUtils.fromBytesAt(data, i << 2);
        }
        return counts;
    }

    /**
     * Record size follows the array, 4 bytes per count; getCounts and getUnlockedFlags read only
     * the first six.
     */
    public static void saveCounts(final int[] counts) {
        if (counts == null) {
            return;
        }
        final byte[] data = new byte[counts.length << 2];
        for (int i = 0; i < counts.length; ++i) {
            System.arraycopy(MathUtils.toBytes(counts[i]), 0, data, i << 2, 4);
        }
        Fish.writeRecord("4", data, 0, data.length);
    }

    /**
     * An item is active only when the shop enables it and its count is positive.
     * ShopScreen.enabled must be at least as long as counts.
     */
    public static void applyItemFlags(final int[] counts) {
        if (counts == null) {
            return;
        }
        // The array is replaced, so every item not meeting the rule ends up inactive.
        FishTable.itemActive = new boolean[counts.length];
        for (int i = 0; i < counts.length; ++i) {
            if (ShopScreen.enabled[i] && counts[i] > 0) {
                FishTable.itemActive[i] = true;
            }
        }
    }

    /**
     * Uses one of the item and activates it only if its count was positive. With no record, a
     * blank 24-byte record is written and nothing is activated.
     */
    public static void consumeItem(final int item) {
        byte[] data;
        if ((data = Fish.readRecord("4")) != null) {
            int count;
            if ((count = MathUtils.fromBytesAt(data, item << 2)) > 0) {
                // FishTable.itemActive must already exist and be longer than item, for example
                // after applyItemFlags.
                FishTable.itemActive[item] = true;
                --count;
                System.arraycopy(MathUtils.toBytes(count), 0, data, item << 2, 4);
            }
        }
        else {
            data = new byte[24];
        }
        Fish.writeRecord("4", data, 0, data.length);
    }

    /**
     * Deletes the listed stores so the getters rebuild defaults on next use; stores 7, 11, 12 and
     * 20 are not in the list and keep their data. A missing store only prints a trace in
     * deleteRecord, so the remaining deletes still run.
     */
    public static void resetAllData() {
        try {
            MapScreen.restoreFlag = false;
            MapScreen.savedIndex = 0;
            Fish.deleteRecord("5");
            Fish.deleteRecord("4");
            Fish.deleteRecord("2");
            Fish.deleteRecord("1");
            Fish.deleteRecord("3");
            Fish.deleteRecord("6");
            Fish.deleteRecord("8");
            Fish.deleteRecord("9");
            Fish.deleteRecord("10");
            Fish.deleteRecord("21");
            Fish.deleteRecord("UnlockedFishes");
            Fish.deleteRecord("Best");
            Fish.deleteRecord("land");
            HighScoreTable.clearInstance(null);
            HighScoreTable.getInstance().save();
            FishTable.initUnlocks();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Returns the plays granted now (between 1 and maxPlays) and stores one less for the next time
    private static int takePlay() {
        int plays = 1;
        // The first call ever, with no store "20", grants the full maxPlays; later calls grant the
        // stored value, clamped to 1 to maxPlays.
        if (Fish.recordExists("20")) {
            final byte[] data;
            if ((data = Fish.readRecord("20")) != null) {
                plays = MathUtils.fromBytes(data);
            }
        }
        else {
            plays = Settings.maxPlays;
        }
        if (plays <= 0) {
            plays = 1;
        }
        if (plays > Settings.maxPlays) {
            plays = Settings.maxPlays;
        }
        // With maxPlays 3: the first call returns 3 and stores 2, the next returns 2 and stores 1,
        // and from then on each call returns 1 and stores 1.
        Fish.writeRecord("20", MathUtils.toBytes((plays > 1) ? (plays - 1) : 1), 0, 4);
        return plays;
    }

    /**
     * A missing play store is seeded from takePlay and counts as having plays; otherwise only a
     * positive count does.
     */
    public static boolean hasPlaysLeft() {
        final byte[] data;
        if ((data = Fish.readRecord("5")) == null) {
            Fish.writeRecord("5", MathUtils.toBytes(takePlay()), 0, 4);
            return true;
        }
        if (MathUtils.fromBytes(data) > 0) {
            return true;
        }
        return false;
    }

    /**
     * The count may reach zero or below, after which hasPlaysLeft returns false; with no store,
     * the allowance from takePlay is reduced by one straight away.
     */
    public static void decrementPlays() {
        byte[] data;
        int plays;
        if ((data = Fish.readRecord("5")) == null) {
            plays = takePlay();
        }
        else {
            plays = MathUtils.fromBytes(data);
        }
        Fish.writeRecord("5", MathUtils.toBytes(plays - 1), 0, 4);
    }

    public static void incrementPlays() {
        byte[] data;
        int plays;
        if ((data = Fish.readRecord("5")) == null) {
            plays = takePlay();
        }
        else {
            plays = MathUtils.fromBytes(data);
        }
        Fish.writeRecord("5", MathUtils.toBytes(plays + 1), 0, 4);
    }

    /**
     * Unlike the increment and decrement methods, a seeded allowance is stored unchanged.
     */
    public static int getPlays() {
        byte[] data;
        int plays;
        if ((data = Fish.readRecord("5")) == null) {
            plays = takePlay();
            Fish.writeRecord("5", MathUtils.toBytes(plays), 0, 4);
        }
        else {
            plays = MathUtils.fromBytes(data);
        }
        return plays;
    }

    /**
     * Store "2" holds 11 ints: ten round slots, where 0 is free, -1 is claimed and a positive
     * value is a stored type, and then the lucky type. A new record has ten free slots and a
     * random lucky value.
     */
    public static int[] getRoundSlots() {
        final int[] slots = new int[11];
        byte[] data;
        if ((data = Fish.readRecord("2")) == null) {
            // The random value goes to byte 40, the eleventh int.
            System.arraycopy(MathUtils.toBytes(MathUtils.randomBelow(4) + 1), 0, data = new byte[44], data.length - 4, 4);
            Fish.writeRecord("2", data, 0, data.length);
        }
        for (int i = 0; i < slots.length; ++i) {
            slots[i] = MathUtils.fromBytesAt(data, i << 2);
        }
        return slots;
    }

    private static void saveRoundSlots(final int[] slots) {
        // Arrays not exactly 11 long are ignored, so the record keeps its fixed 44-byte size.
        if (slots == null || slots.length != 11) {
            return;
        }
        final byte[] data = new byte[44];
        for (int i = 0; i < slots.length; ++i) {
            System.arraycopy(MathUtils.toBytes(slots[i]), 0, data, i << 2, 4);
        }
        Fish.writeRecord("2", data, 0, data.length);
    }

    /**
     * Fills slot index with a type value: on a lucky result with a code, the lucky value from the
     * last int; otherwise a random type other than the lucky one. It then saves the text to store
     * "6" and, for a lucky result, the code to store "3".
     */
    public static void recordResult(final int index, final int luckyNum, String codeWin, final String text) {
        System.out.println(new StringBuffer("index=").append(index).append(",luckyNum=").append(luckyNum).append(",codeWin=").append(codeWin).toString());
        // Only indexes under 10 in magnitude pass, and nothing is written while store "2" has no
        // record.
        if (Math.abs(index) >= 10) {
            return;
        }
        byte[] data;
        if ((data = Fish.readRecord("2")) == null) {
            return;
        }
        final int[] slots = new int[11];
        final int[] typeCounts = new int[4];
        for (int i = 0; i < slots.length; ++i) {
            slots[i] = MathUtils.fromBytesAt(data, i << 2);
            // Types are counted over the ten slots only; free and claimed slots are skipped.
            if (i < slots.length - 1 && slots[i] > 0) {
                typeCounts[slots[i] - 1]++;
            }
        }
        int value;
        if (luckyNum == 1) {
            if (codeWin == null) {
                return;
            }
            value = Math.abs(slots[slots.length - 1]);
            if (codeWin != null) {
                final byte[] bytes = codeWin.getBytes();
                Fish.writeRecord("3", bytes, 0, bytes.length);
            }
        }
        else {
            final int luckyType = Math.abs(slots[slots.length - 1]) - 1;
            final int filled = typeCounts[0] + typeCounts[1] + typeCounts[2] + typeCounts[3];
            // Once all ten slots hold types, further non-lucky results are dropped.
            if (filled >= 10) {
                return;
            }
            int type = -1;
            // With 7 to 9 slots filled it first takes the lowest non-lucky type not yet present:
            // with lucky type 0 and counts {0,3,4,0}, type 3 is chosen and stored as 4.
            if (filled >= 7) {
                // prefer a type that has not been given out yet
                for (int j = 0; j < typeCounts.length; ++j) {
                    if (j != luckyType && typeCounts[j] <= 0) {
                        type = j;
                        break;
                    }
                }
                if (type == -1) {
                    do {
                        type = MathUtils.randomBelow(4);
                    } while (type == luckyType);
                }
            }
            else {
                do {
                    type = MathUtils.randomBelow(4);
                } while (type == luckyType);
            }
            value = type + 1;
        }
        System.arraycopy(MathUtils.toBytes(value), 0, data, index << 2, 4);
        Fish.writeRecord("2", data, 0, data.length);
        // A non-lucky result writes its text only while no code is saved in store "3", so the text
        // saved with a win is not replaced.
        if (text != null) {
            if (luckyNum == 1 && codeWin != null) {
                final byte[] textBytes = text.trim().getBytes();
                Fish.writeRecord("6", textBytes, 0, textBytes.length);
                final byte[] codeBytes = codeWin.trim().getBytes();
                Fish.writeRecord("3", codeBytes, 0, codeBytes.length);
            }
            else if (Fish.readRecord("3") == null) {
                final byte[] textBytes = text.trim().getBytes();
                Fish.writeRecord("6", textBytes, 0, textBytes.length);
            }
        }
    }

    public static String getSavedText() {
        final byte[] data;
        if ((data = Fish.readRecord("6")) == null) {
            return null;
        }
        // Decodes with the platform default encoding, the same one getBytes used when saving.
        return new String(data);
    }

    public static void incrementCounter() {
        // Store "7" reads as 0 when missing, so the first call stores 1.
        Fish.writeRecord("7", MathUtils.toBytes(getCounter() + 1), 0, 4);
    }

    public static int getCounter() {
        int counter = 0;
        byte[] data;
        if ((data = Fish.readRecord("7")) != null) {
            counter = MathUtils.fromBytes(data);
        }
        return counter;
    }

    public static void reportCounter(final int id) {
        final int counter = getCounter();
        // Passes "reco" joined with the id, along with the current counter, to SmsGateway.
        SmsGateway.sendTypedMessageAlt(new StringBuffer("reco").append(id).toString(), counter);
    }

    /**
     * Returns the first of the ten slots holding -1, the mark claimSlot leaves, or -1 when there
     * is none; the read may create store "2".
     */
    public static int findEmptySlot() {
        final int[] slots = getRoundSlots();
        int index = -1;
        final int last = slots.length - 1;
        for (int i = 0; i < last; ++i) {
            if (slots[i] == -1) {
                index = i;
                break;
            }
        }
        return index;
    }

    // Marks the first free slot as taken; if none is free, clears duplicated types and tries again
    public static int claimSlot() {
        while (true) {
            final int[] roundSlots = getRoundSlots();
            int index = -1;
            for (int last = roundSlots.length - 1, j = 0; j < last; ++j) {
                if (roundSlots[j] == 0) {
                    index = j;
                    roundSlots[j] = -1;
                    saveRoundSlots(roundSlots);
                    break;
                }
            }
            if (index >= 0) {
                return index;
            }
            final int last = roundSlots.length - 1;
            // seen is indexed by the type value, hence five entries; the first slot of each type
            // keeps it and later copies are reset to 0, which frees them.
            final boolean[] seen = new boolean[5];
            boolean foundDuplicate = false;
            for (int k = 0; k < last; ++k) {
                if (roundSlots[k] > 0) {
                    if (seen[roundSlots[k]]) {
                        foundDuplicate = true;
                        roundSlots[k] = 0;
                    }
                    else {
                        seen[roundSlots[k]] = true;
                    }
                }
            }
            // With no free slot and no duplicates it returns -1; otherwise the freed slots are
            // saved and the next pass claims one of them.
            if (!foundDuplicate) {
                return index;
            }
            saveRoundSlots(roundSlots);
        }
    }

    private static byte[] randomSlotBytes() {
        final byte[] bytes = new byte[10];
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte)MathUtils.randomBelow(10);
        }
        return bytes;
    }

    /**
     * Reads through getSlotFlags, so it may create store "8"; true only when all ten bytes are
     * negative.
     */
    public static boolean isAllFilled() {
        final boolean[] slotFlags = getSlotFlags();
        boolean allFilled = true;
        for (int i = 0; i < slotFlags.length; ++i) {
            if (!slotFlags[i]) {
                allFilled = false;
                break;
            }
        }
        return allFilled;
    }

    /**
     * A negative byte means set, and markSlot writes -1. A missing store is created with random
     * bytes, but this call still returns all false.
     */
    public static boolean[] getSlotFlags() {
        final boolean[] flags = new boolean[10];
        byte[] data;
        if ((data = Fish.readRecord("8")) != null) {
            for (int i = 0; i < flags.length; ++i) {
                if (data[i] < 0) {
                    flags[i] = true;
                }
            }
        }
        else {
            data = randomSlotBytes();
            Fish.writeRecord("8", data, 0, data.length);
        }
        return flags;
    }

    public static void markSlot(final int slot) {
        byte[] data;
        if ((data = Fish.readRecord("8")) == null) {
            data = randomSlotBytes();
        }
        // slot must be 0 to 9 to fit the 10-byte record.
        data[slot] = -1;
        Fish.writeRecord("8", data, 0, data.length);
    }

    public static int getStoredTotal() {
        int total = 0;
        byte[] data;
        if ((data = Fish.readRecord("9")) == null) {
            // A missing store is written as 0, which is then returned.
            setStoredTotal(0);
        }
        else {
            total = MathUtils.fromBytes(data);
        }
        return total;
    }

    public static void setStoredTotal(final int total) {
        Fish.writeRecord("9", MathUtils.toBytes(total), 0, 4);
    }

    /**
     * Only whether the store exists is checked; its one-byte content is never read.
     */
    public static boolean isRecord21Set() {
        return Fish.recordExists("21");
    }

    public static void setRecord21() {
        Fish.writeRecord("21", new byte[] { 1 }, 0, 1);
    }
}
