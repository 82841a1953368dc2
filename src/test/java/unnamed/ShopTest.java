/*
 * Buys an item with coins in the running game, then tries a purchase the coins can't cover. Each
 * test sets the stored total, opens the shop through openShop and drives it with keys. It then
 * checks the total, counts and flags in Settings against the shop's own figures.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The shop, opened from the hub or from the dive map: coins (record "9") buy an item (record "4");
 * without enough coins the SMS offer answers unpaid and nothing is granted.
 */
@RunWith(Emulator.class)
public class ShopTest {

    @Test
    public void aPurchaseTakesThePriceAndAddsTheItemWhichThenSwitchesOnAndOff() {
        // Of 120000 coins, 70000 are left after the purchase, so this item costs 50000.
        Settings.setStoredTotal(120000);
        ShopScreen shop = openShop(false);
        assertEquals(120000, ShopScreen.getCoins(shop));
        // Right moves to item 1; fire picks it and the left soft key confirms.
        Emulator.press(Emulator.RIGHT);
        Emulator.press(Emulator.FIRE);
        Emulator.press(Emulator.LEFT_SOFT);
        assertEquals(70000, Settings.getStoredTotal());
        assertEquals(70000, ShopScreen.getCoins(shop));
        assertEquals("the antidote comes three at a time", 3, Settings.getCounts()[1]);
        assertTrue(ShopScreen.enabled[1]);
        assertTrue("the activation notice", Emulator.topPanel() instanceof OptionsMenu);
        Emulator.press(Emulator.LEFT_SOFT);
        assertNull(Emulator.topPanel());
        Emulator.press(Emulator.FIRE);
        assertFalse("fire on an owned item switches it off", ShopScreen.enabled[1]);
        Emulator.press(Emulator.FIRE);
        assertTrue(ShopScreen.enabled[1]);
        assertEquals(70000, Settings.getStoredTotal());
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(RoomMapScreen.class);
    }

    @Test
    public void tooFewCoinsGoThroughTheSmsOfferWhichAnswersUnpaid() {
        // One coin below the 50000 price seen above, so the confirm falls back to the SMS offer,
        // whose send fails on the host.
        Settings.setStoredTotal(49999);
        ShopScreen shop = openShop(true);
        int[] counts = Settings.getCounts();
        Emulator.press(Emulator.LEFT);
        assertEquals(5, ShopScreen.getSelectedIndex(shop));
        Emulator.press(Emulator.FIRE);
        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.closeSmsError();
        assertNull(Emulator.topPanel());
        // Closing the error must leave busy cleared and grant nothing: the total, the counts and
        // item 5's unlock flag stay as before.
        assertFalse(GameUtil.busy);
        assertEquals(49999, Settings.getStoredTotal());
        assertEquals(49999, ShopScreen.getCoins(shop));
        assertArrayEquals(counts, Settings.getCounts());
        assertFalse(Settings.getUnlockedFlags()[5]);
        assertSame(shop, GameUtil.currentScreen);
        // Opened from the map, the shop's back key returns there, not to the hub.
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(MapScreen.class);
    }

    /**
     * Into the hub from wherever the game is, then the shop: from the hub's shop room, or from the
     * dive map's left key "Cửa hàng".
     */
    private static ShopScreen openShop(boolean fromMap) {
        // All tests share one running game, so a room or map that an earlier test ended in is left
        // by the right soft key, which returns to the hub; openRoom's hub() handles a null or
        // volume screen.
        if (GameUtil.currentScreen != null && !(GameUtil.currentScreen instanceof SoundScreen)
                && !(GameUtil.currentScreen instanceof RoomMapScreen)) {
            Emulator.press(Emulator.RIGHT_SOFT);
        }
        if (!fromMap) {
            return (ShopScreen) Emulator.openRoom(Emulator.RIGHT, ShopScreen.class);
        }
        Emulator.openRoom(0, MapScreen.class);
        Emulator.press(Emulator.LEFT_SOFT);
        return (ShopScreen) Emulator.waitFor(ShopScreen.class);
    }
}
