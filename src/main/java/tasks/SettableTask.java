package tasks;

/** A future whose result or failure is set by the code that runs its work. */
public interface SettableTask {
    boolean set(Object result);

    boolean setException(Throwable failure);

    /** Handed to the work so it can complete the task. */
    interface Callback {
    }

    /** The callback that completes one task with its result or failure. */
    final class Completion implements Callback {
        public final SettableTask future;

        public Completion(SettableTask future) {
            this.future = future;
        }

        public void fail(Exception e) {
            future.setException(e);
        }
    }
}
