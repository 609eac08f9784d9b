package reflect

/**
 * An entity that holds declarations: a class or a package.
 */
public interface KDeclarationContainer
