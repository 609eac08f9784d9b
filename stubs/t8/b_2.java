/* Stand-in for Firebase components (which the build does not carry): a provider of a component. */
package t8;

public interface b_2<T> {
    T get();
}
