package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A school member. It does not pick its own idle targets: it swims to a spot within stageX and
 * stageY of the target the school's leader published through the group's stage width and height.
 * Turning, fleeing and waiting work as for any creature.
 */
public final class FollowerFish extends CreatureAgent {

    public FollowerFish(Image spriteSheet, int frameW, int frameH, int frameCount) {
        super(spriteSheet, 0, 0, frameCount);
    }

    public final void advance() {
        // Until the leader has published a target (its posY is never 0 once placed), the
        // follower wanders like a lone creature.
        if (this.sequence != 0 || this.group == null || this.group.getTargetY() == 0) {
            super.advance();
            return;
        }
        if (MathUtils.randomBelow(10) == 0) {
            this.chooseStage();
        }
        this.posX = this.group.getTargetX() + MathUtils.randomBelow(this.group.getStageX() * 2 + 1)
                - this.group.getStageX();
        this.posY = this.group.getTargetY() + MathUtils.randomBelow(this.group.getStageY() * 2 + 1)
                - this.group.getStageY();
        // Sequence 1 swims to (posX, posY), turning first when the spot is behind.
        setDepth(1);
        this.setHitSize(this.homeWidth, this.homeHeight);
    }
}
