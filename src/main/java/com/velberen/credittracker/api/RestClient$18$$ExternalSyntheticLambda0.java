/*
 * Runnable posted by RestClient$18.onResponse that holds an ApiCallback and a Response; run packs
 * this instance into an array for dispatch, which forwards callback and response, in that order,
 * to RestClient$18.dispatch.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$18$$ExternalSyntheticLambda0 implements Runnable {
    private static int shadowCounter = 1;
    private static int counter;
    private ApiCallback callback;
    private Response response;

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return runCallback(args);
    }

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, -1380764737, 1380764737, System.identityHashCode(this));
    }

    public RestClient$18$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    private static Object runCallback(Object[] args) {
        Object[] callArgs = new Object[2];
        RestClient$18$$ExternalSyntheticLambda0 lambda = (RestClient$18$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        int i1 = shadowCounter;
        // Reduces to counter = (shadowCounter + 71) % 128; from the initial shadowCounter of 1
        // this gives 72.
        int i2 = (i1 & ~0x47 | ~i1 & 0x47) - ~-(-((i1 & 0x47) << 1)) - 1;
        counter = i2 % 128;
        int i3 = i2 % 2;
        callArgs[0] = lambda.callback;
        callArgs[1] = lambda.response;
        RestClient$18.dispatch(callArgs, 129721264, -129721264, (int) System.currentTimeMillis());
        int i4 = shadowCounter;
        int i5 = i4 ^ 7;
        // Reduces to counter = (shadowCounter + 7) % 128, since (a | 7) * 2 - (a ^ 7) equals a +
        // 7.
        int i6 = ((i4 & 7 | i5) << 1) - ~-i5 - 1;
        counter = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }
}
