/*
 * Holds two unrelated jobs. Static helpers keep one record per named RMS store: readRecord returns
 * record 1 or null, writeRecord replaces it or adds it, recordExists matches store names ignoring
 * case, and deleteRecord removes the whole store; store exceptions are printed and swallowed.
 * Instances animate a bubble that rises from a start point by its speed on each update until it
 * passes its rise limit, then stop drawing and fire their listener. Call reset before updating,
 * since a fresh object has speed zero and never rises.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class Fish
{
    private int posX;
    private int posY;
    private int swayX;
    private int speed;
    private int riseLimit;
    private int riseOffset;
    private GameCanvas listener;
    private boolean popped;
    private int frame;
    private static Image bubbleImage;
    
    public Fish() {
    }
    
    public static byte[] readRecord(final String name) {
        byte[] data = null;
        try {
            final RecordStore store = RecordStore.openRecordStore(name, true);
            // Only record 1 is read; an empty store or any store exception yields null.
            if (store.getNumRecords() > 0) {
                data = store.getRecord(1);
            }
            store.closeRecordStore();
        }
        catch (RecordStoreFullException ex) {
            ex.printStackTrace();
        }
        catch (RecordStoreNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
        return data;
    }
    
    public static void writeRecord(final String name, final byte[] data, final int offset, final int length) {
        try {
            final RecordStore store = RecordStore.openRecordStore(name, true);
            // Replaces record 1 when present, otherwise adds the first record, which in a store
            // that has never held records gets id 1, so readRecord finds it.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, offset, length);
            }
            else {
                store.addRecord(data, offset, length);
            }
            store.closeRecordStore();
        }
        catch (RecordStoreFullException ex) {
            ex.printStackTrace();
        }
        catch (RecordStoreNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
    
    public static boolean recordExists(final String name) {
        final String[] names = RecordStore.listRecordStores();
        if (names == null) {
            return false;
        }
        for (int i = 0; i < names.length; ++i) {
            // Case is ignored, so a store listed as "best" matches the name "Best".
            if (names[i].toLowerCase().equals(name.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
    
    public static void deleteRecord(final String name) {
        try {
            RecordStore.deleteRecordStore(name);
        }
        catch (RecordStoreNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
    
    public int getPosX() {
        return this.posX;
    }
    
    public Fish(final int posX, final int posY, final int riseLimit) {
        // The bubble strip is loaded once and shared by every instance; if loading fails it stays
        // null and the next constructor tries again.
        if (Fish.bubbleImage == null) {
            try {
                Fish.bubbleImage = GameUtil.loadImage("bubble");
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        this.posX = posX;
        this.posY = posY;
        this.riseLimit = riseLimit;
    }
    
    public void setPosition(final int posX, final int posY, final int riseLimit) {
        this.posX = posX;
        this.posY = posY;
        this.riseLimit = riseLimit;
    }
    
    public void reset() {
        // Speed and starting frame are re-rolled, and popped is cleared so a reused bubble draws
        // and can fire its listener again.
        this.riseOffset = 0;
        this.speed = MathUtils.randomBelow(3) + 2;
        this.frame = MathUtils.randomBelow(4);
        this.popped = false;
    }
    
    public void update() {
        if (this.popped) {
            return;
        }
        // With speed 3 and riseLimit 20 the offset goes 3, 6 … 21, so the seventh update pops it;
        // the listener fires once because later updates return early.
        this.riseOffset += this.speed;
        // Sway is re-rolled on each update, giving a jitter rather than a steady drift.
        this.swayX = MathUtils.randomBelow(3);
        if (this.riseOffset > this.riseLimit) {
            this.popped = true;
            if (this.listener != null) {
                this.listener.execute();
            }
        }
    }
    
    /**
     * Draws the 7x7 cell of the current frame at the start position plus sway, moved up by the
     * distance risen.
     */
    public void draw(final Graphics graphics) {
        if (this.popped) {
            return;
        }
        // Frames are 7x7 cells side by side.
        GameUtil.drawRegion(graphics, Fish.bubbleImage, 7 * this.frame, 0, 7, 7, this.posX + this.swayX, this.posY - this.riseOffset, Graphics.TOP | Graphics.LEFT);
    }
    
    /**
     * Same as draw(graphics), but translated by the given offsets.
     */
    public void draw(final Graphics graphics, final int offsetX, final int offsetY) {
        if (this.popped) {
            return;
        }
        GameUtil.drawRegion(graphics, Fish.bubbleImage, 7 * this.frame, 0, 7, 7, offsetX + this.posX + this.swayX, offsetY + this.posY - this.riseOffset, Graphics.TOP | Graphics.LEFT);
    }
    
    public void setListener(final GameCanvas listener) {
        this.listener = listener;
    }
}
