package pages;

/** A type the app's merged constants class carries; it declares nothing that class implements. */
public interface CategoryPageFactory {
}
