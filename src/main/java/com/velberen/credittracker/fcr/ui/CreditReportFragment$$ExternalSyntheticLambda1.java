/*
 * Click listener holding one CreditReportFragment. On a click its onClickImpl calls
 * CreditReportFragment.dispatch with keys that sum to 1, which leads to launchPublicRecords and
 * opens the public records screen. Its own dispatch ignores the key arguments and forwards the
 * array.
 */
package com.velberen.credittracker.fcr.ui;

import android.view.View;

public final class CreditReportFragment$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private static int index;
    private static int seed = 1;
    private CreditReportFragment f$0;

    public static Object dispatch(Object[] args, int key1, int key2, int selector) {
        return onClickImpl(args);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1865096708, -1865096708, System.identityHashCode(this));
    }

    public CreditReportFragment$$ExternalSyntheticLambda1(CreditReportFragment creditReportFragment) {
        this.f$0 = creditReportFragment;
    }

    // Opens the public records screen for the captured fragment.
    private static Object onClickImpl(Object[] args) {
        CreditReportFragment$$ExternalSyntheticLambda1 lambda = (CreditReportFragment$$ExternalSyntheticLambda1) args[0];
        View view = (View) args[1];
        int dispatchResult = 2 % 2;
        // -2 - ~x equals x - 1, so next is seed + 39; with seed 1 that is 40, which is even, so
        // the call after this block runs.
        int next = -2 - ~(seed + 40);
        index = next % 128;
        if (next % 2 != 0) {
            CreditReportFragment.dispatch(new Object[]{lambda.f$0}, 317964547, -317964546,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        // The keys 317964547 and -317964546 sum to 1, which CreditReportFragment.dispatch maps to
        // launchPublicRecords whatever the selector is.
        CreditReportFragment.dispatch(new Object[]{lambda.f$0}, 317964547, -317964546,
                (int) System.currentTimeMillis());
        int current = seed;
        int masked = current & 0x2d;
        // Because (c ^ m) | (c & m) is c | m, following equals seed + 0x2d; with seed 1 it is 46.
        int following = masked - ~(current ^ 0x2d | masked) - 1;
        index = following % 128;
        int parity = following % 2;
        return null;
    }
}
