/*
 * Function that unwraps an ApiResponse into its response object, typed as PagesResponse. apply
 * routes through the static dispatch to invokeTarget. invokeTarget advances flowCheck from
 * flowState before the unwrap and flowState from flowCheck after it, and the counters do not
 * change the result.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.page.PagesResponse;

import java.util.function.Function;

public final class CreditViewActivity$$ExternalSyntheticLambda9 implements Function {
    private static int flowState;
    private static int flowCheck = 1;

    @Override
    public final Object apply(Object obj) {
        return dispatch(new Object[]{this, obj}, -910664406, 910664406, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int key, int mirrorKey, int salt) {
        return invokeTarget(args);
    }

    private static Object invokeTarget(Object[] args) {
        CreditViewActivity$$ExternalSyntheticLambda9 lambda = (CreditViewActivity$$ExternalSyntheticLambda9) args[0];
        Object response = args[1];
        int zero = 2 % 2;
        // Static counters are advanced on every call.
        int next = flowState + 65;
        flowCheck = next % 128;
        int parity = next % 2;
        // A null argument fails on getResponseObject. An argument that is not an ApiResponse, or
        // whose non-null response object is not a PagesResponse, raises ClassCastException.
        PagesResponse responseObject = (PagesResponse) ((ApiResponse) response).getResponseObject();
        // With flowState at 0, the first call sets flowCheck to 65 and flowState to 150 % 128 =
        // 22, so the next call starts from 22.
        int after = flowCheck + 85;
        flowState = after % 128;
        int afterParity = after % 2;
        return responseObject;
    }
}
