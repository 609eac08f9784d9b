package ads

object AdQueueActions {
    /** Works off the controller's waiting queue, once the task posted for it comes up. */
    @JvmStatic
    fun runPending(controller: AdQueueController) = controller.runPending()
}
