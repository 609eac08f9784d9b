package ads

object AdSlotActions {
    /** Runs the show the controller holds back, once the task posted for it comes up. */
    @JvmStatic
    fun runPending(controller: AdSlotController) = controller.runPending()
}
