/*
 * Click listener for the retry button: each click is routed through the static dispatch into
 * AlertDialogUtil, which dismisses the dialog and posts a retry event.
 */
package com.velberen.credittracker.alert.util;

import android.content.DialogInterface;

public final class AlertDialogUtil$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    private static int dispatchCounter;
    private static int handlerSeed = 80 / 80;

    public static Object dispatch(Object[] objects, int one, int two, int three) {
        // Unpacks the array that the instance onClick builds, in the order listener, dialog, then
        // the index of the clicked button.
        return onClick((AlertDialogUtil$$ExternalSyntheticLambda0) objects[0], (DialogInterface) objects[1], ((Number) objects[2]).intValue());
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, i}, 676406423, -676406423, i);
    }

    private static Object onClick(AlertDialogUtil$$ExternalSyntheticLambda0 listener, DialogInterface dialogInterface, int i) {
        int step = dispatchCounter + 111;
        handlerSeed = step % 128;
        // AlertDialogUtil.dispatch reduces its selector to one + two, so -853639775 + 853639778 =
        // 3 selects postRetryEvent, and only the dialog is passed on.
        AlertDialogUtil.dispatch(new Object[]{dialogInterface}, -853639775, 853639778, (int) System.currentTimeMillis());
        if (step % 2 == 0) {
            int fault = 39 / 0;
        }
        return null;
    }
}
