package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's canvas and the static facade the screens use. A base screen sits under a stack of
 * panels and dialogs; each 40 ms tick updates the top one and paints it into a frame buffer that
 * is never cleared, so a screen may paint only what changed.
 */
public final class GameUtil extends Canvas implements Runnable {
    public static int screenWidth;

    public static int screenHeight;

    /**
     * One-shot key events: 0-9 digits, 10 '*', 11 '#', 12 up, 13 down, 14 left, 15 right, 16
     * fire, 17 left soft key, 18 right soft key. TouchScreen.update consumes them.
     */
    public static boolean[] keyPressed = new boolean[21];

    /**
     * 1 while a key is down, counted up by TouchScreen for auto-repeat; 0 once released.
     */
    public static int[] keyTimers = new int[21];

    /**
     * Directions held now (left, right, up, down), and those held until the last release.
     */
    public static boolean[] dirPressed = new boolean[4];

    public static boolean[] keyHeld = new boolean[4];

    public static boolean leftHanded;

    public static boolean paused;

    /**
     * A dive is running, so hiding the canvas pauses it.
     */
    public static boolean active;

    public static boolean ready;

    public static boolean debugMode;

    public static boolean busy;

    public static boolean suppressMusic;

    public static int navDepth;

    public static int keyCount;

    public static int gameMode;

    public static int pendingState;

    public static String exitMessage;

    public static String display;

    public static String shareText;

    public static String lastReward;

    public static MenuButton defaultLeftButton;

    /**
     * The base screen; it stays the same while dialogs are on top of it.
     */
    public static TouchScreen currentScreen;

    private static boolean soundError;

    private static GameUtil instance;

    private static Vector panels = new Vector();

    private static Object lock = new Object();

    private Image buffer;

    private Graphics bufferGraphics;

    private Thread loop;

    private GameUtil() {
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        buffer = Image.createImage(screenWidth, screenHeight);
        bufferGraphics = buffer.getGraphics();
    }

    public static GameUtil getCanvas() {
        if (instance == null) {
            instance = new GameUtil();
        }
        return instance;
    }

    /**
     * Starts the game on the volume screen, then lets incoming messages be read.
     */
    public static void start() {
        GameUtil canvas = getCanvas();
        setScreen(new SoundScreen(), false);
        canvas.loop = new Thread(canvas);
        canvas.loop.start();
        ready = true;
    }

    public final void run() {
        while (loop == Thread.currentThread()) {
            long begin = System.currentTimeMillis();
            synchronized (lock) {
                TouchScreen top = top();
                if (top != null) {
                    top.update();
                    paintTop(bufferGraphics);
                }
            }
            repaint();
            serviceRepaints();
            long rest = 40 - (System.currentTimeMillis() - begin);
            sleep(rest > 1 ? (int) rest : 1);
        }
    }

    public static void stop() {
        getCanvas().loop = null;
    }

    private static TouchScreen top() {
        return panels.isEmpty() ? currentScreen : (TouchScreen) panels.lastElement();
    }

    /**
     * A dialog without its backdrop shows the screen under it, so that one is painted first.
     */
    private static void paintTop(Graphics g) {
        int first = panels.size() - 1;
        while (first >= 0 && panels.elementAt(first) instanceof ScrollTextPanel
                && ((ScrollTextPanel) panels.elementAt(first)).skipBackdrop) {
            first--;
        }
        if (first < 0) {
            if (currentScreen != null) {
                currentScreen.paint(g);
            }
            first = 0;
        }
        for (int i = first; i < panels.size(); i++) {
            ((TouchScreen) panels.elementAt(i)).paint(g);
        }
    }

