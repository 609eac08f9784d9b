/*
 * Callback contract: run an action via execute and report an integer size.
 */
package app.callback;

public interface ValueSource {
    void execute();

    int size();
}
