/*
 * onClick boxes the clicked-button index and packs it with the adapter and the dialog,
 * invokeSuspend forwards the array to handleDismiss, which unpacks the dialog, calls dismissDialog
 * and returns null. The index has no effect on what happens, so every button leads to the same
 * call.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

/**
 * Dialog click listener that passes the clicked dialog to CreditViewActivity.dismissDialog.
 */
public final class CreditViewActivity$$ExternalSyntheticLambda14 implements DialogInterface.OnClickListener {
    private static int stubCounter = 1;
    private static int dispatchCounter;

    // Packed-argument entry point; the int parameters are not used.
    public static Object invokeSuspend(Object[] objArr, int i, int i2, int i3) {
        return handleDismiss(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Here the last int is the button index itself rather than an identity hash; invokeSuspend
        // ignores it as it does the two constants.
        invokeSuspend(new Object[]{this, dialogInterface, i}, -1134081672, 1134081672, i);
    }

    private static Object handleDismiss(Object[] objArr) {
        CreditViewActivity$$ExternalSyntheticLambda14 creditViewActivity$$ExternalSyntheticLambda14 = (CreditViewActivity$$ExternalSyntheticLambda14) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        // The counter arithmetic only updates the static counters.
        int counter = dispatchCounter;
        int i1 = counter | 0x57;
        int i2 = i1 << 1;
        int i3 = -(~(counter & 0x57) & i1);
        // i2 is twice c | 0x57 and i3 is minus c ^ 0x57, and ((a | b) << 1) - (a ^ b) adds them,
        // giving c + 87; with dispatchCounter at 0, stubCounter becomes 87.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stubCounter = i4 % 128;
        int i5 = i4 % 2;
        CreditViewActivity.dismissDialog(dialogInterface);
        if (i5 == 0) {
            throw null;
        }
        int counter1 = dispatchCounter;
        int i6 = counter1 & 0x23;
        int i7 = counter1 ^ 0x23 | i6;
        // i7 is c | 0x23, so the sum is c + 35; with dispatchCounter still 0, stubCounter ends at
        // 35 after the dismissal.
        int i8 = (i6 & i7) + (i7 | i6);
        stubCounter = i8 % 128;
        int i9 = i8 % 2;
        return null;
    }
}
