package reflect

/**
 * Represents a type projection used as a type argument in the representation of a [KType].
 *
 * A star projection (`*`) has neither a variance nor a type.
 *
 * @property variance the variance of the projection, or `null` if this is a star projection.
 * @property type the type in this projection, or `null` if this is a star projection.
 */
public data class KTypeProjection(
	/** The variance of the projection, or `null` if this is a star projection. */
	val variance: KVariance? = null,
	/** The type in this projection, or `null` if this is a star projection. */
	val type: KType? = null
) {
	/**
	 * A null variance prints as a star whatever type holds.
	 */
	override fun toString(): String = when (variance) {
		null -> "*"
		// INVARIANT prints the bare type, so a null type prints as "null".
		KVariance.INVARIANT -> type.toString()
		KVariance.IN -> "in $type"
		KVariance.OUT -> "out $type"
	}
}
