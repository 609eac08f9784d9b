/* Stand-in for Firebase components (which the build does not carry): a deferred component. */
package t8;

public interface a_2<T> {
    /** Told when the deferred component's provider becomes available. */
    interface a_3<T> {
        void b(b_2<T> provider);
    }
}
