/*
 * Background task that completes the splash progress and then shows RewardScreen while any of the
 * ten slot flags is unset, or MapScreen once all are set.
 */
package unnamed;

final class StartupThread extends Thread
{
    StartupThread(final RoomMapScreen roomMapScreen) {
    }
    
    public final void run() {
        TouchScreen screen;
        if (!Settings.isAllFilled()) {
            screen = new RewardScreen();
        }
        else {
            screen = new MapScreen();
        }
        SplashScreen.getInstance().finishProgress(100);
        GameUtil.setScreen(screen, false);
    }
}
