package reflect

/**
 * Represents a Kotlin type, which may include an underlying class and type arguments,
 * or a type parameter of some declaration, and nullability information.
 */
public interface KType : KAnnotatedElement {
	/**
	 * The classifier used in this type.
	 */
	public val classifier: KClassifier?

	/**
	 * The immediate projections which make up type arguments of this type.
	 */
	public val arguments: List<KTypeProjection>

	/**
	 * Whether this type is marked nullable.
	 */
	public val isMarkedNullable: Boolean
}
