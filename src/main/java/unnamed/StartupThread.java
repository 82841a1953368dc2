package unnamed;

final class StartupThread extends Thread
{
    StartupThread(final IntroScreen introScreen) {
    }
    
    /**
     * Shows RewardScreen until all ten slot flags are set, then MapScreen. Progress reaches 100
     * before the switch.
     */
    public final void run() {
        Screen screen;
        if (!Settings.isAllFilled()) {
            screen = new RewardScreen();
        }
        else {
            screen = new MapScreen();
        }
        LoadProgress.getInstance().pressButton(100);
        ScreenSwitcher.setScreen(screen, false);
    }
}
