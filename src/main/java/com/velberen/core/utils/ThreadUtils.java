package com.velberen.core.utils;

import com.velberen.threading.api.ThreadingManager;

/**
 * Threading utilities class for managing threads.
 */
public final class ThreadUtils {


    /**
     * Volatile is required so double-checked locking publishes a fully constructed instance.
     */
    private static volatile ThreadUtils instance = null;
    private ThreadingManager threadingManager = new CoreThreadingManager();

    private ThreadUtils() {
    }

    /**
     * Lazily creates one shared instance. The second null check inside the lock stops two threads
     * from both constructing it.
     */
    private static ThreadUtils getInstance() {
        if (instance == null) {
            synchronized (ThreadUtils.class) {
                if (instance == null) {
                    instance = new ThreadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Gets the threading manager.
     *
     * @return The current ThreadingManager.
     */
    private static ThreadingManager getThreadingManager() {
        return getInstance().threadingManager;
    }

    /**
     * Returns whether the caller is on the main thread.
     *
     * @return True on the main thread, otherwise false.
     */
    public static boolean isMainThread() {
        // Every call goes through the singleton, so the first call creates it.
        return getThreadingManager().isMainThread();
    }

    /**
     * Executes the given runnable using the threading manager.
     *
     * @param command The runnable to execute.
     */
    public static void execute(Runnable command) {
        getThreadingManager().execute(command);
    }

}
