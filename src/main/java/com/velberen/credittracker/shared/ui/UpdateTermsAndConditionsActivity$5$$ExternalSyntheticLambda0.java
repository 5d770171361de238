/*
 * Click listener for a dialog. onClick packs the listener, the clicked DialogInterface and the
 * button index into an array and passes it to dispatch, which always calls handleClick.
 * handleClick forwards the dialog alone to UpdateTermsAndConditionsActivity$5.dispatch and updates
 * the static counter and parity fields that all instances share.
 */
package com.velberen.credittracker.shared.ui;

import android.content.DialogInterface;

public final class UpdateTermsAndConditionsActivity$5$$ExternalSyntheticLambda0
        implements DialogInterface.OnClickListener {
    private static int counter = 1;
    private static int parity;

    public static Object dispatch(Object[] args, int first, int second, int noise) {
        // first, second and noise are ignored here; every call goes to handleClick.
        return handleClick(args);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is boxed into the array and also passed as the noise argument.
        dispatch(new Object[]{this, dialogInterface, i}, -1448166618, 1448166618, i);
    }

    private static Object handleClick(Object[] args) {
        UpdateTermsAndConditionsActivity$5$$ExternalSyntheticLambda0 listener = (UpdateTermsAndConditionsActivity$5$$ExternalSyntheticLambda0) args[0];
        Object[] dismissArgs = {(DialogInterface) args[1]};
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        int current = counter;
        int overlap = current & 3;
        int combined = -(-(current ^ 3 | overlap));
        int sum = (overlap & combined) + (combined | overlap);
        parity = sum % 128;
        int sumParity = sum % 2;
        // Only the dialog is forwarded; the listener and the button index stay behind.
        UpdateTermsAndConditionsActivity$5.dispatch(dismissArgs, -502849167, 502849169,
                (int) System.currentTimeMillis());
        int next = counter + 5;
        parity = next % 128;
        if (next % 2 != 0) {
            int crash = 96 / 0;
        }
        return null;
    }
}
