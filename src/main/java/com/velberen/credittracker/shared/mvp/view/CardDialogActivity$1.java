/*
 * Callback for the future that CardDialogActivity.refresh registers. On success the status code of
 * the ApiResponse decides the outcome: a match closes a showing progress dialog and leaves the
 * activity open, anything else finishes the activity. On failure a showing dialog is dismissed and
 * the activity finishes either way. The dialog is reached through CardDialogActivity's accessors
 * and its dispatch, and flowState and flowCounter are this class's own counters: each step adds a
 * constant to one of them and stores the sum modulo 128 in the other.
 */
package com.velberen.credittracker.shared.mvp.view;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.page.PagesResponse;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.google.common.util.concurrent.FutureCallback;

class CardDialogActivity$1 implements FutureCallback {
    private static int flowState;
    private static int flowCounter = 1;
    private CardDialogActivity activity;

    /**
     * Ignores key, code and salt; every call goes to handleSuccess with args of this callback and
     * the response.
     */
    public static Object dispatch(Object[] args, int key, int code, int salt) {
        return handleSuccess(args);
    }

    CardDialogActivity$1(CardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        int zero = 2 % 2;
        int step = flowState + 47;
        flowCounter = step % 128;
        int parity = step % 2;
        // The result is cast to ApiResponse here, so a result of any other type throws
        // ClassCastException before dispatch runs.
        dispatch(new Object[]{this, (ApiResponse) result}, 1195484219, -1195484219, System.identityHashCode(this));
        int current = flowState;
        // sum is current + 56 and next is 2 * sum - sum - 1, so flowCounter is set from flowState
        // + 55.
        int sum = (current ^ 0x38) + ((current & 0x38) << 1);
        int next = ~sum + (sum << 1);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private static Object handleSuccess(Object[] args) {
        CardDialogActivity$1 callback = (CardDialogActivity$1) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int zero = 2 % 2;
        int counter = flowCounter;
        // The bit expression reduces to counter + 17, since (c | k) * 2 - (c ^ k) is c + k. With
        // flowCounter 1 the step is 18, even, so the test below is status 200; an odd step
        // compares against 28603 instead.
        int step = ((counter ^ 0x11 | counter & 0x11) << 1) - (~counter & 0x11 | counter & ~0x11);
        flowState = step % 128;
        // A matching status leaves the activity open and only closes a progress dialog that is
        // still showing; any other status falls through to finish().
        if (step % 2 != 0 ? response.getStatusCode() == 28603 : response.getStatusCode() == 200) {
            // Key and code sum to 2, so CardDialogActivity.dispatch runs progressDialogFrom, which
            // returns the activity's inherited progressDialog.
            if (((CustomProgressDialog) CardDialogActivity.dispatch(new Object[]{callback.activity}, -1708466946,
                    1708466948, (int) System.currentTimeMillis())).isShowing()) {
                int dismissCounter = flowCounter;
                // Reduces to dismissCounter + 117 by the same (a | b) * 2 - (a ^ b) identity.
                int dismissStep = ((dismissCounter | 0x75) << 1) - (dismissCounter ^ 0x75);
                flowState = dismissStep % 128;
                if (dismissStep % 2 != 0) {
                    CardDialogActivity.access$1100(callback.activity).dismiss();
                    throw null;
                }
                CardDialogActivity.access$1100(callback.activity).dismiss();
                int current = flowCounter;
                int mask = current | 0x1b;
                int next = (mask << 1) - ~-(~(current & 0x1b) & mask) - 1;
                flowState = next % 128;
                int nextParity = next % 2;
            }
            int current = flowState;
            int both = current & 0x6d;
            int either = (current | 0x6d) & ~both;
            int carry = both << 1;
            // Adding either and carry this way is plain addition, so next is flowState + 109.
            int next = (either ^ carry) + ((either & carry) << 1);
            flowCounter = next % 128;
            int nextParity = next % 2;
            return null;
        }
        // Non-matching status: the activity closes without touching the progress dialog.
        callback.activity.finish();
        int current = flowState;
        int both = current & 0x15;
        int either = (current | 0x15) & ~both;
        int carry = both << 1;
        int next = ((either | carry) << 1) - (either ^ carry);
        flowCounter = next % 128;
        int nextParity = next % 2;
        return null;
    }

    @Override
    public void onFailure(Throwable e) {
        int zero = 2 % 2;
        int step = flowState + 63;
        flowCounter = step % 128;
        int parity = step % 2;
        // access$1200 returns the same inherited progressDialog field; finish() below runs whether
        // or not a dialog was showing.
        if (CardDialogActivity.access$1200(activity).isShowing()) {
            int current = flowCounter;
            int both = current & 0xd;
            int doubled = (current ^ 0xd | both) << 1;
            int negated = -((current | 0xd) & ~both);
            // doubled + negated is 2 * (c | 13) - (c ^ 13), which is current + 13.
            int dismissStep = (doubled & negated) + (negated | doubled);
            flowState = dismissStep % 128;
            // Both branches dismiss the dialog obtained through dispatch with key and code summing
            // to 1, which selects progressDialogOf.
            if (dismissStep % 2 != 0) {
                ((CustomProgressDialog) CardDialogActivity.dispatch(new Object[]{activity}, 1881395698,
                        -1881395697, (int) System.currentTimeMillis())).dismiss();
                throw null;
            }
            ((CustomProgressDialog) CardDialogActivity.dispatch(new Object[]{activity}, 1881395698, -1881395697,
                    (int) System.currentTimeMillis())).dismiss();
            int after = flowCounter;
            int afterBoth = after & 0x5b;
            int afterEither = after ^ 0x5b | afterBoth;
            int afterStep = ((afterBoth | afterEither) << 1) - (afterEither ^ afterBoth);
            flowState = afterStep % 128;
            int afterParity = afterStep % 2;
        }
        activity.finish();
        int current = flowState;
        // (c & 31) + (c | 31) equals c + 31, so flowCounter is set from flowState + 31.
        int next = (current & 0x1f) + (current | 0x1f);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sends the typed response down the same dispatch path as onSuccess, without onSuccess's cast
     * and counter steps.
     */
    private void onPagesLoaded(ApiResponse<PagesResponse> response) {
        dispatch(new Object[]{this, response}, 1195484219, -1195484219, System.identityHashCode(this));
    }
}
