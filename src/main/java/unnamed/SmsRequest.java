package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * One SMS for the RequestQueue: its text, the destination its sms:// address is built from, and
 * the action run once it has been sent.
 */
final class SmsRequest {
    final String body;

    final String destination;

    final GameCanvas action;

    SmsRequest(String body, String destination, GameCanvas action) {
        this.body = body;
        this.destination = destination;
        this.action = action;
    }
}
