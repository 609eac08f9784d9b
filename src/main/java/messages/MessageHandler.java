package messages;

/** Handles a named message posted to it. */
public interface MessageHandler {
    void handleMessage(String message);

    static void handle(MessageHandler handler, String message) {
        handler.handleMessage(message);
    }
}
