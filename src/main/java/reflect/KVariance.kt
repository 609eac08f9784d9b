package reflect

/**
 * The variance of a type projection: `in`, `out` or none.
 */
public enum class KVariance {
	INVARIANT,

	IN,

	OUT
}
