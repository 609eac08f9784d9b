package reflect

/**
 * Represents a property taking two receivers of types [D] and [E].
 */
public interface KProperty2<D, E, out V> : KProperty<V>, Function2<D, E, V> {
    /**
     * Represents a property getter declared in Kotlin source.
     */
    public interface Getter<D, E, out V> : KProperty.Getter<V>, Function2<D, E, V>

    /**
     * The getter of this property.
     */
    public val getter: Getter<D, E, V>
}
