/*
 * Runnable that carries an ApiCallback and a Retrofit Response so RestClient$17.onResponse can
 * post it to a Handler; run packs this instance into a one-element array for dispatch, which
 * unpacks the pair and forwards it to RestClient$17.dispatch on the running thread.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$17$$ExternalSyntheticLambda0 implements Runnable {
    private static int counter;
    private static int shadowCounter = 1;
    private ApiCallback callback;
    private Response response;

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return runCallback(args);
    }

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, 1954982039, -1954982039, System.identityHashCode(this));
    }

    public RestClient$17$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    private static Object runCallback(Object[] args) {
        Object[] callArgs = new Object[2];
        RestClient$17$$ExternalSyntheticLambda0 lambda = (RestClient$17$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        int i1 = counter;
        // These steps reduce to shadowCounter = (counter + 95) % 128; with counter at its initial
        // 0 this gives 95.
        int i2 = (i1 ^ 0x5f | i1 & 0x5f) << 1;
        int i3 = -(~i1 & 0x5f | i1 & ~0x5f);
        int i4 = (i2 & i3) + (i3 | i2);
        shadowCounter = i4 % 128;
        int i5 = i4 % 2;
        callArgs[0] = lambda.callback;
        callArgs[1] = lambda.response;
        // Callback first, response second, because RestClient$17.deliverResponse casts the array
        // in that order.
        RestClient$17.dispatch(callArgs, 791682650, -791682650, (int) System.currentTimeMillis());
        int i6 = shadowCounter;
        int i7 = i6 & 0x2d;
        // Reduces to counter = (shadowCounter + 45) % 128, e.g. 95 becomes 140 % 128 = 12.
        int i8 = i7 + (i6 ^ 0x2d | i7);
        counter = i8 % 128;
        int i9 = i8 % 2;
        return null;
    }
}
