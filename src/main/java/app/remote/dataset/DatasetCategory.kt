package app.remote.dataset

/**
 * A category of a module (for example the cool-font lists), looked up by its group key.
 */
class DatasetCategory(
    var key: String? = null,
    var name: String? = null,
)
