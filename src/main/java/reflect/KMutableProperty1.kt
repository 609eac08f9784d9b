package reflect

/**
 * Represents a 'var' property taking a receiver of type [T].
 */
public interface KMutableProperty1<T, V> : KProperty1<T, V>, KProperty<V> {
    /**
     * Represents a property setter declared in Kotlin source.
     */
    public interface Setter<T, V> : KPropertyAccessor<V>, Function2<T, V, Unit>

    /**
     * The setter of this property.
     */
    public val setter: Setter<T, V>
}
