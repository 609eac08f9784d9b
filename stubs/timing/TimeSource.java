/* Stand-in for Firebase sessions' internal time provider interface (firebase-sessions is not in the build). */
package timing;

public interface TimeSource {
    /** Time since boot, as a kotlin.time.Duration in its raw long form. */
    long elapsedMillis();

    long currentTimeMicros();
}
