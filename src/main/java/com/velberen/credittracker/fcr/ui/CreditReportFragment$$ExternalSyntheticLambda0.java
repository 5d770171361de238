/*
 * Click listener holding one CreditReportFragment. Its onClick passes itself and the clicked view
 * through dispatch to onClickImpl, and onClickImpl calls CreditReportFragment.launchInquiries on
 * the held fragment. The static seed and index counters are private and are only changed here.
 */
package com.velberen.credittracker.fcr.ui;

import android.view.View;

public final class CreditReportFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int index = 1;
    private static int seed;
    private CreditReportFragment f$0;

    public static Object dispatch(Object[] args, int key1, int key2, int selector) {
        return onClickImpl(args);
    }

    @Override
    public final void onClick(View view) {
        // dispatch ignores all three int arguments and only forwards the array, whose first
        // element must be this listener.
        dispatch(new Object[]{this, view}, 1627019894, -1627019894, System.identityHashCode(this));
    }

    public CreditReportFragment$$ExternalSyntheticLambda0(CreditReportFragment creditReportFragment) {
        // The fragment stays reachable as long as this listener is set on a view.
        this.f$0 = creditReportFragment;
    }

    // Opens the inquiries screen for the captured fragment.
    private static Object onClickImpl(Object[] args) {
        CreditReportFragment$$ExternalSyntheticLambda0 lambda = (CreditReportFragment$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        int dispatchResult = 2 % 2;
        int current = seed;
        // (c ^ 0x45) + 2 * (c & 0x45) equals seed + 0x45, so with seed 0 next is 69, index becomes
        // 69 and parity is 1.
        int next = (current & ~0x45 | ~current & 0x45) + ((current & 0x45) << 1);
        index = next % 128;
        int parity = next % 2;
        CreditReportFragment.launchInquiries(lambda.f$0);
        if (parity == 0) {
            throw null;
        }
        return null;
    }
}
