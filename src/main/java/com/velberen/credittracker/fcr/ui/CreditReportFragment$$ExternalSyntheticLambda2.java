/*
 * Click listener holding one CreditReportFragment. dispatch ignores its key arguments and always
 * reaches onClickImpl, which calls launchPersonalDetails on the held fragment.
 */
package com.velberen.credittracker.fcr.ui;

import android.view.View;

public final class CreditReportFragment$$ExternalSyntheticLambda2 implements View.OnClickListener {
    private static int index = 1;
    private static int seed;
    private CreditReportFragment f$0;

    public static Object dispatch(Object[] args, int key1, int key2, int selector) {
        return onClickImpl(args);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 295440756, -295440756, System.identityHashCode(this));
    }

    public CreditReportFragment$$ExternalSyntheticLambda2(CreditReportFragment creditReportFragment) {
        this.f$0 = creditReportFragment;
    }

    // Opens the personal details screen for the captured fragment.
    private static Object onClickImpl(Object[] args) {
        CreditReportFragment$$ExternalSyntheticLambda2 lambda = (CreditReportFragment$$ExternalSyntheticLambda2) args[0];
        View view = (View) args[1];
        int dispatchResult = 2 % 2;
        int current = seed;
        int masked = current & 0x4d;
        int mixed = current ^ 0x4d | masked;
        // mixed is seed | 0x4d, so next is masked + mixed, which equals seed + 0x4d; with seed 0
        // it is 77, giving index 77 and parity 1, an odd value.
        int next = (masked ^ mixed) + ((mixed & masked) << 1);
        index = next % 128;
        int parity = next % 2;
        CreditReportFragment.launchPersonalDetails(lambda.f$0);
        if (parity == 0) {
            int quotient = 29 / 0;
        }
        return null;
    }
}
