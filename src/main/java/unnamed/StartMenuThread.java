/*
 * Chooses a RewardScreen spinning to the map-piece slot, after marking that slot in settings, when
 * the treasure was found on a non-final forest-tileset level; otherwise it chooses a MapScreen. It
 * then completes the splash progress and shows the chosen screen, printing any exception.
 */
package unnamed;

final class StartMenuThread extends Thread {
	private StartMenuAction action;
	StartMenuThread(StartMenuAction action) {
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
