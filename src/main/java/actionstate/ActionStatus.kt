package actionstate

/**
 * Where a cool font stands for the user: locked behind an unlock, added and ready to apply, free
 * to add, being downloaded, or applied. The hub dispatchers branch on the ordinals, so the order
 * stays. [previewStatus] is the same state as the detail grid's action row names it.
 */
enum class ActionStatus(val previewStatus: app.designer.status.ActionStatus) {
    LOCKED(app.designer.status.ActionStatus.LOCKED),
    APPLY(app.designer.status.ActionStatus.ADDED),
    ADD(app.designer.status.ActionStatus.NEED_DOWNLOAD),
    DOWNLOADING(app.designer.status.ActionStatus.DOWNLOADING),
    APPLIED(app.designer.status.ActionStatus.ADD),
}
