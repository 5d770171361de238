/*
 * Handles clicks on the report-issue action of TuExperianAlertDetailsActivity. onClick wraps this
 * listener and the view in a two-slot array, dispatchCall passes it unchanged to handleClick, and
 * handleClick casts slot 0 back to reach the stored activity. state is only read here, so it keeps
 * its initial value of 0. seed is overwritten twice per click and ends at 105 each time.
 */
package com.velberen.credittracker.alert.ui;

import android.view.View;

/**
 * Click listener that calls TuExperianAlertDetailsActivity.onReportIssueClicked with the stored
 * activity and ignores the clicked view.
 */
public final class TuExperianAlertDetailsActivity$$ExternalSyntheticLambda0 implements View.OnClickListener {
    // Control-flow counters updated on every click
    private static int state;
    private static int seed = 1;
    private TuExperianAlertDetailsActivity activity;

    public TuExperianAlertDetailsActivity$$ExternalSyntheticLambda0(TuExperianAlertDetailsActivity tuExperianAlertDetailsActivity) {
        this.activity = tuExperianAlertDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // dispatchCall does not read its three int arguments; it uses only the array.
        dispatchCall(new Object[]{this, view}, 1386175486, -1386175486, System.identityHashCode(this));
    }

    public static Object dispatchCall(Object[] args, int i, int i2, int i3) {
        return handleClick(args);
    }

    private static Object handleClick(Object[] args) {
        TuExperianAlertDetailsActivity$$ExternalSyntheticLambda0 tuExperianAlertDetailsActivity$$ExternalSyntheticLambda0 = (TuExperianAlertDetailsActivity$$ExternalSyntheticLambda0) args[0];
        View view2 = (View) args[1];
        int i5 = 2 % 2;
        int i1 = state;
        // XOR plus doubled AND is state + 79, so seed becomes 79 before the call.
        int i2 = (i1 ^ 79) + ((i1 & 79) << 1);
        seed = i2 % 128;
        int i3 = i2 % 2;
        TuExperianAlertDetailsActivity.onReportIssueClicked(tuExperianAlertDetailsActivity$$ExternalSyntheticLambda0.activity);
        // Reads state again rather than the seed just written, so seed is 0 + 105 = 105 after the
        // call.
        int i7 = state + 105;
        seed = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }
}
