package com.zalrara.modulesystem.workman;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a chain of steps, each on the thread its {@link WorkMode} names, handing each step's
 * result to the next and the last result to the submit callback.
 */
public final class WorkMan {
    private static final WorkMan INSTANCE = new WorkMan();

    private WorkMan() {
    }

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    /** Starts a chain whose first step receives null of type [type]. */
    public <T> Work obtain(Class<T> type) {
        return new Work();
    }

    /** A step that turns the previous result into the next. */
    public interface WorkNextCallback {
        Object apply(Object input);
    }

    /** Receives the chain's last result. */
    public interface WorkSubmitCallback {
        void done(Object result);
    }

    /** A chain of steps, built with {@link #next} and started with {@link #submit}. */
    public static final class Work {
        private final List<WorkMode> modes = new ArrayList<>();
        private final List<WorkNextCallback> steps = new ArrayList<>();

        public Work next(WorkMode mode, WorkNextCallback step) {
            modes.add(mode);
            steps.add(step);
            return this;
        }

        public void submit(WorkMode mode, WorkSubmitCallback callback) {
            run(0, null, mode, callback);
        }

        private void run(int index, Object input, WorkMode doneMode, WorkSubmitCallback callback) {
            if (index == steps.size()) {
                doneMode.executor.execute(() -> callback.done(input));
                return;
            }
            modes.get(index).executor.execute(() ->
                    run(index + 1, steps.get(index).apply(input), doneMode, callback));
        }
    }
}
