/*
 * Runnable posted by RestClient$6.onResponse. When run, it passes its stored callback and response
 * to RestClient$6.dispatch, which builds the ApiResponse and calls onSuccess on the thread of the
 * handler it was posted to.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$6$$ExternalSyntheticLambda0 implements Runnable {
    private static int dispatchState;
    /**
     * Here lastState starts at 1 and dispatchState at 0.
     */
    private static int lastState = 1;
    private ApiCallback callback;
    private Response response;

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, 1535959735, -1535959735, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverCallback(args);
    }

    private static Object deliverCallback(Object[] args) {
        RestClient$6$$ExternalSyntheticLambda0 lambda = (RestClient$6$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        int i1 = dispatchState;
        int i2 = i1 & 0x71;
        int i3 = i1 ^ 0x71 | i2;
        // (i1 & 0x71) + (i1 | 0x71) is dispatchState + 0x71; from 0, lastState becomes 113.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        lastState = i4 % 128;
        if (i4 % 2 == 0) {
            // Both branches send the same two-element array, callback then response, in the order
            // RestClient$6.deliverCallback reads it.
            RestClient$6.dispatch(new Object[]{lambda.callback, lambda.response},
                    -207588722, 207588722, (int) System.currentTimeMillis());
            throw null;
        }
        RestClient$6.dispatch(new Object[]{lambda.callback, lambda.response},
                -207588722, 207588722, (int) System.currentTimeMillis());
        return null;
    }

    public RestClient$6$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }
}
