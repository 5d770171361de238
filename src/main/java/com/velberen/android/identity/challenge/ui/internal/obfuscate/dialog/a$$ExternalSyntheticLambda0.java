/*
 * Turns a dialog action click into a DialogDispatcher call carrying the stored Function0, the
 * Dismissible and the View. onClick packs itself and both arguments, dispatch forwards them to
 * handleClick, and handleClick repacks them with the action first.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog;

import android.view.View;

import com.velberen.alerts.api.Dismissible;
import com.velberen.dialog.fragment.api.DialogActionClickListener;

import kotlin.jvm.functions.Function0;

public final class a$$ExternalSyntheticLambda0 implements DialogActionClickListener {
    private static int opaqueState;
    private static int opaqueSeed = 1;
    private Function0 action;

    // Entry point; the integer arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int nonce) {
        return handleClick(args);
    }

    @Override // com.velberen.dialog.fragment.api.DialogActionClickListener
    public final void onClick(Dismissible dismissible, View view) {
        dispatch(new Object[]{this, dismissible, view}, 1199071967, -1199071967,
                System.identityHashCode(this));
    }

    public a$$ExternalSyntheticLambda0(Function0 function0) {
        action = function0;
    }

    private static Object handleClick(Object[] args) {
        Object[] callArgs = new Object[3];
        // The casts rely on the order onClick uses: listener, then Dismissible, then View.
        a$$ExternalSyntheticLambda0 lambda = (a$$ExternalSyntheticLambda0) args[0];
        Dismissible dismissible = (Dismissible) args[1];
        View view = (View) args[2];
        int i = 2 % 2;
        // Opaque counter updates; an odd result makes the call fail afterwards.
        int seed = opaqueSeed;
        // Since ((s | k) << 1) - (s ^ k) equals s + k, first is seed + 65. This class never
        // assigns opaqueSeed, so it stays 1 and first is always 66, which is even, so the branch
        // below is skipped.
        int first = ((seed | 0x42) << 1) - (seed ^ 0x42) - 1;
        opaqueState = first % 128;
        int firstParity = first % 2;
        callArgs[0] = lambda.action;
        callArgs[1] = dismissible;
        callArgs[2] = view;
        if (firstParity != 0) {
            DialogDispatcher.dispatch(callArgs, -773168671, 773168674, (int) System.currentTimeMillis());
            throw null;
        }
        DialogDispatcher.dispatch(callArgs, -773168671, 773168674, (int) System.currentTimeMillis());
        int current = opaqueSeed;
        // The same identity gives current + 5, which is 6, so this check never passes and null is
        // returned.
        int second = ((current | 5) << 1) - (~current & 5 | current & ~5);
        opaqueState = second % 128;
        if (second % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
