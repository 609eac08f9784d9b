package storage;

import java.util.Objects;

import logging.PackLogger;

/** The stored pack entries, read from the database rows. */
public final class PackListFragment {
    public static final PackLogger LOGGER = new PackLogger("PackStore");

    private PackListFragment() {
    }

    /** Turns the rows of a query into a result. */
    public interface Callback {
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
