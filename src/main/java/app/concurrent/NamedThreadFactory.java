/*
 * Creates each thread through the JDK default factory and then changes it only where the builder
 * gave a setting. A non-null name pattern is formatted with a running count, and a non-null daemon
 * flag is applied. The builder's values are copied once at construction. The atomic counter is
 * shared by all calls.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * ThreadFactory that delegates to the default factory and optionally sets
 * a formatted thread name and the daemon flag.
 * 	"namePattern" => String.format(namePattern, threadCount);
 */
public final class NamedThreadFactory implements ThreadFactory {

    public static final class Builder {

        public String namePattern;
        public Boolean daemon;

    }

    public final ThreadFactory delegate;
    public final String namePattern;
    public final Boolean daemon;
    public final AtomicLong threadCount;

    public NamedThreadFactory(Builder builder) {
        delegate = Executors.defaultThreadFactory();
        namePattern = builder.namePattern;
        daemon = builder.daemon;
        threadCount = new AtomicLong();
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = delegate.newThread(runnable);
        if (namePattern != null) {
            // The counter starts at zero and advances only when a pattern is set, so the pattern
            // "worker-%d" names threads "worker-1", then "worker-2".
            final Long count = threadCount.incrementAndGet();
            thread.setName(String.format(namePattern, count));
        }
        // A null flag leaves the daemon setting chosen by the default factory.
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        return thread;
    }

}
