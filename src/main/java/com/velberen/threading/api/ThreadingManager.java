package com.velberen.threading.api;

/**
 * Facilitates the execution of {@link Runnable} objects on various threads depending on the implementation.
 * {@link #execute(Runnable)} may be called in order to execute a {@link Runnable} according to the implementation.
 */
public interface ThreadingManager {

    /**
     * Executes the provided task according to the implementation.
     *
     * @param task The {@link Runnable} object to be run.
     */
    void execute(Runnable task);

    /**
     * Determines whether the caller is currently running on the main thread.
     */
    boolean isMainThread();
}
