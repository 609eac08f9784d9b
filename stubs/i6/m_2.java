/* Stand-in for ExoPlayer's video renderer listener internals, as the app's callback table names them: a listener told of codec errors. */
package i6;

public interface m_2 {
    void i(Exception error);

    /** Dispatches events to its listener. */
    final class a_2 {
        public final m_2 b;

        public a_2(m_2 listener) {
            b = listener;
        }
    }
}
