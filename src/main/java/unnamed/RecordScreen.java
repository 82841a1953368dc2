/*
 * Shows ten collectible slots arranged around the screen centre, drawn over the map scene, with a
 * bouncing cursor and an optional reward message. Each slot's value comes from
 * Settings.getRoundSlots(): -1 shows the message image and allows sending, 0 shows the question
 * image, and 1..4 shows one of four record images. The constructor loads images, places the
 * cursor, builds the layout and, if every record value has been collected, switches the buttons to
 * the reward action. Key codes move the cursor through navTable or send a message for the current
 * slot, and taps select a slot. updateState drives a blink-then-reveal animation that paintOverlay
 * draws through a growing clip. Package-level static helpers read and change the private state.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class RecordScreen extends TouchScreen {
    private int[] answers;
    /**
     * Slot index that the blink-then-reveal animation targets. It is set only by startAnimation.
     */
    private int selected;
    /**
     * Index into items, navTable and answers that the arrows point at.
     */
    private int cursor = 0;
    /**
     * Cycles 0..4, one step per update, and pushes the cursor arrows outward by that many pixels.
     */
    private int bounce;
    private String message = null;
    private int[][] navTable;
    private boolean showReward = false;
    /**
     * True when no "needread" record exists. In that case initLayout leaves the right button unset
     * instead of calling setupAnswerButton.
     */
    private boolean needRead;
    private TouchScreen parent;
    private JitterSprite[] items;
    private int[] itemX;
    private int[] itemY;
    private Image questionImage;
    private Image messageImage;
    private Image[] recordImages;
    private boolean animating;
    private int animStep;
    private int animTimer;
    /**
     * Class objects cached lazily by setupAnswerButton on first use.
     */
    static Class playingScreenClass;
    static Class rewardScreenClass;

    public final TouchScreen getParent() {
        return this.parent;
    }

    public RecordScreen(boolean bl, TouchScreen touchScreen) {
        this.parent = touchScreen;
        this.message = Settings.getSavedText();
        this.answers = Settings.getRoundSlots();
        this.cursor = 0;
        // Only slots before the last are searched, and the first negative one wins. For
        // {1,-1,-1,...} the cursor lands on 1. If none is negative, the cursor stays at 0.
        int lastSlot = this.answers.length - 1;
        for (int i = 0; i < lastSlot; ++i) {
            if (this.answers[i] >= 0) continue;
            this.cursor = i;
            break;
        }
        this.recordImages = new Image[4];
        try {
            this.questionImage = GameUtil.loadImage("recordscreen/question");
            this.messageImage = GameUtil.loadImage("recordscreen/message");
            for (int i = 0; i < this.recordImages.length; ++i) {
                this.recordImages[i] = GameUtil.loadImage(new StringBuffer().append("recordscreen/").append(i + 1).toString());
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // Map fish are hidden while this screen is up.
        MapScene.getInstance().setShowFish(false);
        this.initLayout();
        // Once all four record values are present, the centre button is removed and the right
        // button switches to ReceiptAction. This replaces whatever initLayout set.
        if (this.allRecorded()) {
            this.showReward = true;
            this.centerButton = null;
            this.rightButton = new MenuButton("Nhận thưởng", new ReceiptAction(this));
        }
    }

    /**
     * The label defaults to the home label. It becomes continue-play when the parent's class is
     * PlayingScreen or a supertype of it, and back when the same holds for RewardScreen. With no
     * parent, the default stays.
     */
    private void setupAnswerButton() {
        Class<?> clazz;
        Object object;
        String label = GameText.homeLabel[0];
        if (this.parent != null) {
            object = this.parent.getClass();
            clazz = playingScreenClass;
            if (clazz == null) {
                clazz = PlayingScreen.class;
                playingScreenClass = clazz;
            }
            if (((Class)object).isAssignableFrom(clazz)) {
                label = GameText.continuePlayLabel[0];
            } else {
                object = this.parent.getClass();
                clazz = rewardScreenClass;
                if (clazz == null) {
                    clazz = RewardScreen.class;
                    rewardScreenClass = clazz;
                }
                if (((Class)object).isAssignableFrom(clazz)) {
                    label = GameText.backLabel[0];
                }
            }
        }
        // Whatever the label, the right button runs ResumeAction5 on this screen.
        object = new ResumeAction5(this);
        this.rightButton = new MenuButton(label, (GameCanvas)object);
    }

    /**
     * True only when every value 1..4 appears at least once among all slots but the last. A value
     * above 4 would overflow the found array. For example, {1,2,0,3,4,...} gives true.
     */
    private boolean allRecorded() {
        int n;
        boolean[] found = new boolean[4];
        for (n = 0; n < this.answers.length - 1; ++n) {
            if (this.answers[n] <= 0) continue;
            found[this.answers[n] - 1] = true;
        }
        // n is reused as an AND accumulator that starts at 1. Any missing value drops it to 0 for
        // good.
        n = 1;
        for (int i = 0; i < found.length; ++i) {
            n &= found[i] ? 1 : 0;
        }
        return n != 0;
    }

    private void initLayout() {
        int n;
        this.needRead = null == Fish.readRecord("needread");
        // neighbour slot per direction: up, right, down, left
        this.navTable = new int[10][4];
        // A -1 entry means there is no neighbour, so that key leaves the cursor alone. For
        // example, from slot 8, up goes to 1, right to 7, down to 9 and left to 6.
        this.navTable[0] = new int[]{-1, -1, 1, -1};
        this.navTable[1] = new int[]{0, 3, 8, 2};
        this.navTable[2] = new int[]{1, 1, 4, -1};
        this.navTable[3] = new int[]{1, -1, 5, 1};
        this.navTable[4] = new int[]{2, 5, 6, -1};
        this.navTable[5] = new int[]{3, -1, 7, 4};
        this.navTable[6] = new int[]{4, 8, 8, -1};
        this.navTable[7] = new int[]{5, -1, 8, 8};
        this.navTable[8] = new int[]{1, 7, 9, 6};
        this.navTable[9] = new int[]{8, -1, -1, -1};
        int centerX = this.screenWidth / 2;
        int centerY = this.screenHeight / 2 - 10;
        // Positions are offsets from the screen centre. On 240x320, centerX=120 and centerY=150, so
        // slot 0 sits at (120,70) and slot 9 at (120,230). itemX, itemY, navTable and answers must
        // all hold at least ten entries.
        this.itemX = new int[]{centerX, centerX, centerX - 40, centerX + 40, centerX - 55, centerX + 55, centerX - 40, centerX + 40, centerX, centerX};
        this.itemY = new int[]{centerY - 80, centerY - 50, centerY - 40, centerY - 40, centerY, centerY, centerY + 40, centerY + 40, centerY + 50, centerY + 80};
        // One sprite per position, so ten in all.
        this.items = new JitterSprite[this.itemX.length];
        for (n = 0; n < this.items.length; ++n) {
            // A value v from 1 to 4 selects recordImages[v - 1]. For example, a value of 3 shows
            // recordscreen/3.
            Image image = this.answers[n] == -1 ? this.messageImage : (this.answers[n] == 0 ? this.questionImage : this.recordImages[this.answers[n] - 1]);
            this.items[n] = new JitterSprite(image, this.itemX[n], this.itemY[n]);
            this.items[n].centerAnchor(3);
        }
        if (!this.needRead) {
            this.setupAnswerButton();
        }
        // The left button is always PrizeAction, whatever needRead or the reward state is.
        this.leftButton = new MenuButton(GameText.aboutLabel[0], new PrizeAction(this));
    }

    /**
     * Key 16 sends, 12 moves up, 15 right, 13 down and 14 left. These follow the navTable columns
     * 0..3.
     */
    public final void onButton(int button) {
        super.onButton(button);
        if (button == 16) {
            // Slots with a value of 0 or more have nothing to send. For a negative slot 4, the tag
            // is "reco4", sent with Settings.getCounter().
            if (this.answers[this.cursor] >= 0) {
                return;
            }
            SmsGateway.sendTypedMessageAlt(new StringBuffer().append("reco").append(this.cursor).toString(), Settings.getCounter());
            return;
        }
        if (button == 14) {
            if (this.navTable[this.cursor][3] >= 0) {
                this.cursor = this.navTable[this.cursor][3];
            }
        } else if (button == 15) {
            if (this.navTable[this.cursor][1] >= 0) {
                this.cursor = this.navTable[this.cursor][1];
            }
        } else if (button == 12) {
            if (this.navTable[this.cursor][0] >= 0) {
                this.cursor = this.navTable[this.cursor][0];
            }
        } else if (button == 13 && this.navTable[this.cursor][2] >= 0) {
            this.cursor = this.navTable[this.cursor][2];
        }
    }

    public final void onPointerPressed(int x, int y) {
        super.onPointerPressed(x, y);
        // Every slot is checked, not just the first hit. Tapping a new slot only moves the cursor.
        // Tapping the current slot sets the key-16 flag in GameUtil.keyPressed instead of calling
        // onButton directly.
        for (int i = 0; i < this.items.length; ++i) {
            // The slots are drawn centred on (getX, getY), so the hit box is centred there too. Its
            // bounds are strict, so the edges miss.
            if (x <= this.items[i].getX() - this.items[i].getWidth() / 2 || x >= this.items[i].getX() + this.items[i].getWidth() / 2 || y <= this.items[i].getY() - this.items[i].getHeight() / 2 || y >= this.items[i].getY() + this.items[i].getHeight() / 2) continue;
            if (this.cursor == i) {
                GameUtil.keyPressed[16] = true;
                continue;
            }
            this.cursor = i;
        }
    }

    protected final void paintContent(Graphics graphics) {
        // The map scene is the backdrop on every frame.
        MapScene.getInstance().paint(graphics);
    }

    protected final void paintOverlay(Graphics graphics) {
        for (int i = 0; i < this.items.length; ++i) {
            // While animTimer is above zero, the selected slot is skipped on odd timer values, so
            // it blinks. At zero it is revealed through the clip below.
            if (this.animating && i == this.selected) {
                if (this.animTimer > 0) {
                    if (this.animTimer % 2 != 0) continue;
                } else {
                    int itemWidth = this.items[i].getWidth();
                    int itemHeight = this.items[i].getHeight();
                    // Afterwards, the clip grows from the item centre (itemX, itemY, where it is
                    // drawn centred) in tenths. With width 40 and animStep 5, the clip is 20 wide.
                    graphics.setClip(this.itemX[i] - itemWidth * this.animStep / 20, this.itemY[i] - itemHeight * this.animStep / 20, itemWidth * this.animStep / 10, itemHeight * this.animStep / 10);
                    this.items[i].paint(graphics);
                    // The clip is reset to the full screen so that later slots and the cursor draw
                    // normally.
                    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                    continue;
                }
            }
            this.items[i].paint(graphics);
        }
        // The cursor arrows and text are hidden until the animation ends.
        if (this.animating) {
            return;
        }
        int cursorX = this.items[this.cursor].getX();
        int cursorY = this.items[this.cursor].getY();
        graphics.setColor(0xFFFF00);
        // Four triangles point at the slot from above, below, left and right, each moved outward
        // by bounce.
        graphics.fillTriangle(cursorX, cursorY - 10 - this.bounce, cursorX - 4, cursorY - 14 - this.bounce, cursorX + 4, cursorY - 14 - this.bounce);
        graphics.fillTriangle(cursorX, cursorY + 10 + this.bounce, cursorX - 5, cursorY + 15 + this.bounce, cursorX + 4, cursorY + 15 + this.bounce);
        graphics.fillTriangle(cursorX - 10 - this.bounce, cursorY, cursorX - 14 - this.bounce, cursorY - 4, cursorX - 14 - this.bounce, cursorY + 4);
        graphics.fillTriangle(cursorX + 10 + this.bounce, cursorY, cursorX + 15 + this.bounce, cursorY - 5, cursorX + 15 + this.bounce, cursorY + 4);
        if (this.showReward) {
            FontHolder.setFont(FontHolder.font);
            // A null message is shown as an empty suffix.
            String string = "";
            if (this.message != null) {
                string = this.message;
            }
            FontHolder.drawWrapped(graphics, new StringBuffer().append("Chúc mừng bạn đã sưu ").append("tập đủ bộ Vật phẩm. ").append("Hãy bấm nút gửi để nhận phần thưởng: ").append(string).toString(), 5, 5, this.screenWidth - 10, 200, 1);
        } else if (this.answers[this.cursor] < 0) {
            // The send hint appears only on slots with a negative value.
            FontHolder.font.drawText(graphics, "Gửi", this.screenWidth / 2, this.screenHeight - 14, 1);
        }
    }

    protected final void updateState() {
        MapScene.getInstance().update();
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i].update();
        }
        // After startAnimation, ten updates count animTimer from 10 to 0. Ten more raise animStep
        // from 0 to 10, where the clip covers the whole item. The next update ends the animation.
        if (this.animating) {
            if (this.animTimer > 0) {
                --this.animTimer;
            } else if (this.animStep < 10) {
                ++this.animStep;
            } else {
                this.animating = false;
            }
        }
        if (this.bounce < 4) {
            ++this.bounce;
        } else {
            this.bounce = 0;
        }
    }

    /**
     * Restarts the blink-then-reveal sequence on the given slot.
     */
    public final void startAnimation(int slot) {
        this.animating = true;
        // With a timer of 10, the slot blinks for ten updates before the reveal begins.
        this.animTimer = 10;
        this.animStep = 0;
        this.selected = slot;
    }

    static void clearShowReward(RecordScreen recordScreen, boolean bl) {
        recordScreen.showReward = false;
    }

    static void rebuildAnswerButton(RecordScreen recordScreen) {
        recordScreen.setupAnswerButton();
    }

    static void setMessage(RecordScreen recordScreen, String message) {
        recordScreen.message = message;
    }

    /**
     * Only the array is replaced. The sprites keep their old images until initLayoutOf rebuilds
     * the layout.
     */
    static void setAnswers(RecordScreen recordScreen, int[] answers) {
        recordScreen.answers = answers;
    }

    static TouchScreen getParentOf(RecordScreen recordScreen) {
        return recordScreen.parent;
    }

    static void initLayoutOf(RecordScreen recordScreen) {
        recordScreen.initLayout();
    }

    static String getMessage(RecordScreen recordScreen) {
        return recordScreen.message;
    }

    /**
     * Returns the screen's own array, so changes made through it affect what initLayout draws.
     */
    static Image[] getRecordImages(RecordScreen recordScreen) {
        return recordScreen.recordImages;
    }

    static boolean isNeedRead(RecordScreen recordScreen) {
        return recordScreen.needRead;
    }

    static void clearNeedRead(RecordScreen recordScreen, boolean bl) {
        recordScreen.needRead = false;
    }
}
