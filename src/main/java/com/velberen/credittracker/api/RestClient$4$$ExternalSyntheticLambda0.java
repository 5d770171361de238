/*
 * Runnable that holds an ApiCallback and a raw-body Response and, when run, copies them into a
 * two-slot array for RestClient$4.dispatch, which reads the body as text and notifies the
 * callback. The static counter and flag are shared by all instances and updated around that call.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$4$$ExternalSyntheticLambda0 implements Runnable {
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
        dispatch(new Object[]{this}, 2140193204, -2140193204, System.identityHashCode(this));
    }

    public RestClient$4$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    private static Object runDelivery(Object[] args) {
        Object[] deliveryArgs = new Object[2];
        RestClient$4$$ExternalSyntheticLambda0 lambda = (RestClient$4$$ExternalSyntheticLambda0) args[0];
        int zero = 2 % 2;
        int current = flag;
        // flag + 7; from flag 1, counter becomes 8.
        int next = (current ^ 7) + ((current & 7) << 1);
        counter = next % 128;
        int parity = next % 2;
        deliveryArgs[0] = lambda.callback;
        deliveryArgs[1] = lambda.response;
        RestClient$4.dispatch(deliveryArgs, -203039427, 203039427, (int) System.currentTimeMillis());
        int previous = counter;
        int sum = (previous & 0x6e) + (previous | 0x6e);
        // ~s + 2s equals s - 1, so flag becomes counter + 109 modulo 128; from counter 8 that is
        // 117.
        int after = ~sum + (sum << 1);
        flag = after % 128;
        int afterParity = after % 2;
        return null;
    }
}
