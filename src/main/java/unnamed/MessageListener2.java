package unnamed;

/**
 * Takes the text of each incoming SMS; MessageReceiver hands it over, SmsGateway parses it.
 */
public interface MessageListener2 {
    void onMessage(String text);
}
