/*
 * Builds the album screen on this thread, fills the splash progress to 100, then shows that
 * screen.
 */
package unnamed;

final class AlbumLoaderThread extends Thread {
    AlbumLoaderThread(RoomMapScreen roomMapScreen) {
        
    }

    public final void run() {
        AlbumScreen albumScreen = new AlbumScreen();
        SplashScreen.getInstance().finishProgress(100);
        GameUtil.setScreen(albumScreen, false);
    }
}
