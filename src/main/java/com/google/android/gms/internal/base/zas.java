/*
 * Default executor factory: every executor it returns is a fixed-size pool whose idle threads time
 * out.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class zas implements zaq {
    private zas() {
    }

    @Override
    public final ExecutorService ArtificialStackFrames(ThreadFactory threadFactory, int timeoutSeconds) {
        return CoroutineDebuggingKt(1, threadFactory, 1);
    }

    @Override
    public final ExecutorService CoroutineDebuggingKt(int maxThreads, ThreadFactory threadFactory, int timeoutSeconds) {
        // Equal core and maximum sizes with an unbounded queue mean the pool never exceeds
        // maxThreads and extra tasks wait; any thread idle for 60 seconds exits, core ones
        // included.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                maxThreads,
                maxThreads,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                threadFactory
        );
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides the pool, so callers can't cast it back and resize it.
        return Executors.unconfigurableExecutorService(executor);
    }

    zas(zar accessMarker) {
    }
}
