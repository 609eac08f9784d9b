package packs;

import java.util.ArrayList;
import java.util.List;

import encoding.PackEncoding;
import events.DroppedEvent;

/** The store of pack events: records the events that were dropped, with the reason and the pack. */
public class PackListFragment {
    public static final PackEncoding ENCODING = new PackEncoding("proto");

    public final List<DroppedEvent> failures = new ArrayList<>();

    public void recordFailure(int id, DroppedEvent.CacheFailReason reason, String packId) {
        failures.add(new DroppedEvent(id, reason, packId));
    }

    /** Turns the rows of a query into a result. */
    public interface RowFunction {
        Object apply(Object rows);
    }
}
