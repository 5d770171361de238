/*
 * Runnable holding a Response and an ApiCallback, which its constructor takes in the reverse order
 * of the other lambdas. run packs this instance into an array for dispatch, which passes the
 * response and then the callback to RestClient$19.access$1100.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$19$$ExternalSyntheticLambda0 implements Runnable {
    private static int counter;
    private static int shadowCounter = 1;
    private Response response;
    private ApiCallback callback;

    public RestClient$19$$ExternalSyntheticLambda0(Response response, ApiCallback apiCallback) {
        this.response = response;
        this.callback = apiCallback;
    }

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return runCallback(args);
    }

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, -1534118721, 1534118721, System.identityHashCode(this));
    }

    private static Object runCallback(Object[] args) {
        RestClient$19$$ExternalSyntheticLambda0 lambda = (RestClient$19$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        int i1 = counter;
        // Reduces to shadowCounter = (counter + 27) % 128; from the initial counter of 0 this is
        // 27, which is odd, so i3 is 1 and the branch below is skipped.
        int i2 = (i1 & 0x1c) + (i1 | 0x1c) - 1;
        shadowCounter = i2 % 128;
        int i3 = i2 % 2;
        Response response = lambda.response;
        ApiCallback apiCallback = lambda.callback;
        if (i3 == 0) {
            RestClient$19.access$1100(response, apiCallback);
            ((Object) null).hashCode();
            throw null;
        }
        RestClient$19.access$1100(response, apiCallback);
        return null;
    }
}
