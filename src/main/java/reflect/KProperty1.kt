package reflect

/**
 * Represents a property taking a receiver of type [T].
 */
public interface KProperty1<T, out V> : KProperty<V>, Function1<T, V> {
    /**
     * Represents a property getter declared in Kotlin source.
     */
    public interface Getter<T, out V> : KProperty.Getter<V>, Function1<T, V>

    /**
     * The getter of this property.
     */
    public val getter: Getter<T, V>

    /**
     * Returns the value of the property for the given object.
     */
    public fun get(receiver: T): V

    /**
     * Returns the delegate of this property for the given object.
     */
    public fun getDelegate(receiver: T): Any?
}
