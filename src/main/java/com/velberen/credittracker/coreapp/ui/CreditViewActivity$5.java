/*
 * Receives the result of a pages request for a CreditViewActivity as a Guava FutureCallback.
 * onSuccess packs this callback and the response into an array for the static dispatch, which
 * passes it to deliverResponse, and that forwards the response to the activity's
 * handlePagesResponse; onFailure forwards the throwable to handlePagesFailure. Counters shared by
 * all instances are advanced on each path.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.page.PagesResponse;
import com.google.common.util.concurrent.FutureCallback;

class CreditViewActivity$5 implements FutureCallback {
    private static int callCount;
    private static int callParity = 1;
    private CreditViewActivity activity;

    /**
     * Only args is used; key, mask and hash are ignored, and args must hold this callback type at
     * index 0 and an ApiResponse at index 1.
     */
    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return deliverResponse(args);
    }

    CreditViewActivity$5(CreditViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        int i = 2 % 2;
        int parity = callParity;
        // (p & 0x36) + (p | 0x36) equals p + 0x36, so with callParity 1 this gives 0 + 55 - 1 =
        // 54.
        int count = (parity & 0x36) + (parity | 0x36) - 1;
        callCount = count % 128;
        int countParity = count % 2;
        dispatch(new Object[]{this, (ApiResponse) result}, -154510493, 154510493, System.identityHashCode(this));
        int current = callParity;
        // These steps compute current + 1: for current 1, toggled is 0, carry is 2 and sum is 2.
        int toggled = current & ~1 | ~current & 1;
        int carry = -(-((current & 1) << 1));
        int sum = (toggled ^ carry) + ((carry & toggled) << 1);
        callCount = sum % 128;
        int sumParity = sum % 2;
    }

    private static Object deliverResponse(Object[] args) {
        CreditViewActivity$5 callback = (CreditViewActivity$5) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int i = 2 % 2;
        int parity = callParity;
        // (p | 0x33) * 2 - (p ^ 0x33) equals p + 0x33; with p 1 that is 102 - 50 = 52.
        int count = ((parity | 0x33) << 1) - (parity ^ 0x33);
        callCount = count % 128;
        if (count % 2 != 0) {
            callback.activity.handlePagesResponse(response);
            throw null;
        }
        callback.activity.handlePagesResponse(response);
        int nextCount = callCount + 1;
        callParity = nextCount % 128;
        if (nextCount % 2 == 0) {
            int unreachable = 33 / 0;
        }
        return null;
    }

    @Override
    public void onFailure(Throwable e) {
        int i = 2 % 2;
        int count = callCount;
        // Equals count + 65; with callCount 0, 132 - 66 - 1 gives 65.
        int next = ((count | 0x42) << 1) - (count ^ 0x42) - 1;
        callParity = next % 128;
        int nextParity = next % 2;
        this.activity.handlePagesFailure(e);
        if (nextParity == 0) {
            throw null;
        }
    }

    private void handleResponse(ApiResponse<PagesResponse> response) {
        dispatch(new Object[]{this, response}, -154510493, 154510493, System.identityHashCode(this));
    }
}
