/*
 * A fish whose advance() runs a state machine on sequence, switched through setDepth and
 * reverseTo. State 0 plans a swim and enters 1. States 1 and 3 swim until stepFraction reports
 * arrival, switching to 2 or 4 if posX has passed x. State 5 waits out timer, and state 6 fires
 * the listener at its last frame and returns to 0. Without the repellent, evade sends the fish to
 * state 6.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

import javax.microedition.lcdui.Image;

public final class TimedFishBonus extends CreatureAgent {
	private GameCanvas listener;
	public final void setListener(GameCanvas listener) {
		this.listener = listener;
	}

	public TimedFishBonus(Image image, int x, int y, int frameCount) {
		super(image, 0, 0, frameCount);
	}

	public final void advance() {
		int x, y;
		switch (this.sequence) {
		case 0:
			// When randomBelow(10) is 1, it goes to state 2 and plans no swim.
			if (MathUtils.randomBelow(10) == 1) {
				this.reverseTo(2);
				return;
			}
			if (MathUtils.randomBelow(20) == 0) {
				this.chooseStage();
			}
			this.randomOffset(300, 100);
			this.placeAt(this.x, this.y);
			this.setDepth(1);
			this.setHitSize(this.homeWidth, this.homeHeight);
			return;
		case 1:
			x = this.posX;
			y = this.posY;
			if (this.transform == 0) {
				// posX past x in the facing direction (greater when transform is 0, less
				// otherwise) sends it to state 2.
				if (x > this.x) {
					this.reverseTo(2);
					return;
				}
			}
			else if (x < this.x) {
				this.reverseTo(2);
				return;
			}
			if (this.stepFraction(x, y, hitWidth, hitHeight)) {
				this.setDepth(0);
			}
			return;
		case 2:
			if (this.frameIndex >= this.frames[this.sequence].length - 1) {
				this.setDepth(0);
			}
			return;
		case 3:
			x = this.posX;
			y = this.posY;
			if (this.transform == 0) {
				if (x > this.x) {
					this.reverseTo(4);
					return;
				}
			}
			else if (x < this.x) {
				this.reverseTo(4);
				return;
			}
			if (this.stepFraction(x, y, hitWidth, hitHeight)) {
				// Arriving while hunting clears the flag and waits in state 5; otherwise it
				// returns to state 0.
				if (this.hunting) {
					this.hunting = false;
					this.setDepth(5);
				}
				else {
					this.setDepth(0);
				}
			}
			return;
		case 4:
			if (this.frameIndex >= this.frames[this.sequence].length - 1) {
				this.setDepth(3);
				System.out.println("chuyen huong tang toc chay nhanh");
			}
			return;
		case 5:
			if (this.timer > 0) {
				this.timer--;
				return;
			}
			this.setDepth(0);
			return;
		case 6:
			if (this.frameIndex >= this.frames[this.sequence].length - 1) {
				if (this.listener != null) {
					this.listener.execute();
				}
				this.setDepth(0);
			}
			return;
		default:
			return;
		}
	}

	protected final void randomOffset(int maxSpeed, int amplitude) {
		// Java's % keeps the sign of randomInt(), so targetY falls in -99..99 for amplitude 100;
		// speedX is 100 plus randomBelow(300).
		this.targetY = MathUtils.randomInt() % amplitude;
		this.speedX = 100 + MathUtils.randomBelow(maxSpeed);
	}

	protected final void evade(Rect zone) {
		// Without the repellent (itemActive[2]) a fish caught in the camera zone attacks (state 6)
		// instead of fleeing. The state is not restarted if it is already 6.
		if (!FishTable.itemActive[2]) {
			if (this.sequence != 6) {
				this.setDepth(6);
			}
		} else {
			super.evade(zone);
		}
	}
}
