/*
 * A Runnable carrying an ApiCallback and a Response; when run, it forwards both to
 * RestClient$27.dispatch, where the account-preference ApiResponse is built and onSuccess is
 * called.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final /* synthetic */ class RestClient$27$$ExternalSyntheticLambda0 implements Runnable {
    private static int sequence;
    private static int lastSequence = 1;
    private ApiCallback callback;
    private Response response;

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
        return invoke(objArr);
    }

    public /* synthetic */ RestClient$27$$ExternalSyntheticLambda0(ApiCallback apiCallback, Response response2) {
        this.callback = apiCallback;
        this.response = response2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(new Object[]{this}, -877253622, 877253622, System.identityHashCode(this));
    }

    private static Object invoke(Object[] objArr) {
        RestClient$27$$ExternalSyntheticLambda0 restClient$27$$ExternalSyntheticLambda0 = (RestClient$27$$ExternalSyntheticLambda0) objArr[0];
        int i = 2 % 2;
        // -2 - ~x equals x - 1, so this is sequence + 55; no method here assigns sequence, so it
        // stays 0 and lastSequence becomes 55.
        int i2 = -2 - ~(sequence + 56);
        lastSequence = i2 % 128;
        int i3 = i2 % 2;
        // The callback goes first and the response second, matching the order in which
        // RestClient$27's invoke casts them.
        RestClient$27.dispatch(new Object[]{restClient$27$$ExternalSyntheticLambda0.callback, restClient$27$$ExternalSyntheticLambda0.response}, 346947572, -346947572, (int) System.currentTimeMillis());
        int i4 = sequence;
        int i5 = i4 ^ 31;
        // Reduces to sequence + 31, because 2 * (x | 31) - (x ^ 31) is x + 31.
        int i6 = ((i4 & 31 | i5) << 1) - ~-i5 - 1;
        lastSequence = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 77 / 0;
        }
        return null;
    }
}
