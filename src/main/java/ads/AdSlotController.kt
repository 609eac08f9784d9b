package ads

/**
 * Holds an ad slot's show that waits until its ad is ready.
 */
interface AdSlotController {
    fun runPending()
}
