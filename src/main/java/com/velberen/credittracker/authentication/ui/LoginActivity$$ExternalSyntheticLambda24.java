/*
 * Routes a dialog click to LoginActivity.handleDialogCancel with the captured activity and dialog.
 * onClick packs the listener, dialog and clicked index. handle unpacks them, derives two values
 * from the index, makes the call, and only then compares those values. The class keeps no static
 * counters.
 */
package com.velberen.credittracker.authentication.ui;

import android.content.DialogInterface;

public final class LoginActivity$$ExternalSyntheticLambda24 implements DialogInterface.OnClickListener {
    private LoginActivity activity;

    // Only the argument array is read; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return handle(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -1794661940, 1794661940, i);
    }

    public LoginActivity$$ExternalSyntheticLambda24(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    private static Object handle(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda24 loginActivity$$ExternalSyntheticLambda24 = (LoginActivity$$ExternalSyntheticLambda24) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        // Here the clicked index is actually used: it feeds both derived values below.
        int intValue = ((Number) objArr[2]).intValue();
        if (2 % 2 == 0) {
        }
        // Opaque check on the clicked item; the division by zero fires when left <= right.
        int left = 397 * (intValue | 0x08270000 | 0x84082110)
                - 397 * ((intValue & ~0xd558b953) | 0x08270000 | (intValue & ~0xa68867bc))
                + 0xb50f6898 + 0x5b850000;
        // Both values are computed before the handler runs but compared only after it, so
        // handleDialogCancel is called whatever the comparison yields.
        int right = -1136 * ((intValue & ~0x5c88e84b) | 0x03051334 | (intValue & ~0xe07a0c80))
                + 0x646de45b
                - 568 * (~((0x5c88e84b & 0xe07a0c80) | intValue) | (intValue & 0x5c88e84b & ~0x1f85f37f))
                + 568 * (~(intValue | 0xfcfaeccb) | (intValue & (0x5c88e84b | ~0x1f85f37f)));
        LoginActivity.handleDialogCancel(loginActivity$$ExternalSyntheticLambda24.activity, dialogInterface);
        if (left <= right) {
            int i = 23 / 0;
        }
        return null;
    }
}
