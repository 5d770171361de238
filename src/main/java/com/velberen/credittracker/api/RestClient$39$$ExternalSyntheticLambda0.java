/*
 * Runnable posted by RestClient$39.onResponse that holds the callback and the Response until the
 * handler runs it. run routes through dispatch into runDelivery, which forwards both values to
 * RestClient$39.dispatch and so to its deliverResponse. The static counter is rewritten only by
 * runDelivery and is shared by all instances.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$39$$ExternalSyntheticLambda0 implements Runnable {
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
        dispatch(new Object[]{this}, -1625162942, 1625162942, System.identityHashCode(this));
    }

    public RestClient$39$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    private static Object runDelivery(Object[] args) {
        RestClient$39$$ExternalSyntheticLambda0 lambda = (RestClient$39$$ExternalSyntheticLambda0) args[0];
        int zero = 2 % 2;
        int current = flag;
        // (c & b) + (c | b) - 1 equals flag + 69; flag is never written in this class, so it stays
        // 1 and next is 70, which takes the else branch.
        int next = (current & 0x46) + (current | 0x46) - 1;
        counter = next % 128;
        if (next % 2 != 0) {
            RestClient$39.dispatch(new Object[]{lambda.callback, lambda.response},
                    -1053417804, 1053417804, (int) System.currentTimeMillis());
            int trap = 40 / 0;
        } else {
            RestClient$39.dispatch(new Object[]{lambda.callback, lambda.response},
                    -1053417804, 1053417804, (int) System.currentTimeMillis());
        }
        int previous = flag;
        // mixed and carry split flag + 0x5b into xor and carry parts, and the outer expression
        // adds them back, so counter becomes 92 from flag 1.
        int mixed = previous & ~0x5b | ~previous & 0x5b;
        int carry = (previous & 0x5b) << 1;
        int after = ((mixed | carry) << 1) - (carry ^ mixed);
        counter = after % 128;
        int parity = after % 2;
        return null;
    }
}
