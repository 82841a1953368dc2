/*
 * Picks the next screen. If the treasure was found on a forest-tileset level that is not final, it
 * marks the map-piece slot in settings and opens a RewardScreen spinning to that slot; otherwise
 * it opens a MapScreen. It then completes the splash progress and switches to and shows that
 * screen; exceptions are printed.
 */
package unnamed;

final class StartGameThread extends Thread {
	private StartGameAction2 action;
	StartGameThread(StartGameAction2 action) {
		this.action = action;
	}

	public final void run() {
		try {
			TouchScreen next;
			if (PlayingScreen.isTreasureFound(this.action.playingScreen)
					&& MissionTable.isForestTileset(PlayingScreen.getLevelId(this.action.playingScreen))
					&& !PlayingScreen.isFinalLevel(this.action.playingScreen)) {
				Settings.markSlot(PlayingScreen.getMapPieceSlot(this.action.playingScreen));
				next = new RewardScreen();
				((RewardScreen) next).startSpin(PlayingScreen.getMapPieceSlot(this.action.playingScreen));
			} else {
				next = new MapScreen();
			}
			SplashScreen.getInstance().finishProgress(100);
			GameUtil.setScreen(next, false);
			next.onShow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
