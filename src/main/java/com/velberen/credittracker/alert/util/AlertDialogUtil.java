/*
 * Shows a network error dialog with a retry button and a negative button, and handles clicks on
 * both. Every entry point and both listener classes go through dispatch. A retry click dismisses
 * the dialog and posts a RetryOnNetworkErrorEvent on the default EventBus. A negative click
 * dismisses the dialog and, when the stored flag asks for it, finishes the Activity. The handlers
 * also update two static counters that are shared across calls.
 */
package com.velberen.credittracker.alert.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.event.RetryOnNetworkErrorEvent;

import org.greenrobot.eventbus.EventBus;

public class AlertDialogUtil {
    // rolling state shared by all handlers
    private static int dispatchCounter;
    private static int dispatchSeed = 87 / 87;

    // selects the handler from the three numeric arguments
    public static Object dispatch(Object[] elements, int one, int two, int three) {
        // The terms that use three cancel out: the two bracketed terms always sum to ~one + ~two,
        // which is -(one + two) - 2, so code = 530(one + two) + 1058 - 529(one + two) - 1058 = one
        // + two, even with int wraparound; for showDialog, 101742289 - 101742289 gives 0, the
        // default branch.
        int code = one * 530 + 1058 + two * 530 + (~(~three | one) | ~(one | two)) * 529 + (~(one | three) | ~two) * 529;
        switch (code) {
            case 1:
                return dismissAndFinish(elements);
            case 2:
                return hideDialog(elements);
            case 3:
                return postRetryEvent(elements);
            default:
                return buildAndShowDialog(elements);
        }
    }

    /**
     * Shows the dialog with onTransition set to false by resending the context under showDialog's
     * pair of numbers (sum 0), so buildAndShowDialog runs and the negative button never finishes
     * the Activity.
     */
    private static Object hideDialog(Object[] objects) {
        Context context = (Context) objects[0];
        dispatchCounter = (dispatchSeed + 85) % 128;
        dispatch( new Object[]{context, false}, 101742289, -101742289, (int) System.currentTimeMillis());
        int e = dispatchSeed + 105;
        dispatchCounter = e % 128;
        if (e % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object buildAndShowDialog(Object[] objects) {
        Context context = (Context) objects[0];
        boolean onTransition = (boolean) objects[1];
        // The retry listener holds no state, while the negative-button listener keeps onTransition
        // and the context so that its click can finish the Activity.
        AlertDialogUtil$$ExternalSyntheticLambda0 OnSpeedDialFragmentInteractionListener = new AlertDialogUtil$$ExternalSyntheticLambda0();
        AlertDialogUtil$$ExternalSyntheticLambda1 itemClickListener = new AlertDialogUtil$$ExternalSyntheticLambda1(onTransition, context);
        System.currentTimeMillis();
        System.currentTimeMillis();
        // No dialog is shown for a context that is not an Activity, or for an Activity that is
        // already finishing.
        if (context instanceof Activity) {
            int capacity = dispatchSeed + 27;
            dispatchCounter = capacity % 128;
            if (capacity % 2 != 0) {
                ((Activity) context).isFinishing();
                throw null;
            }
            if (!((Activity) context).isFinishing()) {
                CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(context);
                int titleRes = R.string.app_name;
                dispatchSeed = (dispatchCounter + 57) % 128;
                CreditWiseDialogBuilder titled = builder.setTitleText(context.getString(titleRes));
                String message = context.getString(R.string.network_error_message);
                dispatchSeed = (dispatchCounter + 49) % 128;
                CreditWiseDialogBuilder withMessage = titled.setMessageText(message);
                String retryText = context.getString(R.string.network_error_retry);
                int step = dispatchSeed + 31;
                dispatchCounter = step % 128;
                CreditWiseDialogBuilder withRetry = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(new Object[]{withMessage,
                        retryText, OnSpeedDialFragmentInteractionListener}, -1331167166, 1331167166, System.identityHashCode(withMessage));
                if (step % 2 != 0) {
                    int fault = 78 / 0;
                }
                // The label of the negative button comes from a raw resource id; clicking it runs
                // itemClickListener and therefore dismissAndFinish.
                withRetry.setNegativeButtonText(context.getString(2132017915), itemClickListener)
                        .create()
                        .show();
                dispatchSeed = (dispatchCounter + 119) % 128;
            }
        }
        int tail = dispatchCounter + 47;
        dispatchSeed = tail % 128;
        if (tail % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Runs for the retry button: it dismisses the dialog first, then posts a new
     * RetryOnNetworkErrorEvent to the default EventBus so that subscribers can retry.
     */
    private static Object postRetryEvent(Object[] objects) {
        DialogInterface dialogInterface = (DialogInterface) objects[0];
        dialogInterface.dismiss();
        EventBus bus = EventBus.getDefault();
        RetryOnNetworkErrorEvent event = new RetryOnNetworkErrorEvent();
        int step = dispatchCounter + 7;
        dispatchSeed = step % 128;
        bus.post(event);
        if (step % 2 == 0) {
            throw null;
        }
        int next = dispatchSeed + 85;
        dispatchCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 78 / 0;
        }
        return null;
    }

    /**
     * Runs for the negative button. It always dismisses the dialog, but it finishes the context
     * only when the flag is true and the context is an Activity, so the path through
     * showDefaultDialog leaves the screen open.
     */
    private static Object dismissAndFinish(Object[] objects) {
        boolean bool = (boolean) objects[0];
        Context c = (Context) objects[1];
        DialogInterface dialogInterface = (DialogInterface) objects[2];
        int step = dispatchCounter + 23;
        dispatchSeed = step % 128;
        dialogInterface.dismiss();
        if (step % 2 == 0) {
            int fault = 98 / 0;
        }
        if (bool && c instanceof Activity) {
            int check = dispatchCounter + 11;
            dispatchSeed = check % 128;
            ((Activity) c).finish();
            if (check % 2 == 0) {
                throw null;
            }
            dispatchCounter = (dispatchSeed + 121) % 128;
        }
        int next = dispatchSeed + 73;
        dispatchCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 87 / 0;
        }
        return null;
    }

    /**
     * Shows the error dialog; passing true for onTransition makes the negative button also finish
     * the Activity.
     */
    public static void showDialog(Context context, boolean onTransition) {
        dispatch(new Object[]{context, onTransition}, 101742289, -101742289, (int) System.currentTimeMillis());
    }

    /**
     * -179852622 + 179852624 = 2, which reaches hideDialog, and that shows the dialog through
     * buildAndShowDialog with onTransition set to false.
     */
    public static void showDefaultDialog(Context context) {
        dispatch(new Object[]{context}, -179852622, 179852624, (int) System.currentTimeMillis());
    }
}
