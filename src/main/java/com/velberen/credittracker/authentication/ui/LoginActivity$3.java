/*
 * Handles the outcome of a username-and-password login whose credentials are captured at
 * construction. onSuccess and onError pack the instance and the ApiResponse into an array and call
 * dispatch, which chooses a handler from key plus check. Success applies the response object and
 * the headers to the activity, re-enables the login button and passes the captured credentials to
 * completeLogin. Failure dismisses the object from access$1500, re-enables the button, and then
 * either hands the activity to AlertDialogUtil.dispatch or calls access$1900 followed by
 * access$1200.
 */
package com.velberen.credittracker.authentication.ui;

import androidx.appcompat.widget.AppCompatButton;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.LoginResponse;

class LoginActivity$3 implements ApiCallback<LoginResponse> {
    // Branch state; the parity of the computed value picks the path taken.
    private static int seed = 1;
    private static int counter;
    private LoginActivity this$0;
    /**
     * val$username and val$password are set once in the constructor and read only in
     * handleSuccess, which forwards them to completeLogin.
     */
    private String val$username;
    private String val$password;

    // Routes to the success handler when key and check add up to 1, else to the error handler.
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        int notKey = ~key;
        int notHash = ~hash;
        int notCheck = ~check;
        int notKeyOrNotCheck = notKey | notCheck;
        // The expression reduces to key + check. onSuccess passes 1327450457 and -1327450456,
        // which sum to 1, while the pair from onError sums to 0.
        return key * 868 + check * 868 + (~(notKey | notHash) | ~(notCheck | notHash)) * -867 + (~notKeyOrNotCheck | ~(notKey | hash) | ~(notCheck | hash)) * -1734
                + (~(key | notCheck | hash) | (~(check | notKey | hash) | ~(notHash | notKeyOrNotCheck))) * 867 != 1 ? handleError(args)
                : handleSuccess(args);
    }

    LoginActivity$3(LoginActivity loginActivity, String str, String str2) {
        this.this$0 = loginActivity;
        this.val$username = str;
        this.val$password = str2;
    }

    private static Object handleSuccess(Object[] objArr) {
        LoginActivity$3 loginActivity$3 = (LoginActivity$3) objArr[0];
        ApiResponse apiResponse = (ApiResponse) objArr[1];
        int zero = 2 % 2;
        // Starting from counter 0, entry is 25, so seed becomes 25.
        int entry = counter + 25;
        seed = entry % 128;
        int entryParity = entry % 2;
        // The response object is applied before the headers, and both happen before the button is
        // re-enabled and completeLogin runs.
        LoginActivity.handleLoginResponse(loginActivity$3.this$0, (LoginResponse) apiResponse.getResponseObject());
        LoginActivity loginActivity = loginActivity$3.this$0;
        int headers = seed;
        int headersMasked = headers & 0x29;
        int headersMixed = -(-(headers ^ 0x29 | headersMasked));
        int headersSum = (headersMasked & headersMixed) + (headersMixed | headersMasked);
        counter = headersSum % 128;
        int headersParity = headersSum % 2;
        // The headers come from the ApiResponse itself, not from its response object.
        LoginActivity.setHeaders(loginActivity, apiResponse.getHeaders());
        loginActivity$3.this$0.loginButton.setEnabled(true);
        int middle = seed;
        int middleMasked = middle & 0x21;
        int middleMixed = -(-(middle ^ 0x21 | middleMasked));
        int middleSum = ((middleMasked | middleMixed) << 1) - (middleMixed ^ middleMasked);
        counter = middleSum % 128;
        int middleParity = middleSum % 2;
        LoginActivity activity = loginActivity$3.this$0;
        int message = R.string.login_message;
        String username;
        String password;
        if (middleParity != 0) {
            username = loginActivity$3.val$username;
            password = loginActivity$3.val$password;
            int fault = 38 / 0;
        } else {
            // Both arms read the same two captured credential fields.
            username = loginActivity$3.val$username;
            password = loginActivity$3.val$password;
        }
        int current = counter;
        int currentSum = ((current | 0x2a) << 1) - (current ^ 0x2a);
        int currentNext = ~currentSum + (currentSum << 1);
        seed = currentNext % 128;
        int currentParity = currentNext % 2;
        // Unlike the other login handler, completeLogin receives the captured credentials here,
        // along with the login message resource.
        LoginActivity.completeLogin(activity, apiResponse, message, username, password);
        int exit = counter;
        int exitMasked = exit & 0x4d;
        int exitSum = exitMasked + (exit ^ 0x4d | exitMasked);
        seed = exitSum % 128;
        int exitParity = exitSum % 2;
        return null;
    }

    @Override
    public final void onSuccess(ApiResponse<LoginResponse> apiResponse) {
        dispatch(new Object[]{this, apiResponse}, 1327450457, -1327450456, System.identityHashCode(this));
    }

    private static Object handleError(Object[] objArr) {
        LoginActivity$3 loginActivity$3 = (LoginActivity$3) objArr[0];
        ApiResponse apiResponse = (ApiResponse) objArr[1];
        int zero = 2 % 2;
        int entry = seed;
        int entryMasked = entry & 0x6f;
        int entrySum = entryMasked + (entry ^ 0x6f | entryMasked);
        counter = entrySum % 128;
        int entryParity = entrySum % 2;
        // The dismissal and the button re-enable both happen before the status check, so every
        // error path leaves the button enabled.
        LoginActivity.access$1500(loginActivity$3.this$0).dismiss();
        AppCompatButton button = loginActivity$3.this$0.loginButton;
        int middle = seed;
        // With seed 1: (0x5c | 1) << 1 = 186, and 186 - 92 = 94, which is even, so the status is
        // compared with 1000. An odd sum compares it with 11709 instead.
        int middleSum = ((middle ^ 0x5d | middle & 0x5d) << 1) - (~middle & 0x5d | middle & ~0x5d);
        counter = middleSum % 128;
        alertBlock: {
            if (middleSum % 2 != 0) {
                button.setEnabled(true);
                if (apiResponse.getStatusCode() != 11709) {
                    break alertBlock;
                }
            } else {
                button.setEnabled(true);
                if (apiResponse.getStatusCode() != 1000) {
                    break alertBlock;
                }
            }
            // Reached only when the status matches the code chosen above. The activity is handed
            // to AlertDialogUtil.dispatch, and the method returns without calling access$1900 or
            // access$1200.
            AlertDialogUtil.dispatch(new Object[]{loginActivity$3.this$0}, -179852622, 179852624,
                    (int) System.currentTimeMillis());
            int after = counter + 3;
            seed = after % 128;
            if (after % 2 == 0) {
                int fault = 28 / 0;
            }
            return null;
        }
        // Any other status lands here: access$1900 runs first, then access$1200.
        LoginActivity.access$1900(loginActivity$3.this$0);
        LoginActivity.access$1200(loginActivity$3.this$0);
        int tail = counter;
        int tailMasked = tail & 0x1f;
        int tailMixed = tail ^ 0x1f | tailMasked;
        int tailSum = (tailMasked & tailMixed) + (tailMixed | tailMasked);
        seed = tailSum % 128;
        if (tailSum % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final void onError(ApiResponse<LoginResponse> apiResponse) {
        dispatch(new Object[]{this, apiResponse}, 571909997, -571909997, System.identityHashCode(this));
    }
}
