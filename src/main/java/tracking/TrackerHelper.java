/*
 * Wraps an event's parameters in an insertion-ordered map of strings that can be chained, merged
 * and turned into a Bundle.
 */
package tracking;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the parameter set that goes with a tracked event. */
public final class TrackerHelper {
    private TrackerHelper() {
    }

    /** An event's parameters, in the order they were put. */
    public static class TrackParams {
        private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

        public TrackParams put(String name, Object value) {
            // Null becomes an empty string and other values their String.valueOf text. Putting a
            // name again keeps its first position but takes the new value.
            values.put(name, value == null ? "" : String.valueOf(value));
            return this;
        }

        public TrackParams append(String name, Object value) {
            return put(name, value);
        }

        /**
         * Entries of other overwrite same-named values already present.
         */
        public TrackParams putAll(Map<String, String> other) {
            values.putAll(other);
            return this;
        }

        public Map<String, String> getValues() {
            return values;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                // Each value goes in as a string extra under its own name.
                bundle.putString(entry.getKey(), entry.getValue());
            }
            return bundle;
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }
}
