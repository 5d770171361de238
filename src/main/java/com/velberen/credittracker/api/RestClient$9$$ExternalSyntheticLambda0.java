/*
 * Runnable that carries an ApiCallback and a Retrofit Response until it runs.
 * RestClient$9.onResponse creates it and posts it to the main handler. When run, it passes itself
 * through dispatch to deliverCallback. deliverCallback copies the two fields into a new array and
 * hands it to RestClient$9.dispatch, so the ApiResponse is built and onSuccess is called on the
 * handler's thread.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$9$$ExternalSyntheticLambda0 implements Runnable {
    private static int stateCounter = 1;
    private static int stateIndex;
    private ApiCallback callback;
    private Response response;

    public static Object dispatch(Object[] args, int keyA, int keyB, int salt) {
        return deliverCallback(args);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The only array element is this; the identity hash is passed as the last argument, which
        // dispatch ignores.
        dispatch(new Object[]{this}, -2036744086, 2036744086, System.identityHashCode(this));
    }

    public RestClient$9$$ExternalSyntheticLambda0(ApiCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    // Forwards the stored callback and response to RestClient$9 for handling.
    private static Object deliverCallback(Object[] args) {
        // The callback goes first and the response second, because RestClient$9.handleResponse
        // reads args[0] as ApiCallback and args[1] as Response.
        Object[] forwarded = new Object[2];
        RestClient$9$$ExternalSyntheticLambda0 lambda = (RestClient$9$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        int counter = stateCounter;
        int i1 = counter & 9;
        int i2 = counter ^ 9 | i1;
        int i3 = (i1 & i2) + (i2 | i1);
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        forwarded[0] = lambda.callback;
        forwarded[1] = lambda.response;
        // These are the same two int keys that RestClient$9.access$1100 passes, so both routes
        // reach handleResponse.
        RestClient$9.dispatch(forwarded, 580815124, -580815124, (int) System.currentTimeMillis());
        int i5 = stateIndex;
        int i6 = i5 & 123;
        int i7 = i6 + (i5 ^ 123 | i6);
        stateCounter = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }
}
