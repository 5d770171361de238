/*
 * A Runnable that holds an ApiCallback and a Response and, when run, forwards both to
 * RestClient$26.dispatch, which builds the ApiResponse and calls onSuccess. run wraps the instance
 * in an array and the static invoke unpacks it, so the fields are read on whichever thread runs
 * it.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final /* synthetic */ class RestClient$26$$ExternalSyntheticLambda0 implements Runnable {
    private static int state;
    private static int lastSequence = 1;
    private ApiCallback callback;
    private Response response;

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
        return invoke(objArr);
    }

    public /* synthetic */ RestClient$26$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response2) {
        this.callback = apiCallback;
        this.response = response2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, 1673935732, -1673935732, System.identityHashCode(this));
    }

    private static Object invoke(Object[] objArr) {
        RestClient$26$$ExternalSyntheticLambda0 restClient$26$$ExternalSyntheticLambda0 = (RestClient$26$$ExternalSyntheticLambda0) objArr[0];
        int i = 2 % 2;
        int i2 = lastSequence;
        // (x ^ 15) + ((x & 15) << 1) is x + 15; from the starting lastSequence of 1, state becomes
        // 16, so i3 % 2 is 0 and the forward after the if runs.
        int i3 = (i2 ^ 15) + ((i2 & 15) << 1);
        state = i3 % 128;
        if (i3 % 2 != 0) {
            RestClient$26.dispatch(new Object[]{restClient$26$$ExternalSyntheticLambda0.callback, restClient$26$$ExternalSyntheticLambda0.response}, 980168667, -980168667, (int) System.currentTimeMillis());
            throw null;
        }
        RestClient$26.dispatch(new Object[]{restClient$26$$ExternalSyntheticLambda0.callback, restClient$26$$ExternalSyntheticLambda0.response}, 980168667, -980168667, (int) System.currentTimeMillis());
        int i4 = state;
        // (x & 16) + (x | 16) - 1 is x + 15, so lastSequence becomes 31 after a first run.
        int i5 = (i4 & 16) + (i4 | 16) - 1;
        lastSequence = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }
}
