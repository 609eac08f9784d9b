package app.remote.dataset

/**
 * A titled section of a content page: a home tab of keyboard themes, or a group of DIY parts with
 * its items.
 */
class DatasetSection(
    var key: String? = null,
    var title: String? = null,
    var items: List<DatasetItem>? = null,
)
