/*
 * Holds one value or one error, set once through the success or failure factory and read through
 * get. A CountDownLatch with a count of one marks completion; get blocks until it opens, then
 * throws ExecutionException wrapping the error or returns the value.
 */
package com.torrinix.sdk.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/* Simple future-like async result implementation */
public final class AsyncResult<T> {
    private volatile T value;
    private volatile Throwable error;
    private final CountDownLatch latch = new CountDownLatch(1);

    public static <T> AsyncResult<T> success(T value) {
        AsyncResult<T> result = new AsyncResult<T>();
        result.setValue(value);
        return result;
    }

    public static <T> AsyncResult<T> failure(Exception e) {
        AsyncResult<T> result = new AsyncResult<T>();
        result.setError(e);
        return result;
    }

    public final T get() throws InterruptedException, ExecutionException {
        latch.await();
        // The error is checked first, and a success built with null returns null.
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }

    private void setValue(T value) {
        // Locking on the latch makes the count check and the write one step, so only the first
        // setter stores anything and later calls do nothing.
        synchronized (latch) {
            if (latch.getCount() > 0) {
                this.value = value;
                latch.countDown();
            }
        }
    }

    private void setError(Throwable error) {
        synchronized (latch) {
            if (latch.getCount() > 0) {
                this.error = error;
                latch.countDown();
            }
        }
    }
}
