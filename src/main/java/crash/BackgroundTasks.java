package crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor that crash and report work runs on, off the main thread. */
public final class BackgroundTasks {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private BackgroundTasks() {
    }
}
