/*
 * A Runnable that carries one dialog and, when run, asks CustomProgressDialog.dispatch to close
 * it; dismiss() posts it to the owner activity's UI thread. The key pair 948386901 and -948386897
 * sums to 4, which routes to runDismiss and from there to dismissNow.
 */
package com.velberen.credittracker.shared.ui.view;

public final class CustomProgressDialog$$ExternalSyntheticLambda0 implements Runnable {
    private static int sequence = 1;
    private static int stateIndex;
    private CustomProgressDialog dialog;

    /**
     * All three int arguments are ignored, so only os matters here, and the lambda instance must
     * be at os[0].
     */
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return runImpl(os);
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, 1162550765, -1162550765, System.identityHashCode(this));
    }

    public CustomProgressDialog$$ExternalSyntheticLambda0(CustomProgressDialog dialog) {
        this.dialog = dialog;
    }

    private static Object runImpl(Object[] os) {
        Object[] os1 = new Object[1];
        CustomProgressDialog$$ExternalSyntheticLambda0 lambda = (CustomProgressDialog$$ExternalSyntheticLambda0) os[0];
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = i1 & 0x15;
        int i3 = (i1 | 0x15) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        sequence = i5 % 128;
        int i6 = i5 % 2;
        // The main class's handlers read the dialog from os[0], so it is wrapped in a fresh
        // one-element array.
        os1[0] = lambda.dialog;
        if (i6 == 0) {
            CustomProgressDialog.dispatch(os1, 948386901, -948386897, (int) System.currentTimeMillis());
            throw null;
        }
        CustomProgressDialog.dispatch(os1, 948386901, -948386897, (int) System.currentTimeMillis());
        return null;
    }
}
