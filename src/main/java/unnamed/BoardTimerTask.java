/*
 * Steps a board's index on each execute; once it reaches the board's count, sets a fresh random
 * timer and moves the first three fishes to the board's base Y, keeping their X.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class BoardTimerTask extends GameCanvas {
	private Arrow board;
	BoardTimerTask(Arrow board) {
		this.board = board;
	}

	public final void execute() {
		Arrow.setIndex(this.board, Arrow.getIndex(this.board) + 1);
		if (Arrow.getCount(this.board) <= Arrow.getIndex(this.board)) {
			Arrow.setTimer(this.board, MathUtils.randomBelow(30) + 20);
			for (int i = 0; i < 3; i++) {
				Arrow.getFishes(this.board)[i].setPosition(
						Arrow.getFishes(this.board)[i].getPosX(), Arrow.getBaseY(this.board),
						Arrow.getBaseY(this.board));
			}
		}
	}
}
