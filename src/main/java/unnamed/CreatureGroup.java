/*
 * Holds an array of CreatureAgent and spreads an alarm among them. A fleeing member passes alert
 * zones to updateCreatures, and every member touching one flees as well. The stage and target
 * fields are plain values the agents read and write.
 */
package unnamed;

/**
 * Coordinates a set of creatures. stageX and stageY are the half-extents of the area that alerts
 * the group; targetX and targetY receive an attached creature's target.
 */
public final class CreatureGroup {

    private CreatureAgent[] creatures;
    private int stageX;
    private int stageY;
    private int targetX;
    private int targetY;

    /**
     * Does nothing until setCreatures supplies an array; after that, zones must be non-null.
     */
    public final void updateCreatures(Rect[] zones) {
        if (this.creatures == null) {
            return;
        }
        for (int i = 0; i < this.creatures.length; i++) {
            int x = this.creatures[i].getX();
            Rect rect = new Rect(x, this.creatures[i].getY(), this.creatures[i].getWidth(), this.creatures[i].getHeight());
            // Members already fleeing (sequence 3 or 4) are skipped, and each other member reacts
            // only to the first zone its wrapped-x body touches.
            if (this.creatures[i].sequence != 3 && this.creatures[i].sequence != 4) {
                for (int j = 0; j < zones.length; j++) {
                    if (zones[j].intersects(rect.x, rect.y, rect.width, rect.height)) {
                        this.creatures[i].evade(zones[j]);
                        break;
                    }
                }
            }
        }
    }

    public final void setCreatures(CreatureAgent[] creatures) {
        this.creatures = creatures;
    }

    public final int getTargetX() {
        return this.targetX;
    }

    public final void setTargetX(int value) {
        this.targetX = value;
    }

    public final int getTargetY() {
        return this.targetY;
    }

    public final void setTargetY(int value) {
        this.targetY = value;
    }

    public final int getStageX() {
        return this.stageX;
    }

    public final void setStageX(int value) {
        this.stageX = value;
    }

    public final int getStageY() {
        return this.stageY;
    }

    public final void setStageY(int value) {
        this.stageY = value;
    }
}
