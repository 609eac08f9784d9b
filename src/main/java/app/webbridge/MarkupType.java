/*
 * Content markup kinds; toString returns the lowercase value, such as html for HTML.
 */
package app.webbridge;

public enum MarkupType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    MarkupType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
