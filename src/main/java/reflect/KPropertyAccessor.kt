package reflect

/**
 * Represents a property setter declared in Kotlin source, a function returning [Unit].
 */
public interface KPropertyAccessor<out V> : KFunctionLike<Unit>
