/*
 * Runnable that stores an ApiCallback and a Response and, when run, passes both to
 * RestClient$8.dispatch with the callback first. Its static counters belong to it alone and do not
 * change what is forwarded.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$8$$ExternalSyntheticLambda0 implements Runnable {
    private static int dispatchState;
    private static int lastState = 1;
    private ApiCallback callback;
    private Response response;

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, -1580428800, 1580428800, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverCallback(args);
    }

    private static Object deliverCallback(Object[] args) {
        RestClient$8$$ExternalSyntheticLambda0 lambda = (RestClient$8$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        // Starting values are lastState 1 and dispatchState 0.
        int i1 = lastState;
        // The and plus the or is lastState + 0x45; from 1, dispatchState becomes 70.
        int i2 = (i1 & 0x45) + (i1 | 0x45);
        dispatchState = i2 % 128;
        if (i2 % 2 != 0) {
            // Both branches pass the same callback-then-response array and the same int constants.
            RestClient$8.dispatch(new Object[]{lambda.callback, lambda.response}, 1799088292,
                    -1799088292, (int) System.currentTimeMillis());
            throw null;
        }
        RestClient$8.dispatch(new Object[]{lambda.callback, lambda.response}, 1799088292, -1799088292,
                (int) System.currentTimeMillis());
        return null;
    }

    /**
     * The fields are set once here and read only in deliverCallback.
     */
    public RestClient$8$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }
}
