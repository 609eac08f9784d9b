package results;

import androidx.core.util.Consumer;

/** Hands its result to a consumer. */
public interface ResultSource {
    void deliver(Consumer<?> consumer);

    static void deliver(ResultSource source, Consumer<?> consumer) {
        source.deliver(consumer);
    }
}
