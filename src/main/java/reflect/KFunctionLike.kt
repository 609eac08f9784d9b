package reflect

/**
 * Represents a function declared in Kotlin source.
 */
public interface KFunctionLike<out R> : KCallable<R>, Function<R> {
    /**
     * Whether this function is 'inline'.
     */
    public val isInline: Boolean

    /**
     * Whether this function is 'external'.
     */
    public val isExternal: Boolean

    /**
     * Whether this function is 'operator'.
     */
    public val isOperator: Boolean

    /**
     * Whether this function is 'infix'.
     */
    public val isInfix: Boolean

    /**
     * Whether this function is 'suspend'.
     */
    public override val isSuspend: Boolean
}
