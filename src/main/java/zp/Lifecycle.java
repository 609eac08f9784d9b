/*
 * Declares the start and stop operations that implementing components provide.
 */
package zp;

public interface Lifecycle {
    void start();

    void stop();
}
