package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Counts the group's popped bubbles. Once all of them have popped, it sets a wait of 20 to 49
 * ticks, after which the group starts a new rise.
 */
final class FishGroupListener extends GameCanvas {
	private FishGroup group;

	FishGroupListener(FishGroup group) {
		this.group = group;
	}

	public final void execute() {
		FishGroup.setIndex(this.group, FishGroup.getIndex(this.group) + 1);
		if (FishGroup.getCount(this.group) <= FishGroup.getIndex(this.group)) {
			FishGroup.setTimer(this.group, MathUtils.randomBelow(30) + 20);
		}
	}
}
