/* Stand-in for kotlinx.serialization's internal JSON lexer (no public counterpart): only its failure call. */
package jsonio;

import kotlinx.serialization.SerializationException;

public class JsonReader {
    /** Fails the read with the message and, when given, the hint on the next line; never returns. */
    public static void failWithDefaults(JsonReader reader, String message, int position, String hint, int defaults,
            Object unused) {
        throw new SerializationException(hint == null || hint.isEmpty() ? message : message + "\n" + hint);
    }
}
