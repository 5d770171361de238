/*
 * Turns a dialog action click into a DialogDispatcher call with the stored Function0, the
 * Dismissible and the View, in that order. onClick wraps itself and its arguments, and dispatch
 * hands them to handleClick, which unpacks them and dispatches once on the path that returns.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog;

import android.view.View;

import com.velberen.alerts.api.Dismissible;
import com.velberen.dialog.fragment.api.DialogActionClickListener;

import kotlin.jvm.functions.Function0;

public final class a$$ExternalSyntheticLambda1 implements DialogActionClickListener {
    private static int opaqueSeed;
    private static int opaqueState = 1;
    private Function0 action;

    // Entry point; the integer arguments are not used.
    public static Object dispatch(Object[] args, int key, int check, int nonce) {
        return handleClick(args);
    }

    @Override // com.velberen.dialog.fragment.api.DialogActionClickListener
    public final void onClick(Dismissible dismissible, View view) {
        dispatch(new Object[]{this, dismissible, view}, 1906390798, -1906390798,
                System.identityHashCode(this));
    }

    public a$$ExternalSyntheticLambda1(Function0 function0) {
        action = function0;
    }

    private static Object handleClick(Object[] args) {
        Object[] callArgs = new Object[3];
        // The casts follow the order onClick uses: listener, then Dismissible, then View.
        a$$ExternalSyntheticLambda1 lambda = (a$$ExternalSyntheticLambda1) args[0];
        Dismissible dismissible = (Dismissible) args[1];
        View view = (View) args[2];
        int i = 2 % 2;
        // Opaque counter updates; an even result makes the call fail afterwards.
        int seed = opaqueSeed;
        // Since (s & k) + (s | k) equals s + k, first is seed + 87. opaqueSeed is never assigned
        // here and stays 0, so first is always 87, which is odd, so the branch below is skipped.
        int first = (seed & 0x58) + (seed | 0x58) - 1;
        opaqueState = first % 128;
        int firstParity = first % 2;
        callArgs[0] = lambda.action;
        callArgs[1] = dismissible;
        callArgs[2] = view;
        if (firstParity == 0) {
            DialogDispatcher.dispatch(callArgs, 1812260084, -1812260084, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        DialogDispatcher.dispatch(callArgs, 1812260084, -1812260084, (int) System.currentTimeMillis());
        int current = opaqueSeed;
        // This reduces to current + 13, giving 13 and leaving opaqueState at 13.
        int second = ((current | 0xd) << 1) - (current ^ 0xd);
        opaqueState = second % 128;
        int secondParity = second % 2;
        return null;
    }
}
