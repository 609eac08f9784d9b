package helper

/**
 * Its class loader is the app's, which reads the app's own Parcelable and Serializable extras.
 */
class ClassLoaderHolder
