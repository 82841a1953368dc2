/*
 * Builds the map screen on this thread, fills the splash progress to 100, then shows that screen.
 */
package unnamed;

final class MapLoaderThread extends Thread {
    MapLoaderThread(RoomMapScreen roomMapScreen) {
        
    }

    public final void run() {
        MapScreen mapScreen = new MapScreen();
        SplashScreen.getInstance().finishProgress(100);
        GameUtil.setScreen(mapScreen, false);
    }
}
