package app.designer.status

/**
 * The state the action row of a preview grid shows: applied (ADD), added (ADDED), downloading,
 * locked, or free and still to be downloaded (NEED_DOWNLOAD).
 */
enum class ActionStatus {
    ADD,
    ADDED,
    DOWNLOADING,
    LOCKED,
    NEED_DOWNLOAD,
}
