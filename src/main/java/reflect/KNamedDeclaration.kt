package reflect

/**
 * Represents a named declaration in Kotlin.
 */
public interface KNamedDeclaration<out T> : KDeclarationContainer, KAnnotatedElement, KClassifier {

	/**
	 * The name of the declaration.
	 */
	public val name: String
}
