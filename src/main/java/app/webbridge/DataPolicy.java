/*
 * A single-value enum whose toString returns its string value, definedByJavaScript, instead of the
 * constant name.
 */
package app.webbridge;

public enum DataPolicy {
    DEFINED_BY_JAVASCRIPT("definedByJavaScript");

    public final String value;

    DataPolicy(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
