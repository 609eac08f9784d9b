package ads

/**
 * Holds a queue of ad requests that waits to be worked off.
 */
interface AdQueueController {
    fun runPending()
}
