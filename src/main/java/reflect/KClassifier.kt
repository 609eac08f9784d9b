package reflect

/**
 * A classifier: a class or a type parameter.
 */
public interface KClassifier
