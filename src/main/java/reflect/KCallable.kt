package reflect

/**
 * Represents a callable declaration: a function, constructor, property, or property accessor.
 */
public interface KCallable<out R> : KAnnotatedElement {
    
    /**
     * The parameters required for calling the function.
     */
    public val parameters: List<Any>
    
    /**
     * The return type of the function, constructor, property, or property accessor.
     */
    public val returnType: KType
    
    /**
     * The type parameters of the function or constructor.
     */
    public val typeParameters: List<Any>
    
    /**
     * The visibility of the function, constructor, property, or property accessor.
     */
    public val visibility: KVisibility?
    
    /**
     * Whether this function, property or property accessor is 'final',
     * that is, the corresponding member can not be overridden in Kotlin.
     */
    public val isFinal: Boolean
    
    /**
     * Whether this function, property or property accessor is 'open',
     * that is, the corresponding member can be overridden in Kotlin.
     */
    public val isOpen: Boolean
    
    /**
     * Whether this function, property or property accessor is 'abstract',
     * that is, the corresponding member does not have implementation in this class
     * and must be overridden in subclasses in Kotlin.
     */
    public val isAbstract: Boolean
    
    /**
     * Whether this function or property can be called with a suspending call.
     */
    public val isSuspend: Boolean
    
    /**
     * Invokes the reflected function, constructor, property, or property accessor with the specified [args].
     */
    public fun call(vararg args: Any?): R
    
    /**
     * Invokes the reflected function, constructor, property, or property accessor with the specified parameter map.
     */
    public fun callBy(args: Map<Any, Any?>): R
}
