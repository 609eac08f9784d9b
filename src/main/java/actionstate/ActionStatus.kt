package actionstate

/**
 * Where a cool font stands for the user: locked behind an unlock, free to add, being downloaded,
 * added and ready to apply, or applied.
 */
enum class ActionStatus {
    ADD,
    APPLIED,
    APPLY,
    DOWNLOADING,
    LOCKED,
}
