package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The main menu, one shared instance (MenuScreen is the same screen). Mode 0 is the entry list,
 * mode 1 the about page and mode 2 the "play again from the start?" question; the back key of the
 * pages is GameStartAction, which sets mode 0 again.
 */
public final class GameState extends TouchScreen {

    private static final int CONTINUE = 0;
    private static final int NEW_GAME = 1;
    private static final int HELP = 2;
    private static final int ABOUT = 3;
    private static final int SEND_GAME = 4;
    private static final int EXIT = 5;
    private static final int YES = 6;
    private static final int NO = 7;

    /**
     * "Continue" is listed only while a game is in progress (record "10").
     */
    private static final int[] PROGRESS_ENTRIES = {CONTINUE, NEW_GAME, HELP, ABOUT, SEND_GAME, EXIT};
    private static final int[] FIRST_ENTRIES = {NEW_GAME, HELP, ABOUT, SEND_GAME, EXIT};
    private static final int[] REPLAY_ENTRIES = {YES, NO};
    private static final int[] NO_ENTRIES = {};

    private static GameState instance;

    private int mode;
    private int[] menuEntries = FIRST_ENTRIES;
    private int[] entries = NO_ENTRIES;
    private int selected;
    private MenuButton exitButton;
    private MenuButton backButton;
    /**
     * The about page scrolls when it is taller than the screen; pageHeight is measured as it is
     * painted.
     */
    private int scrollOffset;
    private int pageHeight;

    private GameState() {
        this.exitButton = new MenuButton(GameText.exitLabel[0], new ShowDialogAction());
        this.backButton = new MenuButton(GameText.backLabel[0], new GameStartAction(this));
        // The hub's left soft key leads back here.
        GameUtil.defaultLeftButton = new MenuButton(GameText.menuLabel[0], new GameStartAction(this));
        MapScene.getInstance().setShowFish(true);
    }

