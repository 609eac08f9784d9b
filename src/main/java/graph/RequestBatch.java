package graph;

import java.util.ArrayList;
import java.util.List;

/** Requests sent together; its callbacks are told once every request has its answer. */
public class RequestBatch {
    public final List<Callback> callbacks = new ArrayList<>();

    /** Told when the whole batch is done. */
    public interface Callback {
        void onBatchCompleted(RequestBatch batch);
    }
}
