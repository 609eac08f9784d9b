package com.zalrara.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Where a step of a {@link WorkMan} chain runs: a background thread or the main thread. */
public final class WorkMode {
    private static final ExecutorService IO_EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final WorkMode IO = new WorkMode(IO_EXECUTOR);
    private static final WorkMode UI = new WorkMode(MAIN::post);

    final Executor executor;

    private WorkMode(Executor executor) {
        this.executor = executor;
    }

    public static WorkMode IO() {
        return IO;
    }

    public static WorkMode UI() {
        return UI;
    }
}
