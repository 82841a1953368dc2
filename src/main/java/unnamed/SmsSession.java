package unnamed;

/**
 * Brackets one request/reply exchange: prepare() before a request whose answer comes back by SMS,
 * finish() once a reply has been parsed. Neither grants anything.
 */
public final class SmsSession {
    /** A reply is awaited. */
    public static boolean waiting = false;

    public static void prepare() {
        waiting = true;
    }

    public static void finish() {
        waiting = false;
    }
}
