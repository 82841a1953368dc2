/*
 * Drives one swimming creature through a state machine keyed by sequence: idle wandering, turning,
 * fleeing from alert zones, hiding inside a map tile and resting there. advance chooses the next
 * step for the current state. evade is entered from attachTo, attachToCentered or a CreatureGroup
 * and picks either a hiding tile or an escape point. placeAt then turns the offsets speedX and
 * targetY into an absolute goal posX/posY. stepFraction moves toward that goal at a rate given in
 * tenths of a pixel, and getX wraps x into bounds.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class CreatureAgent extends AnimatedSprite2 {

    /**
     * Stage is a depth layer from 0 to 2 that is compared with tile slots; a creature counts as
     * hidden in a tile only when its stage exceeds that tile's slot.
     */
    private int stage;
    /**
     * These are the current step rates in tenths of a pixel per call, handed to stepFraction;
     * setHitSize swaps in the home rates while wandering or the flee rates while fleeing.
     */
    protected int hitWidth = 5;
    protected int hitHeight = 10;
    protected int homeWidth = 10;
    protected int homeHeight = 5;
    private int fleeWidth = 40;
    private int fleeHeight = 30;
    /**
     * These are offsets from an anchor point: targetY vertically and speedX horizontally, with
     * speedX signed against the facing; placeAt turns them into posX/posY.
     */
    protected int targetY;
    protected int speedX;
    /**
     * This is the absolute goal that cases 1 and 3 steer toward.
     */
    protected int posX;
    protected int posY;
    /**
     * These hold the tenths carried over between stepFraction calls and are reset on arrival.
     */
    private int accX = 0;
    private int accY = 0;
    /**
     * This is the world rectangle, the full screen width by the screen height less a 20-pixel
     * strip, and it is used for wrapping, clamping and group alerts.
     */
    private Rect bounds = new Rect(0, 0, FishTable.screenWidth,
            FishTable.screenHeight - 20);
    private int price = 10;
    private int size = 0;
    private boolean attached;
    protected CreatureGroup group;
    private int fishId = 0;
    /**
     * With canHunt set, evade tries to hide in a tile most of the time instead of one time in
     * twenty.
     */
    private boolean canHunt;
    /**
     * This is set when evade aims at a tile; when that flight arrives, case 3 hands over to the
     * resting case 5 for timer calls.
     */
    protected boolean hunting;
    protected int timer;

    public CreatureAgent(Image spriteSheet, int x, int y, int frameCount) {
        super(spriteSheet, x, y, frameCount);
        this.setHomeSize(this.homeWidth, this.homeHeight);
    }

    @Override
    public void advance() {
        int goalX;
        int goalY;
        // Each case handles one phase, and setDepth and reverseTo receive the number of the case
        // to run next.
        switch (this.sequence) {
            case 0:
                // Idle uses two separate draws: one time in ten the creature turns around;
                // otherwise there is a one-in-ten chance to re-pick the stage. It then gets a
                // random goal and starts wandering at the home rate.
                if (MathUtils.randomBelow(10) == 1) {
                    this.reverseTo(2);
                    return;
                } else if (MathUtils.randomBelow(10) == 0) {
                    this.chooseStage();
                }
                this.randomOffset(200, 70);
                this.placeAt(this.x, this.y);
                setDepth(1);
                this.setHitSize(this.homeWidth, this.homeHeight);
                return;
            case 1:
                goalX = this.posX;
                goalY = this.posY;
                // The goal lies behind the creature when it faces transform 0 and the goal is to
                // its right, or faces the other way and the goal is to its left; it then turns
                // first through case 2 instead of swimming backwards.
                if (this.transform == 0) {
                    if (goalX > this.x) {
                        this.reverseTo(2);
                        return;
                    }
                } else if (goalX < this.x) {
                    this.reverseTo(2);
                    return;
                }
                if (this.stepFraction(goalX, goalY, this.hitWidth, this.hitHeight)) {
                    setDepth(0);
                    return;
                }
                return;
            case 2:
                // Turning waits for the last frame of the current animation before going back to
                // idle.
                if (frameIndex >= frames[sequence].length - 1) {
                    setDepth(0);
                    return;
                }
                return;
            case 3:
                goalX = this.posX;
                goalY = this.posY;
                // This is the same behind-check for a flight, turning through case 4, which
                // resumes case 3.
                if (this.transform == 0) {
                    if (goalX > this.x) {
                        this.reverseTo(4);
                        return;
                    }
                } else if (goalX < this.x) {
                    this.reverseTo(4);
                    return;
                }
                if (this.stepFraction(goalX, goalY, this.hitWidth, this.hitHeight)) {
                    // A flight that ended at a hiding tile rests in case 5; any other flight
                    // returns to idle.
                    if (this.hunting) {
                        this.hunting = false;
                        setDepth(5);
                        return;
                    }
                    setDepth(0);
                    return;
                }
                return;
            case 4:
                if (frameIndex >= frames[sequence].length - 1) {
                    setDepth(3);
                    return;
                }
                return;
            case 5:
                // Resting stays put for timer more calls, as set by evade, then returns to idle.
                if (this.timer > 0) {
                    this.timer--;
                    return;
                }
                setDepth(0);
                return;
            default:
                return;
        }
    }

    /**
     * A new stage from 0..2 is picked only when the creature overlaps none of the map tiles.
     * Inside a tile, or with a null table, the stage is kept.
     */
    protected final void chooseStage() {
        // The wrapped x is tested together with the unwrapped y.
        int x = this.getX();
        MapTile[] tiles = FishTable.tiles;
        if (tiles == null) {
            return;
        }
        Rect rect = new Rect(x, this.y, this.width, this.height);
        int i = 0;
        // The loop stops at the first overlapping tile, so i reaches tileCount only when none
        // overlaps.
        while (i < FishTable.tileCount && !rect.intersects(tiles[i].getX(), tiles[i].getY(), tiles[i].getWidth(), tiles[i].getHeight())) {
            i++;
        }
        if (i >= FishTable.tileCount) {
            this.stage = MathUtils.randomBelow(3);
        }
    }

    /**
     * Reports whether the creature sits in a tile it outranks; attachTo and attachToCentered do
     * not make it flee in that case.
     */
    public final boolean overlapsPrey() {
        MapTile[] tiles = FishTable.tiles;
        if (tiles == null) {
            return false;
        }
        // The test point is the horizontal centre, a quarter of the height down. Only slot 0 or 1
        // tiles count, and only with a higher stage: stage 0 never matches, stage 1 matches slot-0
        // tiles and stage 2 matches both. The point must lie strictly inside.
        int centerX = this.getX() + (this.width >> 1);
        int centerY = this.getY() + (this.height >> 2);
        for (int i = 0; i < FishTable.tileCount; i++) {
            if (tiles[i].slot < 2 && this.stage > tiles[i].slot
                    && centerX > tiles[i].getX() && centerX < tiles[i].getX() + tiles[i].getWidth()
                    && centerY > tiles[i].getY() && centerY < tiles[i].getY() + tiles[i].getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the creature flee the first zone its body intersects, then alerts its group with a
     * rectangle of half-extents stageX/stageY around it, passed through FishTable.subtractRect
     * with bounds. Fleeing creatures (3, 4) and a null zone array do nothing.
     */
    public final void attachTo(Rect[] zones) {
        if (this.sequence == 3 || this.sequence == 4) {
            return;
        }
        int pos = this.getX();
        if (zones == null) {
            return;
        }
        for (int i = 0; i < zones.length; i++) {
            if (zones[i].intersects(pos, this.y, this.width, this.height) && !this.overlapsPrey()) {
                this.evade(zones[i]);
                if (this.group != null) {
                    this.group.updateCreatures(FishTable.subtractRect(new Rect(pos - this.group.getStageX(), this.y - this.group.getStageY(),
                            this.group.getStageX() * 2, this.group.getStageY() * 2), this.bounds));
                }
                break;
            }
        }
    }

    /**
     * Like attachTo, but it triggers only when the body centre lies in a zone, and it alerts the
     * group before evading. Because evade returns at once in sequence 3 or 4, a group alert that
     * has already started this creature's flight makes the later call do nothing.
     */
    public final void attachToCentered(Rect[] zones) {
        if (this.sequence == 3 || this.sequence == 4) {
            return;
        }
        int pos = this.getX();
        if (zones == null) {
            return;
        }
        for (int i = 0; i < zones.length; i++) {
            if (zones[i].contains(pos + this.width / 2, this.y + this.height / 2) && !this.overlapsPrey()) {
                if (this.group != null) {
                    this.group.updateCreatures(FishTable.subtractRect(new Rect(pos - this.group.getStageX(), this.y - this.group.getStageY(),
                            this.group.getStageX() * 2, this.group.getStageY() * 2), this.bounds));
                }
                this.evade(zones[i]);
                break;
            }
        }
    }

    /**
     * Starts a flight from zone, either toward the nearest tile taller than the creature or
     * straight out of the zone, then sets the goal and the flee rate. A null tile table aborts
     * without any flight.
     */
    protected void evade(Rect zone) {
        if (this.sequence == 3 || this.sequence == 4) {
            return;
        }
        int pos = this.getX();
        boolean hunted = false;
        // With canHunt, hiding is tried unless a one-in-ten draw hits, with a fallback
        // one-in-twenty draw; without canHunt, only the one-in-twenty draw applies. Hiding is
        // never tried while resting in case 5.
        if ((this.canHunt && MathUtils.randomBelow(10) != 1 || MathUtils.randomBelow(20) == 0) && this.sequence != 5) {
            MapTile[] tiles = FishTable.tiles;
            if (tiles == null) {
                return;
            }
            Rect body = new Rect(pos, this.y, this.width, this.height);
            MapTile nearest = null;
            int i;
            // look for the closest taller tile to hide in, unless already inside one
            for (i = 0; i < FishTable.tileCount; i++) {
                if (tiles[i].getHeight() > this.height && tiles[i].slot < 2) {
                    if (body.intersects(tiles[i].getX(), tiles[i].getY(), tiles[i].getWidth(), tiles[i].getHeight())) {
                        break;
                    }
                    if (nearest == null) {
                        nearest = tiles[i];
                    } else if (Math.abs(this.y - tiles[i].getY()) < Math.abs(this.y - nearest.getY())) {
                        nearest = tiles[i];
                    }
                }
            }
            if (i >= FishTable.tileCount && nearest != null) {
                hunted = true;
                // The new stage always exceeds the tile's slot (1 or 2 for slot 0, and 2 for slot
                // 1), so overlapsPrey holds once the creature is inside.
                this.stage = nearest.slot == 0 ? 1 + MathUtils.randomBelow(2) : 2;
                // This is the horizontal gap from the creature's centre to the tile's left edge,
                // both reduced modulo the world width. For a gap of 30 and a tile 20 wide, speedX is
                // 32..49, which carries the creature past the edge into the tile.
                int distX = nearest.getX() % FishTable.screenWidth - (pos % FishTable.screenWidth + this.width / 2);
                this.speedX = Math.abs(distX) + 2 + MathUtils.randomBelow(nearest.getWidth() - 2);
                // placeAt subtracts speedX for transform 0 and adds it otherwise, so these sign
                // flips put the goal toward the tile. For a tile to the right with transform 0,
                // speedX becomes negative and posX becomes x + |speedX|.
                if (distX >= 0) {
                    if (this.transform == 0) {
                        this.speedX = -this.speedX;
                    }
                } else if (this.transform == 2) {
                    this.speedX = -this.speedX;
                }
                int preyY = nearest.getY() + this.height / 2 + 2;
                int spanY = nearest.getHeight() - this.height;
                // targetY is made relative because placeAt adds the anchor y back. The goal lands
                // at least height/2 + 2 below the tile top, plus a random part of the tile's spare
                // height.
                this.targetY = preyY + MathUtils.randomBelow(spanY) - this.y;
                this.hunting = true;
                this.timer = 10 + MathUtils.randomBelow(10);
            }
        }
        if (!hunted) {
            // The creature flees past the zone edge nearer to it. Example: zone x=100, width 60,
            // pos 150: 50 > 10, so escapeGap is 10 and speedX is 60 plus a random part. For
            // transform 0 it is negated, so the goal lands right of 160.
            if (pos - zone.x > zone.x + zone.width - pos) {
                int escapeGap = Math.abs(zone.x + zone.width - pos);
                this.speedX = 50 + escapeGap + MathUtils.randomBelow(100);
                if (this.transform == 0) {
                    this.speedX = -this.speedX;
                }
            } else {
                int escapeGap = Math.abs(zone.x - pos);
                // Leftward escapes start from 80 instead of 50.
                this.speedX = 80 + escapeGap + MathUtils.randomBelow(100);
                if (this.transform == 2) {
                    this.speedX = -this.speedX;
                }
            }
            // Vertically the rule is the same: in the lower half the goal goes below the zone's
            // bottom edge, otherwise above its top edge, each by an extra random amount.
            if (this.y - zone.y > zone.y + zone.height - this.y) {
                this.targetY = Math.abs(this.y - (zone.y + zone.height)) + MathUtils.randomBelow(100);
            } else {
                this.targetY = -Math.abs(this.y - zone.y) - MathUtils.randomBelow(100);
            }
        }
        // Both paths end here: the goal is fixed from the current position, case 3 begins, and the
        // flee step rate applies.
        this.placeAt(this.x, this.y);
        setDepth(3);
        this.setHitSize(this.fleeWidth, this.fleeHeight);
    }

    // steps are given in tenths of a pixel; the remainder carries over to the next call
    public final boolean stepFraction(int targetX, int targetY, int stepX, int stepY) {
        // Example: with stepX 5, the first call moves 0 px (acc 5) and the second moves 1 px (acc
        // 10, remainder 0). Using & instead of && makes both axes step on every call.
        this.accX += stepX;
        this.accY += stepY;
        boolean reached = this.approachX(targetX, this.accX / 10) & this.approachY(targetY, this.accY / 10);
        this.accX %= 10;
        this.accY %= 10;
        // Clearing the remainders on arrival makes the next journey start from zero.
        if (reached) {
            this.accY = 0;
            this.accX = 0;
        }
        return reached;
    }

    /**
     * This turns the speedX and targetY offsets into an absolute target. posY is clamped into
     * [marginY, bottom of bounds − marginY], and the band grows by stageY when the
     * creature is attached to a group.
     */
    protected final void placeAt(int anchorX, int anchorY) {
        this.posY = anchorY + this.targetY;
        int marginY = this.height;
        int marginX = this.width;
        // An attached creature's margins widen by the group's half-extents.
        if (this.attached && this.group != null) {
            marginY += this.group.getStageY();
            marginX += this.group.getStageX();
        }
        if (this.posY < marginY) {
            this.posY = marginY;
        } else if (this.posY > this.bounds.y + this.bounds.height - marginY) {
            this.posY = this.bounds.y + this.bounds.height - marginY;
        }
        // With transform 0 the goal lies speedX to the left of the anchor, otherwise to the right.
        if (this.transform == 0) {
            this.posX = anchorX - this.speedX;
            if (this.posX < 0x80000000) {
                this.posX = anchorX + this.speedX;
            }
        } else {
            this.posX = anchorX + this.speedX;
            if (this.posX > 0x7FFFFFFF - marginX) {
                this.posX = anchorX - this.speedX;
            }
        }
        // The group's target mirrors this goal.
        if (this.attached && this.group != null) {
            this.group.setTargetX(this.posX);
            this.group.setTargetY(this.posY);
        }
    }

    protected final void reverseTo(int newSequence) {
        // Facing flips between 0 and 2, and any non-zero value becomes 0.
        if (this.transform == 0) {
            this.transform = 2;
        } else {
            this.transform = 0;
        }
        setDepth(newSequence);
    }

    protected void randomOffset(int maxSpeed, int maxY) {
        // targetY is a remainder by maxY, so its magnitude stays below maxY and its sign follows
        // the random value.
        this.targetY = MathUtils.randomInt() % maxY;
        this.speedX = MathUtils.randomBelow(maxSpeed);
    }

    // x wrapped into the horizontal range of the bounds
    public final int getX() {
        // Java's % keeps the dividend's sign, so to the left of bounds the negative remainder is
        // added to the right edge. With bounds x 0 and width 240, x=-10 gives 230 and x=250 gives
        // 10.
        if (this.x < this.bounds.x) {
            return this.bounds.x + this.bounds.width + (this.x - this.bounds.x) % this.bounds.width;
        }
        return this.bounds.x + (this.x - this.bounds.x) % this.bounds.width;
    }

    public final int getStage() {
        return this.stage;
    }

    public final void setHitSize(int w, int h) {
        this.hitWidth = w;
        this.hitHeight = h;
    }

    public final void setHomeSize(int w, int h) {
        this.homeWidth = w;
        this.homeHeight = h;
    }

    public final void setFleeSize(int w, int h) {
        this.fleeWidth = w;
        this.fleeHeight = h;
    }

    public final void resetX(int value) {
        this.posX = 0;
    }

    public final void resetY(int value) {
        this.posY = 0;
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    public final void setBounds(Rect rect) {
        this.bounds = rect;
    }

    public final int getPrice() {
        return this.price;
    }

    public final void setPrice(int value) {
        this.price = value;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setSize(int value) {
        this.size = value;
    }

    public final void setAttached(boolean value) {
        this.attached = value;
    }

    public final void setGroup(CreatureGroup group) {
        this.group = group;
    }

    public final int getFishId() {
        return this.fishId;
    }

    public final void setFishId(int value) {
        this.fishId = value;
    }

    public final void setCanHunt(boolean value) {
        this.canHunt = value;
    }
}
