/*
 * A Runnable that RestClient$10.onResponse posts to the main handler. When run, it sends the
 * captured ApiCallback and Response, in that order, to RestClient$10.dispatch, which builds the
 * ApiResponse and calls onSuccess. Its guard fields are static and separate from those in
 * RestClient$10.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$10$$ExternalSyntheticLambda0 implements Runnable {
    private static int guardState;
    private static int guardCounter = 1;
    private ApiCallback callback;
    private Response response;

    // Entry point for the obfuscated call sites; the trailing arguments are ignored.
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return execute(args);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, -1569256908, 1569256908, System.identityHashCode(this));
    }

    public RestClient$10$$ExternalSyntheticLambda0(ApiCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    private static Object execute(Object[] args) {
        RestClient$10$$ExternalSyntheticLambda0 lambda = (RestClient$10$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        int counter = guardCounter;
        // This simplifies to guardCounter + 43; from the initial 1 it is 44.
        int step = (counter ^ 0x2b) - ~-(-((counter & 0x2b) << 1)) - 1;
        guardState = step % 128;
        if (step % 2 != 0) {
            RestClient$10.dispatch(new Object[]{lambda.callback, lambda.response}, -1331756271,
                    1331756271, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        RestClient$10.dispatch(new Object[]{lambda.callback, lambda.response}, -1331756271, 1331756271,
                (int) System.currentTimeMillis());
        int state = guardState;
        // This equals guardState + 43. Since guardCounter starts odd, step is always even and next
        // always odd, so both checks fall through. guardCounter then stays odd on every run; for
        // example 1 gives 44, then 87.
        int next = (state & 0x2b) + (state | 0x2b);
        guardCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
