package sync

/**
 * Something that can push its state back to the place it was synced from.
 */
interface SyncController {
    fun reverseSync()

    companion object {
        /** Runs the reverse sync when the task posted for it comes up. */
        @JvmStatic
        fun reverseSync(controller: SyncController) = controller.reverseSync()
    }
}
