package android.support.v4.media;

/** Starts a message with the given text. */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }
}