    protected final void paint(Graphics g) {
        g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public final Image captureFrame() {
        return buffer;
    }

    /**
     * Replaces the base screen. Dialogs already pushed stay on top, and neither screen's onShow
     * or onHide runs: the callers do that themselves.
     */
    public static void setScreen(TouchScreen screen, boolean ignored) {
        synchronized (lock) {
            currentScreen = screen;
        }
    }

    public final void show(TouchScreen panel) {
        synchronized (lock) {
            panels.addElement(panel);
        }
    }

    public static void closeDialog() {
        synchronized (lock) {
            if (!panels.isEmpty()) {
                panels.removeElementAt(panels.size() - 1);
            }
        }
    }

    public static void clearStack() {
        synchronized (lock) {
            panels.removeAllElements();
        }
    }

    public static void showDialog(String title, String text) {
        getCanvas().show(new OptionsMenu(title, text, null, null, 1));
    }

    public static void showDialog(String title, String text, String label, GameCanvas action, int mode) {
        getCanvas().show(new OptionsMenu(title, text, new String[] {label}, new GameCanvas[] {action}, mode));
    }

    public static void showDialog(String title, String text, String leftLabel, GameCanvas leftAction, String rightLabel, GameCanvas rightAction, int mode) {
        showDialog(title, text, leftLabel, leftAction, rightLabel, rightAction, mode, true);
    }

    public static void showDialog(String title, String text, String leftLabel, GameCanvas leftAction, String rightLabel, GameCanvas rightAction, int mode, boolean backdrop) {
        OptionsMenu dialog = new OptionsMenu(title, text, new String[] {leftLabel, rightLabel}, new GameCanvas[] {leftAction, rightAction}, mode);
        dialog.skipBackdrop = !backdrop;
        getCanvas().show(dialog);
    }

    public static void showNotice(String title, String text, boolean ignored) {
        showDialog(title, text);
    }

    /**
     * Closes the pause dialog and plays the music that was playing before.
     */
    public static void resume() {
        closeDialog();
        BackgroundMusic.getInstance().register();
    }

    public static void runCommand(GameCanvas command) {
        command.execute();
    }

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    public static void setPaused(boolean value) {
        paused = value;
    }

    public static void setSoundError(boolean value) {
        soundError = value;
    }

    public static Image loadImage(String name) throws IOException {
        return Image.createImage("/graphics/" + name + ".png");
    }

    /**
     * Draws the region (sx, sy, w, h) of the image at (x, y) with the anchor; an empty region or
     * a missing image draws nothing.
     */
    public static void drawRegion(Graphics g, Image image, int sx, int sy, int w, int h, int x, int y, int anchor) {
        if (image == null || w <= 0 || h <= 0) {
            return;
        }
        if (sx + w > image.getWidth()) {
            w = image.getWidth() - sx;
        }
        if (sy + h > image.getHeight()) {
            h = image.getHeight() - sy;
        }
        if (w > 0 && h > 0) {
            g.drawRegion(image, sx, sy, w, h, 0, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
        }
    }

    public static void resetInput() {
        for (int i = 0; i < keyPressed.length; i++) {
            keyPressed[i] = false;
            keyTimers[i] = 0;
        }
        for (int i = 0; i < dirPressed.length; i++) {
            dirPressed[i] = false;
            keyHeld[i] = false;
        }
    }

    /**
     * Digits, '*' and '#' keep their own events; soft keys are -6 and -7; the rest goes by game
     * action.
     */
    private int keyIndex(int code) {
        if (code >= KEY_NUM0 && code <= KEY_NUM9) {
            return code - KEY_NUM0;
        }
        if (code == KEY_STAR) {
            return 10;
        }
        if (code == KEY_POUND) {
            return 11;
        }
        if (code == -6) {
            return 17;
        }
        if (code == -7) {
            return 18;
        }
        switch (gameAction(code)) {
        case UP:
            return 12;
        case DOWN:
            return 13;
        case LEFT:
            return 14;
        case RIGHT:
            return 15;
        case FIRE:
            return 16;
        }
        return -1;
    }

    private int direction(int code) {
        switch (gameAction(code)) {
        case LEFT:
            return 0;
        case RIGHT:
            return 1;
        case UP:
            return 2;
        case DOWN:
            return 3;
        }
        return -1;
    }

    private int gameAction(int code) {
        try {
            return getGameAction(code);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    protected final void keyPressed(int code) {
        int i = keyIndex(code);
        if (i >= 0) {
            keyPressed[i] = true;
            keyTimers[i] = 1;
        }
        int d = direction(code);
        if (d >= 0) {
            dirPressed[d] = true;
        }
    }

    /**
     * As a pointer release does, the held directions move to keyHeld, so the diver drifts on.
     */
    protected final void keyReleased(int code) {
        int i = keyIndex(code);
        if (i >= 0) {
            keyTimers[i] = 0;
        }
        if (direction(code) >= 0) {
            for (int d = 0; d < dirPressed.length; d++) {
                keyHeld[d] = dirPressed[d];
                dirPressed[d] = false;
            }
        }
    }

    protected final void pointerPressed(int x, int y) {
        synchronized (lock) {
            if (top() != null) {
                top().onPointerPressed(x, y);
            }
        }
    }

    protected final void pointerReleased(int x, int y) {
        synchronized (lock) {
            if (top() != null) {
                top().onPointerReleased(x, y);
            }
        }
    }

    protected final void pointerDragged(int x, int y) {
        synchronized (lock) {
            if (top() != null) {
                top().onPointerDragged(x, y);
            }
        }
    }

    /**
     * Keys released while another screen (a text box) is shown never reach the canvas, so no key
     * stays held; a running dive pauses.
     */
    protected final void hideNotify() {
        resetInput();
        if (active) {
            paused = true;
        }
    }

    /**
     * The reply handler's dispatch. Action 1 grants what the reply's r names, as the request sent
     * it: "0" to "5" an item, "6" three more plays, "trea" the treasure dive, "mini" the mini game,
     * "reco" and a slot the opened item's result. c is the code the server gives (a prize code, or
     * the claim code sent back when the server game is won), l the text the player reads. Any
     * other action grants nothing and shows its text. The "waiting for the reply" notice is on
     * top when a reply comes, so it is closed first.
     */
    public static void openScreen(int action, String lastNumber, String content, String reply) {
        if (action != 1 || reply == null) {
            closeDialog();
            if (lastNumber != null) {
                showDialog(GameText.noticeTitle[0], lastNumber, GameText.okLabel[0], new ResumeAction3(), 1);
            }
            return;
        }
        if (reply.equals("trea")) {
            gameMode = 1;
            keyCount = 1;
            shareText = lastNumber;
            exitMessage = content;
            display = content;
            clearStack();
            SplashScreen.getInstance().reset();
            setScreen(SplashScreen.getInstance(), false);
            new Thread() {
                public void run() {
                    startServerGame();
                }
            }.start();
        } else if (reply.equals("mini")) {
            // With a prize code the wheel stops on the prize (mode 1), otherwise on a random bubble.
            gameMode = content != null ? 1 : 0;
            lastReward = lastNumber;
            display = content;
            TouchScreen parent = currentScreen;
            clearStack();
            SplashScreen.getInstance().reset();
            setScreen(SplashScreen.getInstance(), false);
            new SaveThread2(parent).start();
        } else if (reply.startsWith("reco")) {
            int slot = Integer.parseInt(reply.substring(4));
            // A prize code makes the opened item the lucky one.
            Settings.recordResult(slot, content != null ? 1 : 0, content, lastNumber);
            TouchScreen parent = currentScreen;
            if (parent instanceof RecordScreen) {
                parent = ((RecordScreen) parent).getParent();
            }
            // Only the dive and the treasure map take the player back from the items; from
            // anywhere else the items' back key leads home.
            if (!(parent instanceof PlayingScreen) && !(parent instanceof RewardScreen)) {
                parent = null;
            }
            clearStack();
            SplashScreen.getInstance().reset();
            setScreen(SplashScreen.getInstance(), false);
            new GameLoadThread(parent, slot).start();
        } else {
            int item = Integer.parseInt(reply);
            closeDialog();
            Settings.buyItem(item);
        }
    }

    /**
     * Builds the treasure dive picked on the map (CoinTimerTask keeps it in lastMapId) while the
     * splash shows, as DataLoadThread does, then tells the reward the server game is played for.
     */
    private static void startServerGame() {
        MapScreen.restoreFlag = false;
        PlayingScreen playingScreen = new PlayingScreen(MissionTable.levelTarget[MapScreen.lastMapId]);
        SplashScreen.getInstance().finishProgress(100);
        setScreen(playingScreen, false);
        showDialog(GameText.noticeTitle[0], GameText.serverGameRewardMessage[0] + " \"" + shareText + "\"",
                GameText.continueLabel[0], new ResumeAction3(), 1);
    }
}
