package reflect

/**
 * Represents a property.
 *
 * @param V the type of the property value.
 * @see KProperty1
 * @see KProperty2
 */
public interface KProperty<out V> : KCallable<V> {

	/**
	 * Represents a property getter declared in Kotlin source.
	 *
	 * @param V the type of the property value.
	 */
	public interface Getter<out V> : KFunctionLike<V>

	/**
	 * Whether this property or property accessor is declared as 'lateinit'.
	 */
	public val isLateinit: Boolean

	/**
	 * Whether this property is declared as 'const'.
	 */
	public val isConst: Boolean
}
