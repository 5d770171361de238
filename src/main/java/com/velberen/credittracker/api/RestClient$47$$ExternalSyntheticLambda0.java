/*
 * Runnable that keeps a callback and a Retrofit Response until it runs, then hands both to
 * RestClient$47.dispatch, which builds the ApiResponse and calls onSuccess.
 * RestClient$47.onResponse creates it and posts it to RestClient.mainHandler, so delivery happens
 * on that handler's thread.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$47$$ExternalSyntheticLambda0 implements Runnable {
    private static int dispatchState = 1;
    private static int lastState;
    private ApiCallback callback;
    private Response response;

    @Override // java.lang.Runnable
    public final void run() {
        // dispatch ignores the identity hash passed as the last int.
        dispatch(new Object[]{this}, -1330839104, 1330839104, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverCallback(args);
    }

    private static Object deliverCallback(Object[] args) {
        // The array is filled in the order RestClient$47.deliverCallback reads it: callback at
        // index 0, response at index 1.
        Object[] forwardArgs = new Object[2];
        RestClient$47$$ExternalSyntheticLambda0 lambda = (RestClient$47$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        int i1 = lastState;
        int i2 = i1 ^ 0x67;
        int i3 = (i1 & 0x67 | i2) << 1;
        int i4 = -i2;
        // Reduces to lastState + 0x67; from 0, dispatchState becomes 103.
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        dispatchState = i5 % 128;
        int i6 = i5 % 2;
        forwardArgs[0] = lambda.callback;
        forwardArgs[1] = lambda.response;
        RestClient$47.dispatch(forwardArgs, 1744791424, -1744791424, (int) System.currentTimeMillis());
        int i7 = dispatchState;
        // Equals dispatchState + 0x7b; from the initial 1 this gives 124.
        int i8 = (i7 ^ 0x7b) - ~-(-((i7 & 0x7b) << 1)) - 1;
        lastState = i8 % 128;
        if (i8 % 2 != 0) {
            int i9 = 23 / 0;
        }
        return null;
    }

    public RestClient$47$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }
}
