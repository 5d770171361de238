/*
 * Runnable that carries an ApiCallback and a Retrofit Response and, when run, passes both to
 * RestClient$38.dispatch, which turns them into an ApiResponse and calls onSuccess. run goes
 * through dispatch to runDelivery. The static flag and counter are shared by every instance.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$38$$ExternalSyntheticLambda0 implements Runnable {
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
        // The instance itself is the only element runDelivery reads; the identity hash fills the
        // ignored seed position.
        dispatch(new Object[]{this}, -1175274688, 1175274688, System.identityHashCode(this));
    }

    public RestClient$38$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }

    private static Object runDelivery(Object[] args) {
        RestClient$38$$ExternalSyntheticLambda0 lambda = (RestClient$38$$ExternalSyntheticLambda0) args[0];
        int zero = 2 % 2;
        int current = flag;
        // Equals flag + 19; flag is never written in this class, so next is always 20, even, and
        // the second dispatch call below runs.
        int next = (current & 0x13) - ~(current | 0x13) - 1;
        counter = next % 128;
        if (next % 2 != 0) {
            RestClient$38.dispatch(new Object[]{lambda.callback, lambda.response}, 550091315, -550091315,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        RestClient$38.dispatch(new Object[]{lambda.callback, lambda.response}, 550091315, -550091315,
                (int) System.currentTimeMillis());
        return null;
    }
}
