/*
 * Click listener holding one CreditReportFragment. Its onClickImpl calls showDefinitions, which
 * opens the definitions screen with the report's joined message list. Unlike the other three
 * listeners, it also writes back to its own seed on every click.
 */
package com.velberen.credittracker.fcr.ui;

import android.view.View;

public final class CreditReportFragment$$ExternalSyntheticLambda3 implements View.OnClickListener {
    private static int index = 1;
    private static int seed;
    private CreditReportFragment f$0;

    public static Object dispatch(Object[] args, int key1, int key2, int selector) {
        return onClickImpl(args);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, -549120567, 549120567, System.identityHashCode(this));
    }

    public CreditReportFragment$$ExternalSyntheticLambda3(CreditReportFragment creditReportFragment) {
        this.f$0 = creditReportFragment;
    }

    // Opens the definitions screen for the captured fragment.
    private static Object onClickImpl(Object[] args) {
        CreditReportFragment$$ExternalSyntheticLambda3 lambda = (CreditReportFragment$$ExternalSyntheticLambda3) args[0];
        View view = (View) args[1];
        int dispatchResult = 2 % 2;
        int current = seed;
        int flipped = current & ~0x1b | ~current & 0x1b;
        int carried = (current & 0x1b) << 1;
        // 2 * (a | b) - (a ^ b) equals a + b, so next is seed + 0x1b; with seed 0 it is 27, which
        // is odd, so the else branch runs.
        int next = ((flipped | carried) << 1) - (carried ^ flipped);
        index = next % 128;
        if (next % 2 == 0) {
            CreditReportFragment.showDefinitions(lambda.f$0);
            int quotient = 87 / 0;
        } else {
            CreditReportFragment.showDefinitions(lambda.f$0);
        }
        int following = index + 115;
        // Each click moves seed by 142 mod 128, that is by 14, so seed starts at 0 and stays even,
        // and next stays odd on every click.
        seed = following % 128;
        int parity = following % 2;
        return null;
    }
}
