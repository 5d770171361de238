/*
 * Callback for an API call made for a given Subscriber from UpdateTermsAndConditionsActivity.
 * onSuccess and onError wrap the callback and the response in an array, and dispatch picks
 * handleSuccess or handleError from an arithmetic selector. On success, the activity's progress
 * dialog is dismissed and the response and stored subscriber go to handleEnrollmentResponse. On
 * error, the activity and the response are forwarded to the activity's own dispatch. Both handlers
 * rewrite the static counter and parity fields that every instance shares.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;

class UpdateTermsAndConditionsActivity$4 implements ApiCallback<Object> {
    private static int counter = 1;
    private static int parity;
    private UpdateTermsAndConditionsActivity activity;
    /**
     * Captured at construction and passed unchanged to handleEnrollmentResponse.
     */
    private Subscriber subscriber;

    // Routes to a handler chosen from the mixed selector arguments.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        int notFirst = ~first;
        int notSecond = ~second;
        // Only a selector of exactly 1 reaches handleError; every other value runs handleSuccess.
        return first * -661 + second * -661 + (~noise | ~(notFirst | notSecond)) * 1324 + (~(noise | second) | ~(first | noise)) * -1324
                + (~(first | notSecond) | ~(second | notFirst)) * 662 != 1 ? handleSuccess(args) : handleError(args);
    }

    UpdateTermsAndConditionsActivity$4(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity, Subscriber subscriber2) {
        this.activity = updateTermsAndConditionsActivity;
        this.subscriber = subscriber2;
    }

    private static Object handleSuccess(Object[] args) {
        Object[] dispatchArgs = new Object[1];
        UpdateTermsAndConditionsActivity$4 callback = (UpdateTermsAndConditionsActivity$4) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int i = 2 % 2;
        int seed = parity;
        int sum = (seed & 0x77) + (seed | 0x77);
        counter = sum % 128;
        int sumParity = sum % 2;
        // The activity alone fills the array, and the result of the activity's dispatch is cast to
        // CustomProgressDialog, so these arguments must select a method that returns one.
        dispatchArgs[0] = callback.activity;
        ((CustomProgressDialog) UpdateTermsAndConditionsActivity.dispatch(dispatchArgs, 1799750037, -1799750031,
                (int) System.currentTimeMillis())).dismiss();
        UpdateTermsAndConditionsActivity activity = callback.activity;
        int current = counter;
        int overlap = current & 0x5b;
        int step = ((current | 0x5b) & ~overlap) - ~-(-(overlap << 1)) - 1;
        parity = step % 128;
        int stepParity = step % 2;
        // The progress dialog is already dismissed when the response and subscriber are handed to
        // the activity.
        activity.handleEnrollmentResponse(response, callback.subscriber);
        if (stepParity != 0) {
            throw null;
        }
        int last = counter;
        int result = ((last | 0x69) << 1) - (last ^ 0x69);
        parity = result % 128;
        int resultParity = result % 2;
        return null;
    }

    private static Object handleError(Object[] args) {
        // The activity goes first and the response second.
        Object[] dispatchArgs = new Object[2];
        UpdateTermsAndConditionsActivity$4 callback = (UpdateTermsAndConditionsActivity$4) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int i = 2 % 2;
        int raised = counter + 112;
        int step = ~raised + (raised << 1);
        parity = step % 128;
        int stepParity = step % 2;
        dispatchArgs[0] = callback.activity;
        dispatchArgs[1] = response;
        if (stepParity != 0) {
            // Both branches make the same forwarding call; they differ only in what follows it.
            UpdateTermsAndConditionsActivity.dispatch(dispatchArgs, 1645952228, -1645952228,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        UpdateTermsAndConditionsActivity.dispatch(dispatchArgs, 1645952228, -1645952228,
                (int) System.currentTimeMillis());
        int current = counter;
        int result = ((current | 0x2e) << 1) - (current ^ 0x2e) - 1;
        parity = result % 128;
        int resultParity = result % 2;
        return null;
    }

    @Override
    public final void onSuccess(ApiResponse<Object> apiResponse) {
        dispatch(new Object[]{this, apiResponse}, 2137335413, -2137335413, System.identityHashCode(this));
    }

    @Override
    public final void onError(ApiResponse<Object> apiResponse) {
        dispatch(new Object[]{this, apiResponse}, 2118349219, -2118349218, System.identityHashCode(this));
    }
}
