package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs a test class inside the game: starts the MIDlet in MicroEmulator as the start command
 * does (240x320, its own class loader, records in memory), then loads the test class with the
 * MIDlet's class loader, so the test sees the game's own classes and resources. That loader
 * drops annotations, so the test methods are found on the class as compiled and run on the one
 * the game loaded (no @Before or @After). That loader also has its own copy of the emulator's
 * classes, so the static methods, which the tests call, press keys and tap the game's canvas
 * directly, as the emulator does.
 */
public final class Emulator extends BlockJUnit4ClassRunner {
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    /**
     * The longest wait for the game, in ticks: 10 s, so that a busy machine, whose game ticks take
     * longer than the test's, still gets there.
     */
    public static final int WAIT_TICKS = 250;

    private final Class inGame;

    public Emulator(Class testClass) throws InitializationError {
        super(testClass);
        inGame = load(testClass);
    }

    protected Object createTest() throws Exception {
        return inGame.newInstance();
    }

    protected Statement methodInvoker(final FrameworkMethod method, final Object test) {
        return new Statement() {
            public void evaluate() throws Throwable {
                try {
                    inGame.getMethod(method.getName()).invoke(test);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        };
    }

    private static Class load(Class testClass) throws InitializationError {
        try {
            if (MIDletBridge.getCurrentMIDlet() == null) {
                Headless.main(new String[] {"--quiet", "--resizableDevice", "240", "320", "--appclasspath",
                        "target" + File.separator + "classes" + File.pathSeparator + "target" + File.separator + "test-classes",
                        "com.mg.fishphoto2.main.FishPhoto2MIDlet"});
            }
            return MIDletBridge.getCurrentMIDlet().getClass().getClassLoader().loadClass(testClass.getName());
        } catch (Exception e) {
            throw new InitializationError(e);
        }
    }

    /**
     * Presses and releases a key, then lets the game run a few ticks.
     */
    public static void press(int keyCode) {
        GameUtil.getCanvas().keyPressed(keyCode);
        GameUtil.getCanvas().keyReleased(keyCode);
        ticks(4);
    }

    public static void press(char digit) {
        press(Canvas.KEY_NUM0 + digit - '0');
    }

    public static void tap(int x, int y) {
        GameUtil.getCanvas().pointerPressed(x, y);
        GameUtil.getCanvas().pointerReleased(x, y);
        ticks(4);
    }

    public static void drag(int fromX, int fromY, int toX, int toY) {
        GameUtil.getCanvas().pointerPressed(fromX, fromY);
        GameUtil.getCanvas().pointerDragged(toX, toY);
        ticks(4);
        GameUtil.getCanvas().pointerReleased(toX, toY);
        ticks(4);
    }

    /**
     * Waits up to 10 s for the base screen to be of the class (screens are built on loader
     * threads behind the splash), and returns it.
     */
    public static TouchScreen waitFor(Class screenClass) {
        for (int i = 0; i < WAIT_TICKS && !screenClass.isInstance(GameUtil.currentScreen); i++) {
            ticks(1);
        }
        if (!screenClass.isInstance(GameUtil.currentScreen)) {
            throw new AssertionError("expected " + screenClass.getName() + " but the screen is " + GameUtil.currentScreen);
        }
        ticks(4);
        return GameUtil.currentScreen;
    }

    /**
     * Into the room hub as a player goes from the start: sound off and "Chọn" on the volume
     * screen, then the main menu's first entry. Once there, the hub is simply waited for.
     */
    public static RoomMapScreen hub() {
        if (GameUtil.currentScreen == null || GameUtil.currentScreen instanceof SoundScreen) {
            waitFor(SoundScreen.class);
            press(RIGHT_SOFT);
            press(FIRE);
            waitFor(GameState.class);
            press(FIRE);
        }
        return (RoomMapScreen) waitFor(RoomMapScreen.class);
    }

    /**
     * From the volume screen or the hub to one of its rooms: up, up, down ends on room 0 (the dive
     * area) from any room; then the key (0 for none) and fire open the room of that class.
     */
    public static TouchScreen openRoom(int key, Class screenClass) {
        hub();
        press(UP);
        press(UP);
        press(DOWN);
        if (key != 0) {
            press(key);
        }
        press(FIRE);
        return waitFor(screenClass);
    }

    /**
     * Waits up to 10 s for the dialog of a failed SMS send (its button is ResetFlagAction), then
     * closes it with that button.
     */
    public static void closeSmsError() {
        for (int i = 0; i < WAIT_TICKS && !(topPanel() != null && topPanel().leftButton != null
                && topPanel().leftButton.action instanceof ResetFlagAction); i++) {
            ticks(1);
        }
        org.junit.Assert.assertTrue("the SMS error dialog", topPanel().leftButton.action instanceof ResetFlagAction);
        press(LEFT_SOFT);
    }

    /**
     * The dialog or panel on top of the base screen, or null when there is none.
     */
    public static TouchScreen topPanel() {
        try {
            Field field = GameUtil.class.getDeclaredField("panels");
            field.setAccessible(true);
            Vector panels = (Vector) field.get(null);
            return panels.isEmpty() ? null : (TouchScreen) panels.lastElement();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A field of the object, declared in its class or a class above it, private or not.
     */
    public static Object field(Object object, String name) {
        for (Class type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("no field " + name + " in " + object.getClass().getName());
    }

    /**
     * Runs the command of a text box (or other lcdui screen) under the label, as the phone's soft
     * key under it does.
     */
    public static void command(Displayable screen, String label) throws Exception {
        Method commands = Displayable.class.getDeclaredMethod("getCommands", new Class[0]);
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener", new Class[0]);
        commands.setAccessible(true);
        listener.setAccessible(true);
        Vector all = (Vector) commands.invoke(screen, new Object[0]);
        for (int i = 0; i < all.size(); i++) {
            Command command = (Command) all.elementAt(i);
            if (command.getLabel().equals(label)) {
                ((CommandListener) listener.invoke(screen, new Object[0])).commandAction(command, screen);
            }
        }
        ticks(5);
    }

    /**
     * One tick of the game loop is 40 ms.
     */
    public static void ticks(int count) {
        try {
            Thread.sleep(40L * count);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
