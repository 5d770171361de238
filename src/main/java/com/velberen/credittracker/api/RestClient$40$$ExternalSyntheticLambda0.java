/*
 * Runnable holding an ApiCallback and a Response that, when run, forwards both as a two-element
 * array to RestClient$40.dispatch. run reaches runDelivery through dispatch, and the static flag
 * is rewritten after each forward.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$40$$ExternalSyntheticLambda0 implements Runnable {
    private static int counter = 0;
    private static int flag = 1;
    private ApiCallback callback;
    private Response response;

    // Only the argument array is used; the other values are ignored.
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        return runDelivery(args);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, -1030239431, 1030239431, System.identityHashCode(this));
    }

    public RestClient$40$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    private static Object runDelivery(Object[] args) {
        Object[] deliveryArgs = new Object[2];
        RestClient$40$$ExternalSyntheticLambda0 lambda = (RestClient$40$$ExternalSyntheticLambda0) args[0];
        int zero = 2 % 2;
        System.identityHashCode(lambda);
        System.identityHashCode(lambda);
        // Slot 0 holds the callback and slot 1 the response, the same order the shown
        // deliverResponse methods read.
        deliveryArgs[0] = lambda.callback;
        deliveryArgs[1] = lambda.response;
        RestClient$40.dispatch(deliveryArgs, -379962318, 379962318, (int) System.currentTimeMillis());
        // counter is never written in this class, so it stays 0 and flag is set to 15 on every
        // run.
        int next = counter + 15;
        flag = next % 128;
        int parity = next % 2;
        return null;
    }
}
