package reflect

/**
 * The visibility of a function, constructor, property, or property accessor in Kotlin.
 */
public enum class KVisibility {
	/** `public` modifier. */
	PUBLIC,

	/** `protected` modifier, visible in the subclass. */
	PROTECTED,

	/** `internal` modifier. */
	INTERNAL,

	/** `private` modifier. */
	PRIVATE
}
