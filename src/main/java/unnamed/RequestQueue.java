package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * The outgoing SMS requests. Each is sent on a thread of its own, so a slow network or the
 * phone's send prompt does not hold up the game loop, and one at a time: GameUtil.busy is set
 * from the send until the after-send action runs, or until the error dialog is closed.
 */
public final class RequestQueue implements Runnable {
    private static RequestQueue instance;

    private final Vector requests = new Vector();

    public static RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }

    public final void enqueue(SmsRequest request) {
        requests.addElement(request);
        new Thread(this).start();
    }

    /**
     * Waits while another request is in hand, then sends the oldest one.
     */
    public final void run() {
        SmsRequest request;
        synchronized (this) {
            while (GameUtil.busy) {
                try {
                    wait(100L);
                } catch (InterruptedException e) {
                }
            }
            GameUtil.busy = true;
            request = (SmsRequest) requests.elementAt(0);
            requests.removeElementAt(0);
        }
        applyItem(request);
    }

    /**
     * Sends the request as a text message to sms://destination. Only a completed send runs the
     * after-send action; when the connection, the message or the send fails (a phone without an
     * SMS network gives no connection), the error dialog opens over the sending notice, and its
     * button (ResetFlagAction) clears busy and closes both.
     */
    public final void applyItem(SmsRequest request) {
        MessageConnection connection = null;
        try {
            connection = (MessageConnection) Connector.open("sms://" + request.destination);
            TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
            message.setPayloadText(request.body);
            connection.send(message);
        } catch (Exception e) {
            LogForm.logException(e);
            GameUtil.showDialog(GameText.errorTitle[0], GameText.smsFailedMessage[0], GameText.okLabel[0],
                    new ResetFlagAction(this), 1);
            return;
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (IOException e) {
                }
            }
        }
        GameUtil.busy = false;
        if (request.action != null) {
            request.action.execute();
        }
    }
}
