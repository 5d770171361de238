/*
 * Runnable that holds an ApiCallback and a Response and, when run, forwards both to
 * RestClient$5.dispatch, which turns them into an ApiResponse and calls onSuccess.
 * RestClient$5.onResponse posts it to RestClient.mainHandler, so it runs on that handler's thread.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$5$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * Here dispatchState starts at 0 and lastState at 1.
     */
    private static int dispatchState;
    private static int lastState = 1;
    private ApiCallback callback;
    private Response response;

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, 1506875367, -1506875367, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverCallback(args);
    }

    private static Object deliverCallback(Object[] args) {
        Object[] forwardArgs = new Object[2];
        RestClient$5$$ExternalSyntheticLambda0 lambda = (RestClient$5$$ExternalSyntheticLambda0) args[0];
        int i = 2 % 2;
        // From the initial lastState 1, dispatchState becomes 116.
        int i1 = lastState + 115;
        dispatchState = i1 % 128;
        int i2 = i1 % 2;
        forwardArgs[0] = lambda.callback;
        forwardArgs[1] = lambda.response;
        // The array order must match RestClient$5.deliverCallback: callback first, then response.
        RestClient$5.dispatch(forwardArgs, 1399746662, -1399746662, (int) System.currentTimeMillis());
        int i3 = dispatchState;
        int i4 = i3 & ~0x1f | ~i3 & 0x1f;
        int i5 = (i3 & 0x1f) << 1;
        // Equals dispatchState + 0x1f; after the step above, 116 + 31 = 147, so lastState becomes
        // 19.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        lastState = i6 % 128;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    public RestClient$5$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.callback = apiCallback;
        this.response = response;
    }
}
