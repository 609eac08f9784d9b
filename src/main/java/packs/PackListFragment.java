package packs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import encoding.PackEncoding;
import events.DroppedEvent;
import logging.PackLogger;

/**
 * The store of pack events, read from the database rows: records the events that were dropped,
 * with the reason and the pack.
 */
public class PackListFragment {
    public static final PackEncoding ENCODING = new PackEncoding("proto");
    public static final PackLogger LOGGER = new PackLogger("PackStore");

    public final List<DroppedEvent> failures = new ArrayList<>();

    public void recordFailure(int id, DroppedEvent.CacheFailReason reason, String packId) {
        failures.add(new DroppedEvent(id, reason, packId));
    }

    /** Turns the rows of a query into a result. */
    public interface RowFunction {
        Object apply(Object rows);
    }

    /** One stored entry: its name and value. */
    public static final class Entry {
        public final String name;
        public final String value;

        public Entry(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Entry && Objects.equals(name, ((Entry) other).name)
                    && Objects.equals(value, ((Entry) other).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, value);
        }
    }
}
