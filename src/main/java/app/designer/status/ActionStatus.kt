package app.designer.status

/**
 * The state the action row of a preview grid shows: add, added, downloading, locked or still to
 * be downloaded.
 */
enum class ActionStatus {
    ADD,
    ADDED,
    DOWNLOADING,
    LOCKED,
    NEED_DOWNLOAD,
}
