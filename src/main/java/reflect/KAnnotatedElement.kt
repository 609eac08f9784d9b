package reflect

/**
 * An element that may carry annotations.
 */
public interface KAnnotatedElement
