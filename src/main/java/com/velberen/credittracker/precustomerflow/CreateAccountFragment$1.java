/*
 * Network callback for the pre-enrollment request that CreateAccountFragment sends. onSuccess and
 * onError both pack the callback and the response into an array and call dispatch. Its key
 * expression reduces to x + y. onSuccess passes keys summing to 1, which reaches forwardError;
 * that method hands the fragment and response to CreateAccountFragment route 3, handleResponse.
 * onError passes keys summing to 0, which reaches forwardSuccess; that method calls access$1200,
 * which shows the status dialog.
 */
package com.velberen.credittracker.precustomerflow;

import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.LoginResponse;

class CreateAccountFragment$1 implements ApiCallback<LoginResponse> {
    private static int callStateA = 1;
    private static int callStateNext;
    private CreateAccountFragment fragment;

    @Override
    public final void onSuccess(ApiResponse<LoginResponse> apiResponse) {
        dispatch(new Object[]{this, apiResponse}, -814731030, 814731031, System.identityHashCode(this));
    }

    @Override
    public final void onError(ApiResponse<LoginResponse> apiResponse) {
        dispatch(new Object[]{this, apiResponse}, -2001689437, 2001689437, System.identityHashCode(this));
    }

    CreateAccountFragment$1(CreateAccountFragment createAccountFragment) {
        this.fragment = createAccountFragment;
    }

    private static Object forwardError(Object[] objectArray) {
        Object[] objectArray2 = new Object[2];
        CreateAccountFragment$1 createAccountFragment$1 = (CreateAccountFragment$1)objectArray[0];
        ApiResponse apiResponse = (ApiResponse)objectArray[1];
        int unused = 2 % 2;
        int step = callStateNext + 81;
        callStateA = step % 128;
        int parity = step % 2;
        objectArray2[0] = createAccountFragment$1.fragment;
        objectArray2[1] = apiResponse;
        // The keys -1971256922 and 1971256925 sum to 3, which selects deliverResponse, and
        // deliverResponse calls handleResponse on the fragment.
        CreateAccountFragment.dispatch(objectArray2, -1971256922, 1971256925, (int) System.currentTimeMillis());
        int exitStep = callStateNext + 113;
        callStateA = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    private static Object forwardSuccess(Object[] objectArray) {
        CreateAccountFragment$1 fragment$1 = (CreateAccountFragment$1) objectArray[0];
        ApiResponse loginResponse = (ApiResponse)objectArray[1];
        int unused = 2 % 2;
        int next = CreateAccountFragment$1.callStateNext;
        int step = (next ^ 0x4f) + ((next & 0x4f) << 1);
        callStateA = step % 128;
        int parity = step % 2;
        // access$1200 passes the response to the fragment's showStatusDialog.
        CreateAccountFragment.access$1200(fragment$1.fragment, loginResponse);
        int exitNext = CreateAccountFragment$1.callStateNext;
        int doubled = (exitNext | 0x25) << 1;
        int negated = -(~exitNext & 0x25 | exitNext & ~0x25);
        int exitStep = (doubled & negated) + (negated | doubled);
        callStateA = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return null;
    }

    // Routes a callback to forwardError or forwardSuccess, selected by the key arguments.
    public static Object dispatch(Object[] objectArray, int x, int y, int z) {
        int notZ = ~z;
        int notX = ~x;
        int notY = ~y;
        int notXOrNotY = notX | notY;
        int notZOrNotY = notZ | notY;
        // For every input this equals x + y, and z cancels out. Checked bit by bit, the three
        // masked terms add back exactly what the 193 multipliers overshoot. Example: onSuccess
        // gives -814731030 + 814731031 = 1, so forwardError runs; onError sums to 0, so
        // forwardSuccess runs.
        return x * 193 + y * 193 + (~(notX | y) | notZ) * -192 + (~notZOrNotY | ~notXOrNotY) * -384
                + (~(x | y | z) | (~(notZOrNotY | x) | ~(notXOrNotY | z))) * 192 != 1 ? forwardSuccess(objectArray)
                : forwardError(objectArray);
    }
}
