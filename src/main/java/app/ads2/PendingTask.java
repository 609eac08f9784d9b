package app.ads2;

/** Ad work that was put off: run later, then marked complete. */
public interface PendingTask {
    void execute();

    void complete();

    /** Runs or completes a pending task from a posted runnable. */
    final class Runner {
        private Runner() {
        }

        public static void execute(PendingTask task) {
            task.execute();
        }

        public static void complete(PendingTask task) {
            task.complete();
        }
    }
}
