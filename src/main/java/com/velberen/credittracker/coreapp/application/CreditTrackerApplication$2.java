/*
 * A Guava FutureCallback for an ApiResponse future that calls the application's completeRequest
 * with the stored Function0 on success and on failure alike. The response and the throwable are
 * not passed on. onSuccess reaches completeRequest through the static dispatch method with the
 * instance at index 0, while onFailure calls it directly. Both paths update two static counters
 * that every instance of this class shares.
 */
package com.velberen.credittracker.coreapp.application;

import com.velberen.credittracker.api.model.ApiResponse;
import com.google.common.util.concurrent.FutureCallback;

import kotlin.jvm.functions.Function0;

class CreditTrackerApplication$2 implements FutureCallback<ApiResponse> {
    private static int callCounter;
    private static int parityFlag = 1;
    /**
     * Both fields are set only by the constructor and are read on each completion.
     */
    private CreditTrackerApplication application;
    private Function0 callback;

    // The int arguments are not used; the call is forwarded to the body.
    public static Object dispatch(Object[] os, int n, int n2, int n3) {
        return completeBody(os);
    }

    CreditTrackerApplication$2(CreditTrackerApplication creditTrackerApplication, Function0 function0) {
        this.application = creditTrackerApplication;
        this.callback = function0;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        int n = parityFlag;
        // Twice the or minus the xor gives parityFlag + 94, and -2 - ~x is x - 1, so n2 is
        // parityFlag + 93; starting from 1 it is 94, and the else branch runs.
        int n2 = -2 - ~(((n | 0x5e) << 1) - (n ^ 0x5e));
        callCounter = n2 % 128;
        if (n2 % 2 != 0) {
            dispatch(new Object[]{this}, -4776901, 4776901, System.identityHashCode(this));
            int n3 = 30 / 0;
        } else {
            dispatch(new Object[]{this}, -4776901, 4776901, System.identityHashCode(this));
        }
        int n4 = callCounter;
        int n5 = n4 & 7;
        // (n4 ^ 7) | (n4 & 7) is n4 | 7, so n6 is callCounter + 7. completeBody has just set
        // callCounter to 104, so on a first success parityFlag becomes 111.
        int n6 = n5 + (n4 ^ 7 | n5);
        parityFlag = n6 % 128;
    }

    private static Object completeBody(Object[] os) {
        CreditTrackerApplication$2 self = (CreditTrackerApplication$2) os[0];
        int n = parityFlag;
        int n2 = n & ~0x67 | ~n & 0x67;
        int n3 = (n & 0x67) << 1;
        // n2 is the xor and n3 twice the and of parityFlag with 0x67, so their and-plus-or sum is
        // parityFlag + 103; from 1 that gives 104.
        int n4 = (n2 & n3) + (n3 | n2);
        callCounter = n4 % 128;
        CreditTrackerApplication application = self.application;
        Function0 callback = self.callback;
        if (n4 % 2 != 0) {
            application.completeRequest(callback);
            ((Object) null).hashCode();
            throw null;
        }
        application.completeRequest(callback);
        return null;
    }

    @Override
    public void onFailure(Throwable throwable) {
        int n = parityFlag + 35;
        callCounter = n % 128;
        if (n % 2 != 0) {
            application.completeRequest(callback);
            ((Object) null).hashCode();
            throw null;
        }
        // The throwable is dropped, and the callback is handed over the same way as on success.
        application.completeRequest(callback);
        int n2 = callCounter + 5;
        parityFlag = n2 % 128;
    }
}
