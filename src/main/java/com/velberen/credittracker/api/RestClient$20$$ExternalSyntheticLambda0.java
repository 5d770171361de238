/*
 * A Runnable that stores a response and a callback. run sends itself through dispatch to
 * runLambda, which calls RestClient$20.access$1100 with the response first and the callback
 * second, on whichever thread runs it. The flag arithmetic around that call only updates static
 * fields and selects branches.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$20$$ExternalSyntheticLambda0 implements Runnable {
    private static int flagSlot;
    private static int lastFlags = 1;
    private Response f$0;
    private ApiCallback f$1;

    public RestClient$20$$ExternalSyntheticLambda0(Response response, ApiCallback apiCallback) {
        this.f$0 = response;
        this.f$1 = apiCallback;
    }

    /**
     * Only objArr is read, and its first element must be an instance of this class.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return runLambda(objArr);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, -1809950850, 1809950850, System.identityHashCode(this));
    }

    private static Object runLambda(Object[] objArr) {
        RestClient$20$$ExternalSyntheticLambda0 lambda = (RestClient$20$$ExternalSyntheticLambda0) objArr[0];
        int i = 2 % 2;
        int i2 = lastFlags;
        int i3 = (i2 ^ 83) + ((i2 & 83) << 1);
        flagSlot = i3 % 128;
        int parity = i3 % 2;
        RestClient$20.access$1100(lambda.f$0, lambda.f$1);
        int i4 = lastFlags;
        int i5 = (i4 ^ 32) + ((i4 & 32) << 1);
        int i6 = ~i5 + (i5 << 1);
        flagSlot = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return null;
    }
}
