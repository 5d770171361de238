/*
 * Forwards a click on the "see something wrong" row to the public-records details screen. onClick
 * packs itself and the view into an array and calls dispatch, which hands the array to
 * handleClick, and handleClick calls delegateLaunch on the stored activity. Two static counters
 * are advanced around that call and checked for parity.
 */
package com.velberen.credittracker.fcr.ui;

import android.view.View;

public final class CreditReportPublicRecordsDetailsActivity$$ExternalSyntheticLambda0 implements View.OnClickListener {
    /**
     * Activity captured at construction; handleClick passes it to delegateLaunch.
     */
    private CreditReportPublicRecordsDetailsActivity activity;
    private static int branchState;
    private static int branchCounter = 1;

    public static Object dispatch(Object[] args, int selector, int check, int salt) {
        return handleClick(args);
    }

    @Override
    public final void onClick(View v) {
        // dispatch ignores the selector, check and salt, so only the array reaches handleClick.
        dispatch(new Object[]{this, v}, 1679564791, -1679564791, System.identityHashCode(this));
    }

    public CreditReportPublicRecordsDetailsActivity$$ExternalSyntheticLambda0(CreditReportPublicRecordsDetailsActivity creditReportPublicRecordsDetailsActivity) {
        this.activity = creditReportPublicRecordsDetailsActivity;
    }

    private static Object handleClick(Object[] args) {
        CreditReportPublicRecordsDetailsActivity$$ExternalSyntheticLambda0 readable = (CreditReportPublicRecordsDetailsActivity$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        int i = 2 % 2;
        int counter = branchCounter;
        // These three lines add 37 to counter using bit operations, since (a ^ b) + 2(a & b)
        // equals a + b. From the starting value 1, next is 38, which is even, so the throwing
        // branch is skipped.
        int carry = counter & 0x25;
        int sum = counter ^ 0x25 | carry;
        int next = (carry ^ sum) + ((sum & carry) << 1);
        branchState = next % 128;
        if (next % 2 != 0) {
            CreditReportPublicRecordsDetailsActivity.delegateLaunch(readable.activity);
            throw null;
        }
        CreditReportPublicRecordsDetailsActivity.delegateLaunch(readable.activity);
        int state = branchState;
        // Adds 21 the same way, so 38 becomes 59. branchCounter starts odd, odd plus 37 is even,
        // and even plus 21 is odd, so it stays odd and neither throw is reached.
        int common = state & 0x15;
        int after = common + (state ^ 0x15 | common);
        branchCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return null;
    }
}
