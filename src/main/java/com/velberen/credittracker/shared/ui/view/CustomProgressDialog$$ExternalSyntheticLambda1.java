/*
 * A Runnable that carries one dialog and, when run, asks CustomProgressDialog.dispatch to display
 * it; show() posts it to the owner activity's UI thread. The key pair -1392382340 and 1392382343
 * sums to 3, which routes to runShow and from there to showNow.
 */
package com.velberen.credittracker.shared.ui.view;

public final class CustomProgressDialog$$ExternalSyntheticLambda1 implements Runnable {
    private static int stateIndex;
    private static int sequence = 1;
    private CustomProgressDialog dialog;

    /**
     * The int arguments are ignored; runImpl unwraps the lambda from os[0] and forwards its
     * dialog.
     */
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return runImpl(os);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, 1447337180, -1447337180, System.identityHashCode(this));
    }

    public CustomProgressDialog$$ExternalSyntheticLambda1(CustomProgressDialog dialog) {
        this.dialog = dialog;
    }

    private static Object runImpl(Object[] os) {
        Object[] os1 = new Object[1];
        CustomProgressDialog$$ExternalSyntheticLambda1 lambda = (CustomProgressDialog$$ExternalSyntheticLambda1) os[0];
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = i1 & 0x5b;
        int i3 = i1 ^ 0x5b | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        sequence = i4 % 128;
        int i5 = i4 % 2;
        // Only the dialog is forwarded, at os[0], where the main class's handlers look for it.
        os1[0] = lambda.dialog;
        if (i5 == 0) {
            CustomProgressDialog.dispatch(os1, -1392382340, 1392382343, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        CustomProgressDialog.dispatch(os1, -1392382340, 1392382343, (int) System.currentTimeMillis());
        return null;
    }
}
