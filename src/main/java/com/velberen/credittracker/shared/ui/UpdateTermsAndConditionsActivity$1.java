/*
 * Handles the result of an API call that returns an UpdateTermsAndConditionResponse, on behalf of
 * an UpdateTermsAndConditionsActivity. onSuccess, onError and access$1100 each pack their
 * arguments into an Object array and pass it to dispatch. dispatch computes a selector from three
 * ints and calls one of three private static handlers. The success handler closes the activity's
 * progress dialog, then either moves on to CreditViewActivity or shows a dialog built from the
 * response. The error handler shows an alert or a message dialog, and the third handler dismisses
 * a given dialog. Every handler reads and rewrites the static counter and parity fields, which all
 * instances share.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.updatetermsandconditions.UpdateTermsAndConditionResponse;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.NewRelicAppEvent;
import com.velberen.credittracker.shared.util.NewRelicUtils;

class UpdateTermsAndConditionsActivity$1 implements ApiCallback<UpdateTermsAndConditionResponse> {
    /**
     * Static, so every callback instance shares it; handlers store results taken modulo 128 here,
     * which keeps the value between -127 and 127.
     */
    private static int parity;
    private static int counter = 1;
    /**
     * The owning activity, set once by the constructor and used for dialogs, navigation and
     * finish.
     */
    private UpdateTermsAndConditionsActivity activity;

    // Routes to a handler chosen from the mixed selector arguments.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        int notNoise = ~noise;
        int lowMask = ~(notNoise | first);
        int highMask = ~(~first | second);
        // The selector depends on all three arguments, including noise, which callers fill from a
        // clock or identity hash.
        int selector = first * 765 + second * -1527 + (second | lowMask) * 764 + (~(notNoise | second) | highMask) * -1528 + (~(first | ~second) | highMask | lowMask) * 764;
        // A selector of 1 runs handleSuccess, 2 runs handleError, and any other value runs
        // dismissDialog. args is passed on unchanged, so its layout must match what the chosen
        // handler casts.
        return selector != 1 ? selector != 2 ? dismissDialog(args) : handleError(args) : handleSuccess(args);
    }

    UpdateTermsAndConditionsActivity$1(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity) {
        this.activity = updateTermsAndConditionsActivity;
    }

    /**
     * Expects args[0] to be the callback and args[1] the ApiResponse; the method always returns
     * null.
     */
    private static Object handleSuccess(Object[] args) {
        UpdateTermsAndConditionsActivity$1 callback = (UpdateTermsAndConditionsActivity$1) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int i = 2 % 2;
        int seed = UpdateTermsAndConditionsActivity$1.counter;
        int common = seed & 0x25;
        int differing = (seed | 0x25) & ~common;
        int carry = common << 1;
        int sum = (differing & carry) + (differing | carry);
        parity = sum % 128;
        int sumParity = sum % 2;
        UpdateTermsAndConditionsActivity activity = callback.activity;
        // refreshAuth runs on every success path, before the progress dialog is dismissed or the
        // status code is checked.
        UpdateTermsAndConditionsActivity.refreshAuth();
        UpdateTermsAndConditionsActivity target = callback.activity;
        int state = parity;
        int step = (state ^ 4) + ((state & 4) << 1) - 1;
        UpdateTermsAndConditionsActivity$1.counter = step % 128;
        success: {
            // Both branches dismiss the progress dialog. They differ only in which status code
            // lets control fall through to navigation: 28675 when step is even, 200 when it is
            // odd. Any other code breaks out to the dialog below.
            if (step % 2 == 0) {
                ((CustomProgressDialog) UpdateTermsAndConditionsActivity.dispatch(new Object[]{target},
                        -720166023, 720166025, (int) System.currentTimeMillis())).dismiss();
                if (response.getStatusCode() != 28675) {
                    break success;
                }
            } else {
                ((CustomProgressDialog) UpdateTermsAndConditionsActivity.dispatch(new Object[]{target},
                        -720166023, 720166025, (int) System.currentTimeMillis())).dismiss();
                if (response.getStatusCode() != 200) {
                    break success;
                }
            }
            // The partial-enrollment event is recorded before CreditViewActivity is started.
            NewRelicUtils.recordEvent(NewRelicAppEvent.CW_ENROLLMENT_CUSTOMER_PARTIAL);
            Context context = callback.activity;
            Intent intent = new Intent(callback.activity, CreditViewActivity.class);
            int before = parity;
            int after = (before & 0x32) + (before | 0x32) - 1;
            UpdateTermsAndConditionsActivity$1.counter = after % 128;
            int afterParity = after % 2;
            context.startActivity(intent);
            // Finishing after startActivity removes this activity once the next screen has been
            // launched.
            callback.activity.finish();
            int last = UpdateTermsAndConditionsActivity$1.counter;
            int mixed = last & ~0x57 | ~last & 0x57;
            int doubled = -(-((last & 0x57) << 1));
            int result = ((mixed | doubled) << 1) - (doubled ^ mixed);
            parity = result % 128;
            if (result % 2 != 0) {
                int crash = 52 / 0;
            }
            return null;
        }
        // Reached only when the status code did not match; the builder receives the whole
        // response, so the dialog content is derived from it.
        Dialog dialog = new CreditWiseDialogBuilder(callback.activity, response).create();
        int last = UpdateTermsAndConditionsActivity$1.counter;
        int shifted = ((last | 0x30) << 1) - (last ^ 0x30) - 1;
        parity = shifted % 128;
        int shiftedParity = shifted % 2;
        dialog.show();
        if (shiftedParity != 0) {
            int crash = 40 / 0;
        }
        int finalState = parity;
        int overlap = finalState & 0x5d;
        int combined = -(-(finalState ^ 0x5d | overlap));
        int total = ((overlap | combined) << 1) - (combined ^ overlap);
        UpdateTermsAndConditionsActivity$1.counter = total % 128;
        if (total % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Uses the same args layout as handleSuccess: args[0] is the callback and args[1] is the
     * response.
     */
    private static Object handleError(Object[] args) {
        UpdateTermsAndConditionsActivity$1 callback = (UpdateTermsAndConditionsActivity$1) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int i = 2 % 2;
        int seed = parity;
        int common = seed & 0x6f;
        int step = ((seed | 0x6f) & ~common) - ~(common << 1) - 1;
        UpdateTermsAndConditionsActivity$1.counter = step % 128;
        // Both branches dismiss the activity's progress dialog first.
        if (step % 2 == 0) {
            callback.activity.getProgressDialog().dismiss();
            throw null;
        }
        callback.activity.getProgressDialog().dismiss();
        // Status code 1000 gets the AlertDialogUtil alert for the activity and returns at once; no
        // CreditWiseDialogBuilder dialog is built for that code.
        if (response.getStatusCode() == 1000) {
            int next = UpdateTermsAndConditionsActivity$1.counter + 93;
            parity = next % 128;
            int nextParity = next % 2;
            AlertDialogUtil.dispatch(new Object[]{callback.activity}, -179852622, 179852624,
                    (int) System.currentTimeMillis());
            int current = UpdateTermsAndConditionsActivity$1.counter;
            int overlap = current & 0x7b;
            int combined = current | 0x7b;
            int result = ((overlap | combined) << 1) - (combined ^ overlap);
            parity = result % 128;
            int resultParity = result % 2;
            return null;
        }
        // Slots, in order: the configured builder, a button value and the click listener. These
        // are passed to CreditWiseDialogBuilder.dispatch, whose result is cast back to a builder,
        // created and shown.
        Object[] builderArgs = new Object[3];
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(callback.activity);
        // The title comes from the activity's defaultTitle field, and the message comes from a
        // string the activity's own dispatch returns.
        String title = callback.activity.defaultTitle;
        int next = parity + 117;
        UpdateTermsAndConditionsActivity$1.counter = next % 128;
        int nextParity = next % 2;
        builderArgs[0] = builder.setTitle(title)
                .setMessage((String) UpdateTermsAndConditionsActivity.dispatch(new Object[]{callback.activity},
                -1781811879, 1781811887, (int) System.currentTimeMillis()))
                .setMessageText(callback.activity.getString(R.string.terms_update_message_arg));
        int buttonText = R.string.dialog_ok;
        // A new listener instance is created for each error dialog.
        UpdateTermsAndConditionsActivity$1$$ExternalSyntheticLambda0 listener = new UpdateTermsAndConditionsActivity$1$$ExternalSyntheticLambda0();
        int later = UpdateTermsAndConditionsActivity$1.counter + 95;
        parity = later % 128;
        int laterParity = later % 2;
        // The same int is also passed as the last argument of the dispatch call below.
        builderArgs[1] = 2132020456;
        builderArgs[2] = listener;
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(builderArgs, -1043033450, 1043033453,
                2132020456)).create().show();
        int current = UpdateTermsAndConditionsActivity$1.counter;
        int doubled = (current ^ 0x65 | current & 0x65) << 1;
        int negated = -(~current & 0x65 | current & ~0x65);
        int result = (doubled & negated) + (negated | doubled);
        parity = result % 128;
        if (result % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Expects args[0] to be the DialogInterface to dismiss.
     */
    private static Object dismissDialog(Object[] args) {
        DialogInterface dialog = (DialogInterface) args[0];
        int i = 2 % 2;
        int current = UpdateTermsAndConditionsActivity$1.counter;
        int mixed = current & ~0x5f | ~current & 0x5f;
        int doubled = -(-((current & 0x5f) << 1));
        int sum = (mixed ^ doubled) + ((doubled & mixed) << 1);
        parity = sum % 128;
        int sumParity = sum % 2;
        dialog.dismiss();
        int next = parity + 15;
        UpdateTermsAndConditionsActivity$1.counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final void onSuccess(ApiResponse<UpdateTermsAndConditionResponse> apiResponse) {
        // Passes itself and the response, with its identity hash as the last argument.
        dispatch(new Object[]{this, apiResponse}, -629919684, 629919685, System.identityHashCode(this));
    }

    @Override
    public final void onError(ApiResponse<UpdateTermsAndConditionResponse> apiResponse) {
        dispatch(new Object[]{this, apiResponse}, -431531176, 431531178, System.identityHashCode(this));
    }

    /**
     * Static entry point through which a dialog is handed to dispatch from outside this class.
     */
    static void access$1100(DialogInterface dialog) {
        dispatch(new Object[]{dialog}, 822756800, -822756800, (int) System.currentTimeMillis());
    }
}
