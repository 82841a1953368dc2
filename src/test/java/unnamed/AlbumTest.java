/*
 * Walks the fish album from the hub twice: empty at first, then after species 7 is unlocked and a
 * 40×30 best shot is saved, checking the list, its picture and the preview, then leaving to the
 * room map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The fish album lists the species photographed so far (record "UnlockedFishes") and the best
 * shot (record "1"), as a dive saves them.
 */
@RunWith(Emulator.class)
public class AlbumTest {

    @Test
    public void aSpeciesIsListedAfterItsUnlockAndTheBestShotShows() throws Exception {
        AlbumScreen album = (AlbumScreen) Emulator.openRoom(Emulator.DOWN, AlbumScreen.class);
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.FIRE);
        // DOWN then FIRE in the room reaches state 2, where fishCount and fishIndices are read.
        assertEquals(2, Emulator.field(album, "state"));
        assertEquals("nothing photographed yet", 0, Emulator.field(album, "fishCount"));
        Emulator.press(Emulator.RIGHT_SOFT);
        assertEquals(0, Emulator.field(album, "state"));

        // A dive that photographs species 7 unlocks it and keeps its best shot.
        FishTable.fishUnlocked[7] = true;
        FishTable.saveUnlocks();
        Settings.saveBestShot(Image.createImage(40, 30));
        // Leaves the room, so reopening it builds a fresh AlbumScreen that reads the saved records
        // again.
        Emulator.press(Emulator.RIGHT_SOFT);
        album = (AlbumScreen) Emulator.openRoom(Emulator.DOWN, AlbumScreen.class);
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.FIRE);
        assertEquals(1, Emulator.field(album, "fishCount"));
        assertEquals(7, ((int[]) Emulator.field(album, "fishIndices"))[0]);
        assertNotNull("its picture", ((Image[]) Emulator.field(album, "pageImages"))[0]);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.press(Emulator.UP);
        Emulator.press(Emulator.FIRE);
        // The preview can take several ticks to reach state 1, so this polls for up to 100 ticks;
        // Integer.equals also copes with a null field.
        for (int i = 0; i < 100 && !new Integer(1).equals(Emulator.field(album, "state")); i++) {
            Emulator.ticks(1);
        }
        assertEquals(1, Emulator.field(album, "state"));
        assertEquals(40, ((Image) Emulator.field(album, "previewImage")).getWidth());
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(RoomMapScreen.class);
    }
}
