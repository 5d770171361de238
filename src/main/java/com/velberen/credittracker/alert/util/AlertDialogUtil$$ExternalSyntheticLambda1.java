/*
 * Click listener for the negative button that stores whether to finish the hosting screen and
 * which context hosts the dialog. A click packs the listener, the dialog and the button index into
 * an array. The static dispatch unpacks that array, and the private onClick forwards the stored
 * flag, the context and the dialog to AlertDialogUtil.
 */
package com.velberen.credittracker.alert.util;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogUtil$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    private static int dispatchCounter = (12 % 78 != 0 ? (0) : (13 & 13));
    private static int handlerSeed = 1;
    private boolean finishOnDismiss;
    private Context context;

    public static Object dispatch(Object[] objects, int one, int two, int three) {
        return onClick((AlertDialogUtil$$ExternalSyntheticLambda1) objects[0], (DialogInterface) objects[1], ((Number) objects[2]).intValue());
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, i}, 263483467, -263483467, i);
    }

    /**
     * Both values are captured once here and are read on every later click.
     */
    public AlertDialogUtil$$ExternalSyntheticLambda1(boolean bool, Context context) {
        this.finishOnDismiss = bool;
        this.context = context;
    }

    private static Object onClick(AlertDialogUtil$$ExternalSyntheticLambda1 listener, DialogInterface dialogInterface, int i) {
        int step = dispatchCounter + 41;
        handlerSeed = step % 128;
        // -622307438 + 622307439 = 1, so AlertDialogUtil.dispatch runs dismissAndFinish, which
        // reads this exact order: flag, context, dialog.
        AlertDialogUtil.dispatch( new Object[]{listener.finishOnDismiss, listener.context, dialogInterface}, 622307439, -622307438, (int) System.currentTimeMillis());
        int next = handlerSeed + 71;
        dispatchCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 39 / 0;
        }
        return null;
    }
}
