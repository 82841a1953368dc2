/*
 * Singleton MessageListener: register attaches it to a MessageConnection, and each
 * incoming-message notification then starts a new thread that runs a MessageReceiver built from
 * the SmsGateway service and that connection. enqueueRequest wraps a message body, a screen id and
 * a screen into an SmsRequest and appends it to the shared RequestQueue.
 */
package unnamed;

import java.io.IOException;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

import com.mg.fishphoto2.main.GameCanvas;

public final class SmsListener implements MessageListener {

    private static SmsListener instance = null;
    /**
     * Overwritten on each notification, so it refers only to the latest receiver.
     */
    private static MessageReceiver handler;
    private static MessageConnection connection;

    private MessageListener2 service = null;

    protected SmsListener() {
        service = SmsGateway.getInstance();
    }

    private static SmsListener getInstance() {
        if (instance == null) {
            instance = new SmsListener();
        }
        return instance;
    }

    public static void register(MessageConnection connection) {
        SmsListener handler = SmsListener.getInstance();
        SmsListener.connection = connection;
        try {
            // If this throws IOException, the trace is printed and the connection stays stored
            // with no listener attached.
            SmsListener.connection.setMessageListener(handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //handler message
    public final void notifyIncomingMessage(MessageConnection conn) {
        System.out.println("There r a message comming.....................................!");
        // Reading is handed to a new thread so this callback returns at once.
        SmsListener.handler = new MessageReceiver(this.service, conn);
        Thread t = new Thread(SmsListener.handler);
        t.start();
    }

    public static void enqueueRequest(String smsBody, String screenId, GameCanvas screen) {
        SmsListener listener = getInstance();
        SmsRequest canvasAfterMessage = new SmsRequest(smsBody, screenId, screen);
        RequestQueue q = RequestQueue.getInstance();
        q.enqueue(canvasAfterMessage);
    }
}
