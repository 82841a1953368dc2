/*
 * Background task that waits until the game is ready and then blocks for one incoming wireless
 * message on the given connection. Text payloads are taken as they are, binary payloads are turned
 * into a String, and either kind goes to the listener when one is set. A null message or an I/O
 * error ends the task quietly.
 */
package unnamed;

import java.io.IOException;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class MessageReceiver implements Runnable {
    private Message message;
    private MessageConnection connection;
    /**
     * Recorded from the message but printed only for text messages.
     */
    private String senderAddress;
    private String payloadText = "";
    private MessageListener2 listener;

    public MessageReceiver(MessageListener2 messageListener2, MessageConnection connection) {
        this.connection = connection;
        listener = messageListener2;
    }

    public final void run() {
        // Polls every 100 ms until GameUtil.ready is set. Only a single message is received
        // after that.
        while (!GameUtil.ready) {
            try {
                Thread.sleep(100L);
                continue;
            } catch (Exception exception) {
            }
        }

        MessageReceiver messageReceiver = this;
        try {
            // Blocks until a message arrives or the connection fails.
            messageReceiver.message = messageReceiver.connection.receive();
            if (messageReceiver.message == null) {
                return;
            }
            messageReceiver.senderAddress = messageReceiver.message.getAddress();
            if (messageReceiver.message instanceof TextMessage) {
                messageReceiver.payloadText = ((TextMessage) messageReceiver.message).getPayloadText();
                System.out.println((new StringBuffer("recieve form ")).append(messageReceiver.senderAddress).append(":").toString());
                System.out.println(messageReceiver.payloadText);
                if (messageReceiver.listener != null) {
                    messageReceiver.listener.onMessage(messageReceiver.payloadText);
                    return;
                }
                return;
            } else {
                // Every message that is not a text message is read as binary.
                byte[] binaryPayload = ((BinaryMessage) messageReceiver.message).getPayloadData();
                // Decoded with the platform default character encoding.
                messageReceiver.payloadText = new String(binaryPayload);
                if (messageReceiver.listener == null) {
                    return;
                }
                messageReceiver.listener.onMessage(messageReceiver.payloadText);
                return;
            }
        } catch (IOException e) {
            // An I/O failure ends the thread without notifying the listener.
            return;
        }
    }
}
