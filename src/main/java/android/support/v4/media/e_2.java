package android.support.v4.media;

/** Starts a message with the given text. */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder d(String start) {
        return new StringBuilder(start);
    }
}
