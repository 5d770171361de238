/*
 * Factory contract for single-thread or fixed-count executors built from a given thread factory.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface zaq {
    ExecutorService ArtificialStackFrames(ThreadFactory threadFactory, int timeoutSeconds);

    ExecutorService CoroutineDebuggingKt(int maxThreads, ThreadFactory threadFactory, int timeoutSeconds);
}
