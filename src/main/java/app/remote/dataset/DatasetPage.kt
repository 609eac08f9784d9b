package app.remote.dataset

/**
 * One page of a list: offset is where the next page starts, or -1 after the last one.
 */
class DatasetPage<T>(
    var offset: Int = -1,
    var total: Int = 0,
    var items: List<T>? = null,
)
