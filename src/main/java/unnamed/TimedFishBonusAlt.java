/*
 * Runs the same state machine as TimedFishBonus and differs only in randomOffset, which uses
 * vertical offsets within -59..59 and a speed of at least twice the offset. Without the repellent,
 * evade sends the fish to state 6, whose last frame fires the listener once before returning to
 * state 0.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

import javax.microedition.lcdui.Image;

public final class TimedFishBonusAlt extends CreatureAgent {
	private GameCanvas listener;
	public final void setListener(GameCanvas listener) {
		this.listener = listener;
	}

	public TimedFishBonusAlt(Image image, int x, int y, int frameCount) {
		super(image, 0, 0, frameCount);
	}

	public final void advance() {
		int x, y;
		switch (this.sequence) {
		case 0:
			// randomBelow(10) == 1 diverts to state 2 with no swim planned; randomBelow(20) == 0
			// also calls chooseStage before planning.
			if (MathUtils.randomBelow(10) == 1) {
				this.reverseTo(2);
				return;
			}
			if (MathUtils.randomBelow(20) == 0) {
				this.chooseStage();
			}
			this.randomOffset(300, 60);
			this.placeAt(this.x, this.y);
			this.setDepth(1);
			this.setHitSize(this.homeWidth, this.homeHeight);
			return;
		case 1:
			x = this.posX;
			y = this.posY;
			if (this.transform == 0) {
				if (x > this.x) {
					this.reverseTo(2);
					return;
				}
			}
			else if (x < this.x) {
				this.reverseTo(2);
				return;
			}
			// On arrival, state 1 returns to 0; state 3 below goes to 5 instead when hunting.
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
		// The listener fires once per pass through this state, at the last frame, and only when
		// one is set.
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
		this.targetY = MathUtils.randomInt() % amplitude;
		this.speedX = MathUtils.randomBelow(maxSpeed);
		// Speed is raised so that half of it covers the vertical offset: targetY -45 with speedX
		// 70 gives 35 < 45, so speedX becomes 90.
		if (this.speedX / 2 < Math.abs(this.targetY)) {
			this.speedX = Math.abs(this.targetY) << 1;
		}
	}

	protected final void evade(Rect zone) {
		// Without the repellent (itemActive[2]) a fish caught in the camera zone attacks (state 6).
		if (!FishTable.itemActive[2]) {
			if (this.sequence != 6) {
				this.setDepth(6);
			}
		} else {
			super.evade(zone);
		}
	}
}
