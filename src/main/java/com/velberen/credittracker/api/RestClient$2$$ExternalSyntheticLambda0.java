/*
 * A Runnable that stores a callback and a response. run sends itself through dispatch to
 * runLambda, which passes both to RestClient$2.dispatch, so delivery happens on whichever thread
 * runs this Runnable. The flag fields are stepped on each run and only choose between branches.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class RestClient$2$$ExternalSyntheticLambda0 implements Runnable {
    private static int flagSlot = 1;
    private static int lastFlags;
    private ApiCallback f$0;
    private Response f$1;

    /**
     * Only objArr is read, and its first element must be an instance of this class.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return runLambda(objArr);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, 862871068, -862871068, System.identityHashCode(this));
    }

    public RestClient$2$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response) {
        this.f$0 = apiCallback;
        this.f$1 = response;
    }

    private static Object runLambda(Object[] objArr) {
        RestClient$2$$ExternalSyntheticLambda0 lambda = (RestClient$2$$ExternalSyntheticLambda0) objArr[0];
        int i = 2 % 2;
        int i2 = lastFlags;
        int i3 = (i2 & 0xe) + (i2 | 0xe) - 1;
        flagSlot = i3 % 128;
        if (i3 % 2 == 0) {
            RestClient$2.dispatch(new Object[]{lambda.f$0, lambda.f$1},
                    1903803045, -1903803045, (int) System.currentTimeMillis());
            throw null;
        }
        RestClient$2.dispatch(new Object[]{lambda.f$0, lambda.f$1},
                1903803045, -1903803045, (int) System.currentTimeMillis());
        return null;
    }
}
