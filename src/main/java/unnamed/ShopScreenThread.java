package unnamed;

final class ShopScreenThread extends Thread {
    ShopScreenThread(RoomMapScreen roomMapScreen) {
        
    }

    /**
     * Builds the shop screen first so it is ready before it is shown.
     */
    public final void run() {
        // Cleared before the shop is constructed so the new screen starts from index 0.
        ShopScreen.lastIndex = 0;
        ShopScreen shopScreen = new ShopScreen();
        SplashScreen.getInstance().finishProgress(100);
        GameUtil.setScreen(shopScreen, false);
    }
}
