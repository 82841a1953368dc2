/*
 * On its own thread, sets ShopScreen.lastIndex to 1, builds a ShopScreen, completes splash
 * progress and shows it.
 */
package unnamed;

final class IntroLoaderThread extends Thread {

    IntroLoaderThread(OpenRoomAction action) {
    }

    public final void run() {
        ShopScreen.lastIndex = 1;
        ShopScreen shopscreen = new ShopScreen();
        SplashScreen.getInstance().finishProgress(100);
        GameUtil.setScreen(shopscreen, false);
    }
}
