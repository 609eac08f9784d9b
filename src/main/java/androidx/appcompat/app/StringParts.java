package androidx.appcompat.app;

/** The app's string-building helpers that R8 outlined into this package. */
public final class StringParts {
    private StringParts() {
    }

    /** The five parts joined in order. */
    public static String join(Object first, String second, Object third, String fourth, Object fifth) {
        return String.valueOf(first) + second + third + fourth + fifth;
    }

    /** The builder's text followed by the number. */
    public static String appendNumber(StringBuilder builder, int value) {
        return builder.append(value).toString();
    }
}
