/*
 * Callback for the send-message request that submitMessage starts. Both onSuccess and onError pack
 * this instance and the response into an array and pass it to dispatch, which routes to one of two
 * static handlers by its integer arguments. A 200 status on the success path closes the activity
 * with RESULT_OK. Other outcomes dismiss the progress dialog and show the send-error dialog,
 * except one matched status on the failure path, which calls AlertDialogUtil.dispatch instead. The
 * static counters callbackIndex and callbackStep are shared by all instances and rewritten by
 * every handler.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;

class SendMessageActivity$4 implements ApiCallback<Void> {
    private static int callbackIndex;
    private static int callbackStep = 1;
    /**
     * Owning activity, set once by the constructor; the static handlers reach it through the
     * instance passed in objArr[0].
     */
    private SendMessageActivity activity;

    // The check reduces to i + i2: 1 selects onSuccess, anything else onFailure.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int i4 = ~(~i | i2);
        int i5 = ~i2;
        int i6 = ~(i5 | i);
        return i * 399 + i2 * 399 + (i4 | i6 | ~(i5 | i3)) * 398 + (i | i2) * -1194 + (~(~i3 | i5) | i4 | i6) * 398 != 1
                ? onFailure(objArr) : onSuccess(objArr);
    }

    SendMessageActivity$4(SendMessageActivity sendMessageActivity) {
        activity = sendMessageActivity;
    }

    /**
     * Expects objArr[0] to be this callback and objArr[1] the ApiResponse. Only status 200 counts
     * as sent; any other code, even on this success path, shows the send-error dialog and keeps
     * the activity open.
     */
    private static Object onSuccess(Object[] objArr) {
        SendMessageActivity$4 sendMessageActivity$4 = (SendMessageActivity$4) objArr[0];
        ApiResponse apiResponse = (ApiResponse) objArr[1];
        int i = 2 % 2;
        int i1 = callbackIndex;
        int i2 = i1 ^ 0x49;
        int i3 = (i1 & 0x49) << 1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        callbackStep = i4 % 128;
        int i5 = i4 % 2;
        if (apiResponse.getStatusCode() == 200) {
            int i6 = callbackStep;
            int i7 = i6 & 0x19;
            int i8 = ((i6 ^ 0x19 | i7) << 1) - ((i6 | 0x19) & ~i7);
            callbackIndex = i8 % 128;
            int i9 = i8 % 2;
            // -1 is Activity.RESULT_OK, telling the launching screen the message went out before
            // finish closes this one.
            sendMessageActivity$4.activity.setResult(-1);
            sendMessageActivity$4.activity.finish();
            int i10 = callbackIndex;
            int i11 = (i10 ^ 5) + ((i10 & 5) << 1);
            callbackStep = i11 % 128;
            int i12 = i11 % 2;
        } else {
            // Either way the progress dialog is then dismissed, using the same dispatch call that
            // access$1200 makes to fetch it.
            SendMessageActivity.access$1300(sendMessageActivity$4.activity);
            int i6 = callbackIndex;
            int i7 = (i6 ^ 0x2b | i6 & 0x2b) << 1;
            int i8 = -(~i6 & 0x2b | i6 & ~0x2b);
            int i9 = (i7 & i8) + (i8 | i7);
            callbackStep = i9 % 128;
            int i10 = i9 % 2;
        }
        ((CustomProgressDialog) SendMessageActivity.dispatch(new Object[]{sendMessageActivity$4.activity},
                195473769, -195473768, (int) System.currentTimeMillis())).dismiss();
        int i6 = callbackStep;
        int i7 = i6 & 0x2d;
        int i8 = (i6 ^ 0x2d | i7) << 1;
        int i9 = -((i6 | 0x2d) & ~i7);
        int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
        callbackIndex = i10 % 128;
        int i11 = i10 % 2;
        return null;
    }

    /**
     * Same objArr layout as onSuccess. The progress dialog is dismissed first, then the status
     * code chooses between the AlertDialogUtil call and the generic send-error dialog.
     */
    private static Object onFailure(Object[] objArr) {
        SendMessageActivity$4 sendMessageActivity$4 = (SendMessageActivity$4) objArr[0];
        ApiResponse apiResponse = (ApiResponse) objArr[1];
        int i = 2 % 2;
        int i1 = callbackStep;
        int i2 = (i1 ^ 5) + ((i1 & 5) << 1);
        callbackIndex = i2 % 128;
        int i3 = i2 % 2;
        SendMessageActivity.access$1100(sendMessageActivity$4.activity).dismiss();
        int statusCode = apiResponse.getStatusCode();
        int i4 = callbackIndex;
        int i5 = i4 + 99;
        callbackStep = i5 % 128;
        // Which status is matched depends on the parity of callbackIndex + 99: callbackIndex 1
        // gives 100, even, so 17019 is compared; callbackIndex 2 gives 101, odd, so 1000 is
        // compared.
        if (i5 % 2 == 0 ? statusCode == 17019 : statusCode == 1000) {
            int i6 = i4 & 0x37;
            int i7 = ~i6 & (i4 | 0x37);
            int i8 = i6 << 1;
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            callbackStep = i9 % 128;
            int i10 = i9 % 2;
            AlertDialogUtil.dispatch(new Object[]{sendMessageActivity$4.activity}, -179852622, 179852624,
                    (int) System.currentTimeMillis());
            int i11 = callbackIndex + 59;
            callbackStep = i11 % 128;
            if (i11 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        // Any other status shows the send-error dialog through access$1300; the activity stays
        // open with the text still in place.
        SendMessageActivity.access$1300(sendMessageActivity$4.activity);
        int i6 = callbackStep;
        int i7 = i6 ^ 0x7d;
        int i8 = -(-((i6 & 0x7d) << 1));
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        callbackIndex = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 29 / 0;
        }
        return null;
    }

    @Override
    public final void onSuccess(ApiResponse<Void> apiResponse) {
        // 1737244545 + -1737244544 = 1, so dispatch runs the onSuccess handler.
        dispatch(new Object[]{this, apiResponse}, 1737244545, -1737244544, System.identityHashCode(this));
    }

    @Override
    public final void onError(ApiResponse<Void> apiResponse) {
        // The two ints sum to 0, so dispatch runs the onFailure handler.
        dispatch(new Object[]{this, apiResponse}, -935507745, 935507745, System.identityHashCode(this));
    }
}
