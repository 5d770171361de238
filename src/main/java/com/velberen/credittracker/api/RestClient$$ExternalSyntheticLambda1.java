/*
 * A Runnable that stores a failure Throwable and an ApiCallback and, when run, passes both to
 * RestClient.deliverFailure through dispatch and execute. The guard arithmetic around that call
 * only updates guardState and does not affect what is delivered.
 */
package com.velberen.credittracker.api;

public final class RestClient$$ExternalSyntheticLambda1 implements Runnable {
    private static int guardState;
    private static int guardCounter = 1;
    private Throwable error;
    private ApiCallback callback;

    // Entry point for the obfuscated call sites; the trailing arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return execute(args);
    }

    @Override
    public final void run() {
        // The call runs on whatever thread invokes run, and its result is discarded because
        // execute returns null.
        dispatch(new Object[]{this}, -1372303130, 1372303130, System.identityHashCode(this));
    }

    public RestClient$$ExternalSyntheticLambda1(Throwable e, ApiCallback callback) {
        error = e;
        this.callback = callback;
    }

    private static Object execute(Object[] args) {
        RestClient$$ExternalSyntheticLambda1 lambda = (RestClient$$ExternalSyntheticLambda1) args[0];
        int i = 2 % 2;
        int counter = guardCounter;
        // With guardCounter at its initial 1, this gives (29 << 1) - ~(-28) - 1 = 58 - 27 - 1 =
        // 30. guardCounter is never written here, so step stays 30.
        int step = ((counter | 0x1d) << 1) - ~-(~counter & 0x1d | counter & ~0x1d) - 1;
        guardState = step % 128;
        int parity = step % 2;
        RestClient.deliverFailure(lambda.error, lambda.callback);
        int next = guardCounter + 85;
        guardState = next % 128;
        int nextParity = next % 2;
        return null;
    }
}
