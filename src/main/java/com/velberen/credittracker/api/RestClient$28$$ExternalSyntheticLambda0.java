/*
 * A Runnable that keeps an ApiCallback and a Response and, when run, passes both to
 * RestClient$28.dispatch, so that the empty-body ApiResponse is built and onSuccess is called.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final /* synthetic */ class RestClient$28$$ExternalSyntheticLambda0 implements Runnable {
    private static int sequence = 1;
    private static int checkpoint;
    private ApiCallback callback;
    private Response response;

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
        return invoke(objArr);
    }

    public /* synthetic */ RestClient$28$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response2) {
        this.callback = apiCallback;
        this.response = response2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, 610323914, -610323914, System.identityHashCode(this));
    }

    private static Object invoke(Object[] objArr) {
        RestClient$28$$ExternalSyntheticLambda0 restClient$28$$ExternalSyntheticLambda0 = (RestClient$28$$ExternalSyntheticLambda0) objArr[0];
        int i = 2 % 2;
        int i2 = sequence;
        int i3 = i2 ^ 25;
        int i4 = -(-((i2 & 25) << 1));
        // Reduces to sequence + 25, as the doubled OR minus the XOR is the sum; from the initial
        // sequence of 1, checkpoint becomes 26.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        checkpoint = i5 % 128;
        int i6 = i5 % 2;
        RestClient$28.dispatch(new Object[]{restClient$28$$ExternalSyntheticLambda0.callback, restClient$28$$ExternalSyntheticLambda0.response}, 813354116, -813354116, (int) System.currentTimeMillis());
        // sequence becomes (checkpoint + 69) % 128, so it is 95 after a first run from the initial
        // state.
        int i7 = checkpoint + 69;
        sequence = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }
}
