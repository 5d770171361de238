/*
 * Forwards a dialog cancel to DialogDispatcher with the stored Function0 as the only argument.
 * onCancel wraps itself and the dialog, dispatch forwards both to handleCancel, and two static
 * counters decide which path follows the call.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class a$$ExternalSyntheticLambda5 implements DialogInterface.OnCancelListener {
    private static int opaqueState;
    private static int opaqueSeed = 1;
    private Function0 action;

    // Entry point; the integer arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int nonce) {
        return handleCancel(args);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dispatch(new Object[]{this, dialogInterface}, -299888303, 299888303, System.identityHashCode(this));
    }

    public a$$ExternalSyntheticLambda5(Function0 function0) {
        action = function0;
    }

    private static Object handleCancel(Object[] args) {
        a$$ExternalSyntheticLambda5 lambda = (a$$ExternalSyntheticLambda5) args[0];
        DialogInterface dialogInterface = (DialogInterface) args[1];
        int i = 2 % 2;
        // Opaque counter updates; the parity decides whether the call fails afterwards.
        int seed = opaqueSeed;
        // This is seed + 125. The seed starts at 1 and is only ever stored odd, so first is even
        // (126 on the first call) and this branch is skipped.
        int first = (seed & 0x7d) + (seed | 0x7d);
        opaqueState = first % 128;
        if (first % 2 != 0) {
            DialogDispatcher.dispatch(new Object[]{lambda.action}, -1714836254, 1714836267,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        DialogDispatcher.dispatch(new Object[]{lambda.action}, -1714836254, 1714836267,
                (int) System.currentTimeMillis());
        int state = opaqueState;
        // This is state + 19, which is odd because state is even. For example, 126 + 19 = 145, so
        // the seed becomes 17 and null is returned.
        int second = ((state | 0x13) << 1) - (state ^ 0x13);
        opaqueSeed = second % 128;
        if (second % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
