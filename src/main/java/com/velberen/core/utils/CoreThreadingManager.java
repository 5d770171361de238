/*
 * Runs work off the main thread. When execute is called on the main looper's thread, the runnable
 * goes to a shared fixed pool without blocking; from any other thread it runs inline.
 * executeAction wraps the action in a proxy that notifies itself when blocking is requested, and
 * awaitAction waits on that proxy while holding a static lock shared by all instances.
 */
package com.velberen.core.utils;

import android.os.Looper;

import com.velberen.threading.api.ThreadingManager;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CoreThreadingManager implements ThreadingManager {

    private final ExecutorService executor;

    private static final Object lock = new Object();

    public CoreThreadingManager() {
        // At most ten actions run at once; further submissions queue inside the executor.
        executor = Executors.newFixedThreadPool(10);
    }

    private void executeAction(Runnable action, boolean isBlocking) {
        Runnable actionProxy = new Runnable() {
            @Override
            public void run() {
                // Here this is the anonymous proxy Runnable, the same object awaitAction waits on,
                // so the notify reaches that waiter.
                synchronized (this) {
                    action.run();

                    if (isBlocking)
                        this.notify();
                }
            }
        };

        // The static lock serialises submit-and-await across every CoreThreadingManager instance,
        // not just this one.
        synchronized (lock) {
            executor.submit(actionProxy);
            awaitAction(actionProxy, isBlocking);
        }
    }

    private static void awaitAction(
            Runnable action,
            boolean isBlocking) {
        synchronized (lock) {
            if (isBlocking) {
                boolean actionComplete = false;
                while (!actionComplete) {
                    try {
                        action.wait();
                        actionComplete = true;
                    } catch (InterruptedException e) {
                        LogInstrumentation.e(
                                action.toString(),
                                "Interrupted while waiting for action to finish",
                                e);
                        // Restores the interrupt flag after logging. The loop then waits again,
                        // because actionComplete is still false.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    @Override
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public final void execute(Runnable runnable) {
        // Work from the main thread is handed to the pool without waiting. Work from any other
        // thread runs synchronously on the caller's thread.
        if (isMainThread()) {
            executeAction(runnable, false);
        } else {
            runnable.run();
        }
    }
}
