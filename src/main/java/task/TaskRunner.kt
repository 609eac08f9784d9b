package task

/**
 * Work put off until the main screen is up: [post] queues it and [flush] runs the queue once.
 */
class TaskRunner {
    private val pending = ArrayList<Runnable>()

    fun post(task: Runnable) {
        synchronized(pending) { pending.add(task) }
    }

    fun flush() {
        val tasks = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        tasks.forEach { it.run() }
    }

    companion object {
        private val runner = TaskRunner()

        @JvmStatic
        fun get(): TaskRunner = runner
    }
}
