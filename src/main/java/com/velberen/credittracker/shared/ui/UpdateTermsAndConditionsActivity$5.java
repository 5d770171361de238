/*
 * Handles the outcome of an API call for UpdateTermsAndConditionsActivity, and the closing of a
 * dialog, by sending each entry point through dispatch with a pair of constants that picks one of
 * three private handlers. onError reaches dismissAndHandleResponse, which hides the progress
 * dialog and passes the response to handleResponse. onSuccess reaches dismissAndShowError, which
 * hides the progress dialog and then either calls AlertDialogUtil or builds and shows a
 * CreditWiseDialogBuilder dialog. Every handler rewrites the static counters branchSeed and
 * branchState, so their values depend on the order of earlier calls across all instances.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;

class UpdateTermsAndConditionsActivity$5 implements ApiCallback<Object> {
    /**
     * Shared with branchState by every handler: each step adds a constant to one counter and
     * stores the sum modulo 128 in the other, and some branches test that sum's parity.
     */
    private static int branchSeed = 1;
    private static int branchState;
    private UpdateTermsAndConditionsActivity activity;

    // The selector always evaluates to first + second: 1 shows the error path, 2 dismisses a dialog,
    // anything else handles the response.
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        int notSecond = ~second;
        int neitherFirstNorSalt = ~(first | salt);
        int notFirst = ~first;
        int firstOnly = ~(notFirst | second);
        int selector = first * -813 + second * 408 + (~(notSecond | first) | neitherFirstNorSalt) * -814
                + (~(notSecond | ~salt) | firstOnly | neitherFirstNorSalt) * 407
                + (~(notFirst | salt) | firstOnly | ~(second | salt)) * 407;
        return selector != 1 ? selector != 2 ? dismissAndHandleResponse(args) : dismissDialog(args) : dismissAndShowError(args);
    }

    UpdateTermsAndConditionsActivity$5(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity) {
        this.activity = updateTermsAndConditionsActivity;
    }

    private static Object dismissAndHandleResponse(Object[] args) {
        UpdateTermsAndConditionsActivity$5 callback = (UpdateTermsAndConditionsActivity$5) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int zero = 2 % 2;
        // Starting from branchSeed 1, step is 98 and branchState becomes 98; nextStep is then 167,
        // branchSeed becomes 39, and the odd nextParity lets the method return null.
        int step = branchSeed + 97;
        branchState = step % 128;
        int parity = step % 2;
        // The progress dialog is dismissed before handleResponse runs, so it is already hidden if
        // handling throws.
        callback.activity.getProgressDialog().dismiss();
        UpdateTermsAndConditionsActivity activity = callback.activity;
        int nextStep = branchState + 69;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        try {
            activity.handleResponse(response);
        } catch (ReflectiveOperationException thrown) {
            throw rethrow(thrown);
        }
        if (nextParity == 0) {
            throw null;
        }
        return null;
    }

    private static Object dismissAndShowError(Object[] args) {
        UpdateTermsAndConditionsActivity$5 callback = (UpdateTermsAndConditionsActivity$5) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int zero = 2 % 2;
        int state = branchState;
        int stateXor = state ^ 0x69;
        int doubled = (state & 0x69 | stateXor) << 1;
        int negated = -stateXor;
        // Addition done with bitwise operations: doubled is (state | 0x69) shifted left and
        // negated is -(state ^ 0x69), so step equals state + 0x69; with branchState 98 it is 203
        // and branchSeed becomes 75.
        int step = (doubled ^ negated) + ((doubled & negated) << 1);
        branchSeed = step % 128;
        int parity = step % 2;
        callback.activity.getProgressDialog().dismiss();
        int statusCode = response.getStatusCode();
        int seed = branchSeed;
        int seedAnd = seed & 5;
        // Equals seed + 5, because the ~-(-x) - 1 terms cancel to +x, leaving (seed & 5) + (seed |
        // 5).
        int seedStep = seedAnd - ~-(-(seed ^ 5 | seedAnd)) - 1;
        int newState = seedStep % 128;
        branchState = newState;
        int seedParity = seedStep % 2;
        // Status 1000 takes the AlertDialogUtil route with the activity as its only argument; any
        // other code gets the dialog built below.
        if (statusCode == 1000) {
            int stateAnd = newState & 0x21;
            int stateOr = newState ^ 0x21 | stateAnd;
            int errorStep = ((stateAnd | stateOr) << 1) - (stateAnd ^ stateOr);
            branchSeed = errorStep % 128;
            if (errorStep % 2 == 0) {
                AlertDialogUtil.dispatch(new Object[]{callback.activity}, -179852622, 179852624,
                        (int) System.currentTimeMillis());
                ((Object) null).hashCode();
                throw null;
            }
            AlertDialogUtil.dispatch(new Object[]{callback.activity}, -179852622, 179852624,
                    (int) System.currentTimeMillis());
            int currentState = branchState;
            int doneStep = (currentState ^ 0x75) + ((currentState & 0x75) << 1);
            branchSeed = doneStep % 128;
            if (doneStep % 2 == 0) {
                throw null;
            }
            return null;
        }
        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(callback.activity);
        int titleSeed = branchSeed;
        int titleAnd = titleSeed & 0x45;
        // titleStep, messageStep, argStep and showStep each add their constant to the counter they
        // read: 0x45, 0x7d, 0x11 and 0x31 in turn.
        int titleStep = ((titleSeed | 0x45) & ~titleAnd) + (titleAnd << 1);
        branchState = titleStep % 128;
        int titleParity = titleStep % 2;
        CreditWiseDialogBuilder title = builder.setTitle(callback.activity.defaultTitle);
        int messageSeed = branchSeed;
        int messageStep = (messageSeed & 0x7d) + (messageSeed | 0x7d);
        branchState = messageStep % 128;
        int messageParity = messageStep % 2;
        CreditWiseDialogBuilder message = title.setMessage(callback.activity.defaultMessage);
        Context context = callback.activity;
        int argSeed = branchSeed;
        int argAnd = argSeed & 0x11;
        int argStep = argAnd - ~-(-(argSeed ^ 0x11 | argAnd)) - 1;
        branchState = argStep % 128;
        if (argStep % 2 != 0) {
            message.setMessageText(context.getString(R.string.MediaDescriptionCompatApi23));
            int buttonText = R.string.OutputConfigurationCompat;
            throw null;
        }
        CreditWiseDialogBuilder withMessageArg = message.setMessageText(context.getString(R.string.MediaDescriptionCompatApi23));
        int buttonText = R.string.OutputConfigurationCompat;
        // The lambda goes with the builder and an int to CreditWiseDialogBuilder.dispatch, whose
        // constant pair sums to 3; the result is cast back to a builder, created and shown.
        UpdateTermsAndConditionsActivity$5$$ExternalSyntheticLambda0 lambda = new UpdateTermsAndConditionsActivity$5$$ExternalSyntheticLambda0();
        int showState = branchState;
        int showAnd = showState & 0x31;
        int showStep = ((showState | 0x31) & ~showAnd) - ~(showAnd << 1) - 1;
        branchSeed = showStep % 128;
        if (showStep % 2 == 0) {
            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(new Object[]{withMessageArg,
                    Integer.valueOf(2132020456), lambda}, -1043033450, 1043033453, 2132020456)).create()
                    .show();
            throw null;
        }
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(new Object[]{withMessageArg,
                Integer.valueOf(2132020456), lambda}, -1043033450, 1043033453, 2132020456)).create()
                .show();
        int endSeed = branchSeed;
        int endXor = endSeed & ~0x19 | ~endSeed & 0x19;
        int endCarry = (endSeed & 0x19) << 1;
        int endStep = (endXor ^ endCarry) + ((endCarry & endXor) << 1);
        branchState = endStep % 128;
        int endParity = endStep % 2;
        return null;
    }

    private static Object dismissDialog(Object[] args) {
        DialogInterface dialog = (DialogInterface) args[0];
        int zero = 2 % 2;
        int state = branchState;
        int stateXor = state & ~0x7d | ~state & 0x7d;
        int carry = (state & 0x7d) << 1;
        int step = ((stateXor | carry) << 1) - (carry ^ stateXor);
        branchSeed = step % 128;
        int parity = step % 2;
        // Dismisses the dialog passed as the first argument, not the activity's progress dialog.
        dialog.dismiss();
        if (parity == 0) {
            throw null;
        }
        int nextState = branchState;
        int nextXor = nextState & ~0x15 | ~nextState & 0x15;
        int nextCarry = (nextState & 0x15) << 1;
        // nextStep is state + 0x15, since (x & c) + (x | c) equals x + c.
        int nextStep = (nextXor & nextCarry) + (nextCarry | nextXor);
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public final void onError(ApiResponse<Object> apiResponse) {
        // The two constants sum to 0, so dispatch runs dismissAndHandleResponse.
        dispatch(new Object[]{this, apiResponse}, 650194239, -650194239, System.identityHashCode(this));
    }

    @Override
    public final void onSuccess(ApiResponse<Object> apiResponse) {
        // The constants sum to 1, so dispatch runs dismissAndShowError with this callback and the
        // response.
        dispatch(new Object[]{this, apiResponse}, 1072082402, -1072082401, System.identityHashCode(this));
    }

    static void access$1100(DialogInterface dialog) {
        // The constants sum to 2, selecting dismissDialog; args holds only the dialog, which
        // dismissDialog reads at index 0.
        dispatch(new Object[]{dialog}, -502849167, 502849169, (int) System.currentTimeMillis());
    }

    /**
     * Throws any Throwable undeclared: T is inferred as an unchecked type at the call site and the
     * cast does not convert it. The RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
