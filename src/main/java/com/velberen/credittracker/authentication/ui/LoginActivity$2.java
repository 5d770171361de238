/*
 * Handles the outcome of a login request whose completion passes no username or password.
 * onSuccess and onError each pack the instance and the ApiResponse into an array and call
 * dispatch, which picks handleSuccess or handleError from key plus check. On success the response
 * object goes to the activity, the login button is re-enabled, the response's access token is
 * saved through the biometrics adapter, and completeLogin runs with the login message. On error
 * the object from access$1400 is dismissed, the button is re-enabled, and the status code chooses
 * the follow-up.
 */
package com.velberen.credittracker.authentication.ui;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.LoginResponse;

class LoginActivity$2 implements ApiCallback<LoginResponse> {
    // Branch state; the parity of the computed value picks the path taken.
    private static int seed = 1;
    private static int counter;
    private LoginActivity this$0;

    // Routes to the error handler when key and check add up to 1, else to the success handler.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        // Taken bit by bit, the weighted terms reduce to key + check, so hash never changes the
        // choice. For example, onError passes -160932062 and 160932063, which sum to 1.
        int notKey = ~key;
        int notCheck = ~check;
        int notKeyOrNotCheck = notKey | notCheck;
        int notHash = ~hash;
        int keyOrNotHash = key | notHash;
        return key * 569 + check * 569 + (~notKeyOrNotCheck | ~(notKey | notHash) | ~(notCheck | notHash)) * -1136
                + (~(notKey | hash) | ~(notCheck | hash) | ~(keyOrNotHash | check)) * -568 + (~keyOrNotHash | ~(check | notHash) | ~(notKeyOrNotCheck | hash)) * 568 != 1
                ? handleSuccess(args) : handleError(args);
    }

    LoginActivity$2(LoginActivity loginActivity) {
        this.this$0 = loginActivity;
    }

    private static Object handleSuccess(Object[] objArr) {
        LoginActivity$2 loginActivity$2 = (LoginActivity$2) objArr[0];
        ApiResponse apiResponse = (ApiResponse) objArr[1];
        int zero = 2 % 2;
        // With seed 1: xor 10, shifted 22, negated -10, and (22 & -10) + (22 | -10) = 22 - 10 =
        // 12, which is even.
        int entry = seed;
        int entryXor = entry ^ 0xb;
        int entryShifted = (entry & 0xb | entryXor) << 1;
        int entryNegated = -entryXor;
        int entrySum = (entryShifted & entryNegated) + (entryShifted | entryNegated);
        counter = entrySum % 128;
        if (entrySum % 2 != 0) {
            LoginActivity.handleLoginResponse(loginActivity$2.this$0, (LoginResponse) apiResponse.getResponseObject());
            int fault = 81 / 0;
        } else {
            // handleLoginResponse runs before the button, token and completion steps below, so the
            // activity receives the response object first.
            LoginActivity.handleLoginResponse(loginActivity$2.this$0, (LoginResponse) apiResponse.getResponseObject());
        }
        int middle = seed;
        int middleShifted = (middle ^ 0x6f | middle & 0x6f) << 1;
        int middleNegated = -(~middle & 0x6f | middle & ~0x6f);
        int middleSum = ((middleShifted | middleNegated) << 1) - (middleNegated ^ middleShifted);
        counter = middleSum % 128;
        (middleSum % 2 != 0 ? loginActivity$2.this$0 : loginActivity$2.this$0).loginButton.setEnabled(true);
        BiometricsUIAdapter adapter = LoginActivity.biometricsAdapter(loginActivity$2.this$0);
        LoginResponse loginResponse = (LoginResponse) apiResponse.getResponseObject();
        int token = seed;
        int tokenMasked = token & 0x3d;
        int tokenMixed = -(-(token ^ 0x3d | tokenMasked));
        int tokenSum = (tokenMasked & tokenMixed) + (tokenMixed | tokenMasked);
        counter = tokenSum % 128;
        int tokenParity = tokenSum % 2;
        // The token is read from the same response object that was already passed to
        // handleLoginResponse.
        adapter.saveTouchIdAccessToken(loginResponse.getTouchIdAccessToken());
        LoginActivity loginActivity = loginActivity$2.this$0;
        int message = R.string.login_message;
        int exit = seed;
        // (exit & 0x1a) + (exit | 0x1a) equals exit + 26, so from seed 1 this is 26 + 1 - 1 = 26,
        // which is even.
        int exitSum = (exit & 0x1a) + (exit | 0x1a) - 1;
        counter = exitSum % 128;
        if (exitSum % 2 != 0) {
            LoginActivity.completeLogin(loginActivity, apiResponse, message, null, null);
            throw null;
        }
        // null is passed for both username and password, so completeLogin receives no credentials
        // from this path.
        LoginActivity.completeLogin(loginActivity, apiResponse, message, null, null);
        int tail = -2 - ~(seed + 70);
        counter = tail % 128;
        if (tail % 2 != 0) {
            int fault = 42 / 0;
        }
        return null;
    }

    @Override
    public final void onSuccess(ApiResponse<LoginResponse> apiResponse) {
        dispatch(new Object[]{this, apiResponse}, 2067722743, -2067722743, System.identityHashCode(this));
    }

    private static Object handleError(Object[] objArr) {
        LoginActivity$2 loginActivity$2 = (LoginActivity$2) objArr[0];
        ApiResponse apiResponse = (ApiResponse) objArr[1];
        int zero = 2 % 2;
        int entry = seed;
        int entryMasked = entry & 9;
        int entryMixed = -(-(entry ^ 9 | entryMasked));
        // With seed 1: masked 1, mixed 9, and (1 ^ 9) + ((9 & 1) << 1) = 8 + 2 = 10, which is
        // even.
        int entrySum = (entryMasked ^ entryMixed) + ((entryMixed & entryMasked) << 1);
        counter = entrySum % 128;
        if (entrySum % 2 != 0) {
            LoginActivity.access$1400(loginActivity$2.this$0).dismiss();
            LoginActivity loginActivity = loginActivity$2.this$0;
            throw null;
        }
        // The dismissal and the button re-enable happen before the status code is examined, so
        // both error outcomes leave the button usable.
        LoginActivity.access$1400(loginActivity$2.this$0).dismiss();
        loginActivity$2.this$0.loginButton.setEnabled(true);
        // Status 1000 takes the AlertDialogUtil path and returns early. Every other status falls
        // through to access$1900 and then access$1300.
        if (apiResponse.getStatusCode() == 1000) {
            int current = counter;
            int currentXor = current & ~0x41 | ~current & 0x41;
            int currentCarry = -(-((current & 0x41) << 1));
            int currentSum = ((currentXor | currentCarry) << 1) - (currentCarry ^ currentXor);
            // This is the only write to seed in this class, so later calls to either handler start
            // from the value left here.
            seed = currentSum % 128;
            int currentParity = currentSum % 2;
            AlertDialogUtil.dispatch(new Object[]{loginActivity$2.this$0}, -179852622, 179852624,
                    (int) System.currentTimeMillis());
            int exit = seed;
            int exitShifted = (exit | 0x33) << 1;
            int exitNegated = -(exit ^ 0x33);
            int exitSum = ((exitShifted | exitNegated) << 1) - (exitNegated ^ exitShifted);
            counter = exitSum % 128;
            if (exitSum % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        LoginActivity.access$1900(loginActivity$2.this$0);
        LoginActivity.access$1300(loginActivity$2.this$0);
        int tail = seed;
        int tailXor = tail ^ 0x25;
        int tailCarry = (tail & 0x25) << 1;
        int tailSum = ((tailXor | tailCarry) << 1) - (tailCarry ^ tailXor);
        counter = tailSum % 128;
        int tailParity = tailSum % 2;
        return null;
    }

    @Override
    public final void onError(ApiResponse<LoginResponse> apiResponse) {
        dispatch(new Object[]{this, apiResponse}, -160932062, 160932063, System.identityHashCode(this));
    }
}
