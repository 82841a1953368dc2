package com.mg.fishphoto2.main;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

import unnamed.BackgroundMusic;
import unnamed.GameUtil;
import unnamed.SmsListener;

/**
 * The start class: builds the game canvas on the first start and shows the volume screen.
 */
public class FishPhoto2MIDlet extends MIDlet {
    public static FishPhoto2MIDlet instance;

    public static Display display;

    /**
     * Device quirks of the sound players; all false is the plain MMAPI path.
     */
    public static boolean singleSoundChannel;

    public static boolean loopEffects;

    public static boolean pauseMusicForEffects;

    public static boolean forceMute;

    public static boolean resumeMusic;

    public FishPhoto2MIDlet() {
    }

    /**
     * Only the first call sets the game up; a later one resumes after pauseApp.
     */
    protected void startApp() {
        if (instance != null) {
            display.setCurrent(GameUtil.getCanvas());
            BackgroundMusic.getInstance().register();
            return;
        }
        instance = this;
        display = Display.getDisplay(this);
        display.setCurrent(GameUtil.getCanvas());
        GameUtil.start();
        // Server replies come to the number the callback messages go to; a host without SMS
        // gives no connection, and the game goes on without replies.
        try {
            MessageConnection connection = (MessageConnection) Connector.open("sms://:8031");
            if (connection != null) {
                SmsListener.register(connection);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void pauseApp() {
        if (GameUtil.active) {
            GameUtil.paused = true;
        }
        BackgroundMusic.getInstance().pause();
    }

    protected void destroyApp(boolean unconditional) {
        BackgroundMusic.getInstance().stop();
        GameUtil.stop();
    }
}