    /**
     * Each call reads again whether a game is in progress, so "continue" appears once one is.
     */
    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        instance.menuEntries = Settings.isSlot10Empty() ? FIRST_ENTRIES : PROGRESS_ENTRIES;
        return instance;
    }

    static void setMode(GameState gameState, int mode) {
        gameState.mode = mode;
    }

    public final void onShow() {
        BackgroundMusic.getInstance().stop();
        BackgroundMusic.getInstance().play("room", -1);
        BackgroundMusic.getInstance().register();
    }

    private static String labelOf(int entry) {
        switch (entry) {
            case CONTINUE:
                return GameText.continueLabel[0];
            case NEW_GAME:
                return GameText.newGameLabel[0];
            case HELP:
                return GameText.helpLabel[0];
            case ABOUT:
                return GameText.aboutLabel[0];
            case SEND_GAME:
                return GameText.sendGameLabel[0];
            case EXIT:
                return GameText.exitLabel[0];
            case YES:
                return GameText.okLabel[0];
            default:
                return GameText.noLabel[0];
        }
    }

    /**
     * Every start goes through the splash: its loader thread builds the hub and replaces it.
     */
    private void select(int entry) {
        switch (entry) {
            case CONTINUE:
                SplashScreen.getInstance().reset();
                GameUtil.setScreen(SplashScreen.getInstance(), false);
                new LaunchThread(this).start();
                break;
            case NEW_GAME:
                if (Settings.isSlot12Empty()) {
                    GameUtil.runCommand(new StartupHandler(this));
                } else if (!Settings.isSlot10Empty()) {
                    this.mode = 2;
                } else {
                    startNewGame();
                }
                break;
            case HELP:
                GameUtil.showDialog(GameText.helpLabel[0], helpText(), GameText.backLabel[0], new HideAction(this), 1);
                break;
            case ABOUT:
                this.scrollOffset = 0;
                this.mode = 1;
                break;
            case SEND_GAME:
                TextBox box = new TextBox(GameText.receiverNumberPrompt[0], "", 20, TextField.PHONENUMBER);
                box.addCommand(new Command("Gui", Command.OK, 1));
                box.addCommand(new Command(GameText.backLabel[0], Command.BACK, 2));
                box.setCommandListener(new TextBoxCommandListener(this, box));
                FishPhoto2MIDlet.display.setCurrent(box);
                break;
            case EXIT:
                this.exitButton.action.execute();
                break;
            case YES:
                // Records "11", "12" and "20" survive the reset; WarmupThread writes "10" again.
                Settings.resetAllData();
                this.mode = 0;
                startNewGame();
                break;
            default:
                this.mode = 0;
                break;
        }
    }

    private void startNewGame() {
        SplashScreen.getInstance().reset();
        GameUtil.setScreen(SplashScreen.getInstance(), false);
        new WarmupThread(this).start();
    }

    /**
     * The help page lists the items and what each one does.
     */
    private static String helpText() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < GameText.itemNames.length; i++) {
            if (i > 0) {
                text.append('@');
            }
            text.append(GameText.itemNames[i]).append(":@").append(GameText.itemDescriptions[i]);
        }
        return text.toString();
    }

    /**
     * Keys 12 and 13 move within the list (on the about page they scroll); 16 opens the entry.
     */
    public final void onButton(int button) {
        super.onButton(button);
        if (this.mode == 1) {
            if (button == 12) {
                scrollY(FontHolder.bodyFont.getLineHeight());
            } else if (button == 13) {
                scrollY(-FontHolder.bodyFont.getLineHeight());
            }
            return;
        }
        if (button == 12) {
            if (this.selected > 0) {
                this.selected--;
            }
        } else if (button == 13) {
            if (this.selected < this.entries.length - 1) {
                this.selected++;
            }
        } else if (button == 16 && this.selected < this.entries.length) {
            select(this.entries[this.selected]);
        }
    }

    /**
     * As in the hub, a tap on the selected row opens it and a tap on another row only selects it.
     */
    public final void onPointerPressed(int px, int py) {
        super.onPointerPressed(px, py);
        int rowHeight = rowHeight();
        int top = listTop();
        for (int i = 0; i < this.entries.length; i++) {
            if (py >= top + i * rowHeight && py < top + (i + 1) * rowHeight) {
                if (this.selected == i) {
                    GameUtil.keyPressed[16] = true;
                } else {
                    this.selected = i;
                }
            }
        }
    }

    protected final void scrollY(int deltaY) {
        if (this.mode != 1) {
            return;
        }
        this.scrollOffset += deltaY;
        int lowest = this.screenHeight - 20 - this.pageHeight;
        if (this.scrollOffset < lowest) {
            this.scrollOffset = lowest;
        }
        if (this.scrollOffset > 0) {
            this.scrollOffset = 0;
        }
    }

    /**
     * The list and the soft keys follow the mode, which GameStartAction may change from outside.
     */
    protected final void updateState() {
        MapScene.getInstance().update();
        int[] list = this.mode == 0 ? this.menuEntries : this.mode == 2 ? REPLAY_ENTRIES : NO_ENTRIES;
        if (list != this.entries) {
            this.entries = list;
            this.selected = 0;
        }
        this.rightButton = this.mode == 0 ? this.exitButton : this.backButton;
    }

    private int rowHeight() {
        return FontHolder.bigFont.getLineHeight() + 6;
    }

    /**
     * The rows are centred in the area above the soft-key bar.
     */
    private int listTop() {
        return (this.screenHeight - 20 - this.entries.length * rowHeight()) / 2;
    }

    protected final void paintContent(Graphics g) {
        MapScene.getInstance().paint(g);
    }

    protected final void paintOverlay(Graphics g) {
        if (this.mode == 1) {
            paintAbout(g);
            return;
        }
        int rowHeight = rowHeight();
        int top = listTop();
        if (this.mode == 2) {
            FontHolder.setFont(FontHolder.bodyFont);
            String[] lines = FontHolder.wrapText(GameText.replayPrompt[0], this.screenWidth - 20);
            int promptTop = top - 10 - lines.length * FontHolder.bodyFont.getLineHeight();
            FontHolder.drawWrapped(g, GameText.replayPrompt[0], 10, promptTop, this.screenWidth - 20, top - promptTop, 1);
        }
        for (int i = 0; i < this.entries.length; i++) {
            String label = labelOf(this.entries[i]);
            int y = top + i * rowHeight;
            if (i == this.selected) {
                int width = FontHolder.bigFont.measure(label);
                g.setColor(41377);
                g.fillRect((this.screenWidth - width) / 2 - 4, y, width + 8, rowHeight - 2);
                FontHolder.bigFont.drawText(g, label, this.screenWidth / 2, y + 2, 1);
            } else {
                FontHolder.normalFont.drawText(g, label, this.screenWidth / 2,
                        y + 2 + (FontHolder.bigFont.getLineHeight() - FontHolder.normalFont.getLineHeight()) / 2, 1);
            }
        }
    }

    /**
     * Each credits row is a heading followed by its names; the people are listed under
     * authorLabel.
     */
    private void paintAbout(Graphics g) {
        g.setClip(0, 0, this.screenWidth, this.screenHeight - 20);
        int y = 8 + this.scrollOffset;
        FontHolder.titleFont.drawText(g, GameText.aboutLabel[0], this.screenWidth / 2, y, 1);
        y += FontHolder.titleFont.getLineHeight() + 6;
        for (int row = 0; row < GameText.creditsEntries.length; row++) {
            if (row == 2) {
                FontHolder.titleFont.drawText(g, GameText.authorLabel[0], this.screenWidth / 2, y, 1);
                y += FontHolder.titleFont.getLineHeight() + 4;
            }
            String[] entry = GameText.creditsEntries[row];
            FontHolder.highlightFont.drawText(g, entry[0], this.screenWidth / 2, y, 1);
            y += FontHolder.highlightFont.getLineHeight();
            for (int i = 1; i < entry.length; i++) {
                FontHolder.bodyFont.drawText(g, entry[i], this.screenWidth / 2, y, 1);
                y += FontHolder.bodyFont.getLineHeight();
            }
            y += 6;
        }
        this.pageHeight = y - this.scrollOffset;
        g.setClip(0, 0, this.screenWidth, this.screenHeight);
    }
}
