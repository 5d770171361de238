/*
 * Turns a click on any view into a call to CreditReportAccountsBalancesView.handleClick with the
 * view stored at construction. It works either as a registered listener or through the static
 * dispatch method.
 */
package com.velberen.credittracker.fcr.ui.view;

import android.view.View;

public final class CreditReportAccountsBalancesView$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int predicateSeed = 0;
    private static int predicateCounter = 1;
    private CreditReportAccountsBalancesView view;

    public CreditReportAccountsBalancesView$$ExternalSyntheticLambda0(CreditReportAccountsBalancesView creditReportAccountsBalancesView) {
        this.view = creditReportAccountsBalancesView;
    }

    // Static entry point: os holds the listener and the clicked view; the int arguments are unused.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        ((CreditReportAccountsBalancesView$$ExternalSyntheticLambda0) os[0]).onClick((View) os[1]);
        return null;
    }

    @Override
    public final void onClick(View view2) {
        // The sum reduces to predicateSeed + 47, because (x ^ 47) | (x & 47) equals x | 47. For
        // example, seed 0 gives 47. This class only reads predicateSeed.
        int i2 = predicateSeed;
        int i3 = i2 & 47;
        int i4 = i3 + ((i2 ^ 47) | i3);
        predicateCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 'a' : 12) == 'a') {
            // The stored view is passed, not the clicked view2, which this method ignores.
            CreditReportAccountsBalancesView.handleClick(this.view);
        } else {
            CreditReportAccountsBalancesView.handleClick(this.view);
            int i5 = 64 / 0;
        }
        int i6 = predicateSeed;
        int i7 = i6 + 49;
        predicateCounter = i7 % 128;
        int i8 = i7 % 2;
    }
}
