/*
 * Listener for the report-error negative button that create() adds when the message matched the
 * link pattern and no negative listener was set. It keeps the builder that created it. On click it
 * calls CreditWiseDialogBuilder.reportErrorFor, so the report is built from that builder's message
 * text.
 */
package com.velberen.credittracker.shared.util;

import android.content.DialogInterface;

public final class CreditWiseDialogBuilder$$ExternalSyntheticLambda3 implements DialogInterface.OnClickListener {
    private static int stateOffset = 1;
    private static int stateIndex;
    private CreditWiseDialogBuilder builder;

    public CreditWiseDialogBuilder$$ExternalSyntheticLambda3(CreditWiseDialogBuilder creditWiseDialogBuilder) {
        this.builder = creditWiseDialogBuilder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -144901119, 144901119, i);
    }

    private static Object handleClick(Object[] args) {
        CreditWiseDialogBuilder$$ExternalSyntheticLambda3 creditWiseDialogBuilder$$ExternalSyntheticLambda3 = (CreditWiseDialogBuilder$$ExternalSyntheticLambda3) args[0];
        DialogInterface dialogInterface = (DialogInterface) args[1];
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        int i2 = stateIndex;
        // Lines i3 through i5 compute stateIndex + 35: i3 is the XOR and i4 the doubled AND of the
        // operands, and adding those two with the same XOR-plus-carry step gives the plain sum.
        int i3 = i2 ^ 35;
        int i4 = -(-((i2 & 35) << 1));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        stateOffset = i5 % 128;
        int i6 = i5 % 2;
        CreditWiseDialogBuilder.reportErrorFor(creditWiseDialogBuilder$$ExternalSyntheticLambda3.builder);
        if (i6 == 0) {
            int i7 = 18 / 0;
        }
        return null;
    }

    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        return handleClick(args);
    }
}
