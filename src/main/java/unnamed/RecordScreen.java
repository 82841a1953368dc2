package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows ten slots that are moved between with navTable or picked by touch. Once each record kind
 * from 1 to 4 has been collected, it offers a reward button instead.
 */
public class RecordScreen extends TouchScreen {
    private int[] answers;
    private int selected;
    private int cursor = 0;
    private int bounce;
    private String message = null;
    private int[][] navTable;
    private boolean showReward = false;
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
    static Class daClassCache;
    static Class bmClassCache;

    public final TouchScreen getParent() {
        return this.parent;
    }

    public RecordScreen(boolean bl, TouchScreen touchScreen) {
        this.parent = touchScreen;
        this.message = Settings.getSavedText();
        this.answers = Settings.getRoundSlots();
        this.cursor = 0;
        // The cursor starts on the first slot holding a negative value, and the last slot is not
        // scanned. If no slot qualifies, the cursor stays on slot 0.
        int n = this.answers.length - 1;
        for (int i = 0; i < n; ++i) {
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
        MapScene.getInstance().setShowFish(false);
        this.initLayout();
        if (this.allRecorded()) {
            this.showReward = true;
            this.centerButton = null;
            this.rightButton = new MenuButton("Nhận thưởng", new ReceiptAction(this));
        }
    }

    private void setupAnswerButton() {
        Class<?> clazz;
        Object object;
        String string = GameText.homeLabel[0];
        if (this.parent != null) {
            object = this.parent.getClass();
            clazz = daClassCache;
            if (clazz == null) {
                clazz = PlayingScreen.class;
                daClassCache = clazz;
            }
            if (((Class)object).isAssignableFrom(clazz)) {
                string = GameText.continuePlayLabel[0];
            } else {
                object = this.parent.getClass();
                clazz = bmClassCache;
                if (clazz == null) {
                    clazz = RewardScreen.class;
                    bmClassCache = clazz;
                }
                if (((Class)object).isAssignableFrom(clazz)) {
                    string = GameText.backLabel[0];
                }
            }
        }
        object = new ResumeAction5(this);
        this.rightButton = new MenuButton(string, (GameCanvas)object);
    }

    /**
     * True only when every value 1..4 appears at least once among all slots but the last. A value
     * above 4 would overflow blArray. For example, {1,2,0,3,4,...} gives true.
     */
    private boolean allRecorded() {
        int n;
        boolean[] blArray = new boolean[4];
        for (n = 0; n < this.answers.length - 1; ++n) {
            if (this.answers[n] <= 0) continue;
            blArray[this.answers[n] - 1] = true;
        }
        n = 1;
        for (int i = 0; i < blArray.length; ++i) {
            n &= blArray[i] ? 1 : 0;
        }
        return n != 0;
    }

    private void initLayout() {
        int n;
        // needRead is true when there is no "needread" record, and then no right button is set up
        // here.
        this.needRead = (byte[])null == Fish.readRecord("needread");
        // neighbour slot per direction: up, right, down, left
        this.navTable = new int[10][4];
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
        int n2 = this.screenWidth / 2;
        int n3 = this.screenHeight / 2 - 10;
        // Positions are offsets from the screen centre. On 240x320, n2=120 and n3=150, so slot 0
        // sits at (120,70) and slot 9 at (120,230). itemX, itemY, navTable and answers must all
        // hold at least ten entries.
        this.itemX = new int[]{n2, n2, n2 - 40, n2 + 40, n2 - 55, n2 + 55, n2 - 40, n2 + 40, n2, n2};
        this.itemY = new int[]{n3 - 80, n3 - 50, n3 - 40, n3 - 40, n3, n3, n3 + 40, n3 + 40, n3 + 50, n3 + 80};
        this.items = new JitterSprite[this.itemX.length];
        for (n = 0; n < this.items.length; ++n) {
            // A value of -1 shows the message image and 0 shows the question image. A value n from
            // 1 to 4 shows recordImages[n-1].
            Image image = this.answers[n] == -1 ? this.messageImage : (this.answers[n] == 0 ? this.questionImage : this.recordImages[this.answers[n] - 1]);
            this.items[n] = new JitterSprite(image, this.itemX[n], this.itemY[n]);
            this.items[n].resetFrame(3);
        }
        if (!this.needRead) {
            this.setupAnswerButton();
        }
        this.leftButton = new MenuButton(GameText.aboutLabel[0], new PrizeAction(this));
    }

    public final void onButton(int n) {
        super.onButton(n);
        // Code 16 sends only from a slot holding a negative value. The message key is "reco"
        // followed by the slot index.
        if (n == 16) {
            if (this.answers[this.cursor] >= 0) {
                return;
            }
            SmsGateway.sendTypedMessageAlt(new StringBuffer().append("reco").append(this.cursor).toString(), Settings.getCounter());
            return;
        }
        // Codes map to navTable columns: 14 is left, 15 is right, 12 is up and 13 is down.
        if (n == 14) {
            if (this.navTable[this.cursor][3] >= 0) {
                this.cursor = this.navTable[this.cursor][3];
            }
        } else if (n == 15) {
            if (this.navTable[this.cursor][1] >= 0) {
                this.cursor = this.navTable[this.cursor][1];
            }
        } else if (n == 12) {
            if (this.navTable[this.cursor][0] >= 0) {
                this.cursor = this.navTable[this.cursor][0];
            }
        } else if (n == 13 && this.navTable[this.cursor][2] >= 0) {
            this.cursor = this.navTable[this.cursor][2];
        }
    }

    public final void onPointerPressed(int n, int n2) {
        super.onPointerPressed(n, n2);
        for (int i = 0; i < this.items.length; ++i) {
            // The slots are drawn centred on (getX, getY), so the hit box is centred there too. Its
            // bounds are strict, so the edges miss.
            if (n <= this.items[i].getX() - this.items[i].getWidth() / 2 || n >= this.items[i].getX() + this.items[i].getWidth() / 2 || n2 <= this.items[i].getY() - this.items[i].getHeight() / 2 || n2 >= this.items[i].getY() + this.items[i].getHeight() / 2) continue;
            // A tap on the slot already under the cursor raises key 16 and acts like the send key.
            // A tap on any other slot only moves the cursor. When items overlap, the last one hit
            // wins.
            if (this.cursor == i) {
                GameUtil.keyPressed[16] = true;
                continue;
            }
            this.cursor = i;
        }
    }

    protected final void paintContent(Graphics graphics) {
        MapScene.getInstance().paint(graphics);
    }

    protected final void paintOverlay(Graphics graphics) {
        int n;
        int n2;
        for (n2 = 0; n2 < this.items.length; ++n2) {
            if (this.animating && n2 == this.selected) {
                // While animTimer runs, the selected item is drawn only on even ticks, so it
                // blinks.
                if (this.animTimer > 0) {
                    if (this.animTimer % 2 != 0) continue;
                } else {
                    n = this.items[n2].getWidth();
                    int n3 = this.items[n2].getHeight();
                    // Afterwards, the clip grows from the item centre (itemX, itemY, where it is
                    // drawn centred) in tenths. With width 40 and animStep 5, the clip is 20 wide.
                    graphics.setClip(this.itemX[n2] - n * this.animStep / 20, this.itemY[n2] - n3 * this.animStep / 20, n * this.animStep / 10, n3 * this.animStep / 10);
                    this.items[n2].paint(graphics);
                    // Resetting the clip to the full screen keeps later items and arrows from
                    // being cut off.
                    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                    continue;
                }
            }
            this.items[n2].paint(graphics);
        }
        // The cursor arrows and text are hidden until the animation ends.
        if (this.animating) {
            return;
        }
        n2 = this.items[this.cursor].getX();
        n = this.items[this.cursor].getY();
        int n4 = n2;
        Graphics graphics2 = graphics;
        RecordScreen screen = this;
        // Four triangles point at the cursor from above, below, left and right, pushed out by
        // bounce (0..4 px).
        graphics2.setColor(0xFFFF00);
        graphics2.fillTriangle(n4, n - 10 - screen.bounce, n4 - 4, n - 14 - screen.bounce, n4 + 4, n - 14 - screen.bounce);
        graphics2.fillTriangle(n4, n + 10 + screen.bounce, n4 - 5, n + 15 + screen.bounce, n4 + 4, n + 15 + screen.bounce);
        graphics2.fillTriangle(n4 - 10 - screen.bounce, n, n4 - 14 - screen.bounce, n - 4, n4 - 14 - screen.bounce, n + 4);
        graphics2.fillTriangle(n4 + 10 + screen.bounce, n, n4 + 15 + screen.bounce, n - 5, n4 + 15 + screen.bounce, n + 4);
        if (this.showReward) {
            FontHolder.setFont(FontHolder.font);
            String string = "";
            if (this.message != null) {
                string = this.message;
            }
            FontHolder.drawWrapped(graphics, new StringBuffer().append("Chúc mừng bạn đã sưu ").append("tập đủ bộ Vật phẩm. ").append("Hãy bấm nút gửi để nhận phần thưởng: ").append(string).toString(), 5, 5, this.screenWidth - 10, 200, 1);
        } else if (this.answers[this.cursor] < 0) {
            FontHolder.font.drawText(graphics, "Gửi", this.screenWidth / 2, this.screenHeight - 14, 1);
        }
    }

    protected final void updateState() {
        MapScene.getInstance().update();
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i].update();
        }
        // The animation is 10 ticks of blinking, then 10 steps of growth, then it stops.
        if (this.animating) {
            if (this.animTimer > 0) {
                --this.animTimer;
            } else if (this.animStep < 10) {
                ++this.animStep;
            } else {
                this.animating = false;
            }
        }
        // bounce cycles 0,1,2,3,4,0 to make the arrows pulse.
        if (this.bounce < 4) {
            ++this.bounce;
        } else {
            this.bounce = 0;
        }
    }

    /**
     * Restarts the blink-then-reveal sequence on slot n.
     */
    public final void startAnimation(int n) {
        this.animating = true;
        this.animTimer = 10;
        this.animStep = 0;
        this.selected = n;
    }

    /**
     * The bl argument is ignored, and showReward always becomes false.
     */
    static void clearShowReward(RecordScreen recordScreen, boolean bl) {
        recordScreen.showReward = false;
    }

    static void rebuildAnswerButton(RecordScreen recordScreen) {
        recordScreen.setupAnswerButton();
    }

    static void setMessage(RecordScreen recordScreen, String string) {
        recordScreen.message = string;
    }

    static void setAnswers(RecordScreen recordScreen, int[] nArray) {
        recordScreen.answers = nArray;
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

    static Image[] getRecordImages(RecordScreen recordScreen) {
        return recordScreen.recordImages;
    }

    static boolean isNeedRead(RecordScreen recordScreen) {
        return recordScreen.needRead;
    }

    /**
     * The bl argument is ignored, and needRead always becomes false.
     */
    static void clearNeedRead(RecordScreen recordScreen, boolean bl) {
        recordScreen.needRead = false;
    }
}
