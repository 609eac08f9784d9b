package scheduling;

/** A future completed by the scheduled work it stands for. */
public interface ScheduledFutureTask {
    boolean set(Object result);

    boolean setException(Throwable failure);

    /** Handed to the work so it can complete its task. */
    interface Completer {
    }

    /** Completes one task with its result or failure. */
    final class CompleterImpl implements Completer {
        public final ScheduledFutureTask outer;

        public CompleterImpl(ScheduledFutureTask outer) {
            this.outer = outer;
        }

        public void setException(Exception e) {
            outer.setException(e);
        }
    }
}
