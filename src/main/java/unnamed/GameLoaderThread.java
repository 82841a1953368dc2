package unnamed;

// Thread that loads the next screen
final class GameLoaderThread extends Thread {
  GameLoaderThread(StartGameCommand command) {
  }

  public final void run() {
    TouchScreen nextScreen;
    
    // lastIndex 0 opens RoomMapScreen. Any other value opens MapScreen.
    if (ShopScreen.lastIndex == 0) {
      nextScreen = new RoomMapScreen();
    } else {
      nextScreen = new MapScreen();
    }
    
    // The splash screen is signalled only after the next screen is fully constructed.
    SplashScreen.getInstance().finishProgress(100);
    GameUtil.setScreen(nextScreen, false);
  }
}
