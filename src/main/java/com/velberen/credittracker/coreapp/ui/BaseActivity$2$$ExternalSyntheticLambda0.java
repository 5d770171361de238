/*
 * Click listener that passes each dialog click to BaseActivity$2.onDialogButtonClick through
 * dispatch and handleClick; the dialog and the button index are unpacked but not otherwise used.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

public final /* synthetic */ class BaseActivity$2$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    private static int flowCounter = 1;
    private static int flowState;

    // Routes the packed call to handleClick; the int arguments are not used.
    public static Object dispatch(Object[] args, int id, int checkId, int extra) {
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -1566656716, 1566656716, i);
    }

    private static Object handleClick(Object[] args) {
        BaseActivity$2$$ExternalSyntheticLambda0 listener = (BaseActivity$2$$ExternalSyntheticLambda0) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int counter = flowCounter;
        // Computes counter + 27. flowCounter is only read in this class, so it stays 1, and the
        // sum is always 28, flowState is 28 and parity is even.
        int sum = ((counter ^ 0x1b | counter & 0x1b) << 1) - ~-(~counter & 0x1b | counter & ~0x1b) - 1;
        flowState = sum % 128;
        int parity = sum % 2;
        BaseActivity$2.onDialogButtonClick();
        if (parity != 0) {
            int trap = 21 / 0;
        }
        return null;
    }
}
