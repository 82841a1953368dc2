package unnamed;

final class XScreenThread extends Thread {
    XScreenThread(RoomMapScreen roomMapScreen) {
        
    }

    public final void run() {
        RecordScreen recordScreen = new RecordScreen(false, null);
        SplashScreen.getInstance().pressButton(100);
        ScreenSwitcher.show(recordScreen, false);
    }
}
