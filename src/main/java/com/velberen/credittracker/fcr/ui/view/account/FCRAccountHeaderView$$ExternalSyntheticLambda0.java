/*
 * Turns a tap on the header's date view into a call to FCRAccountHeaderView.handleInfoClick for
 * the header the listener was built with. onClick puts itself and the clicked view into an array
 * and passes it through dispatch to handleClick.
 */
package com.velberen.credittracker.fcr.ui.view.account;

import android.view.View;

public final class FCRAccountHeaderView$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private final FCRAccountHeaderView headerView;

    public FCRAccountHeaderView$$ExternalSyntheticLambda0(FCRAccountHeaderView fCRAccountHeaderView) {
        this.headerView = fCRAccountHeaderView;
    }

    /**
     * The three int arguments are ignored, so every call goes straight to handleClick.
     */
    public static Object dispatch(Object[] args, int code, int inverseCode, int identityHash) {
        return handleClick(args);
    }

    private static Object handleClick(Object[] args) {
        FCRAccountHeaderView$$ExternalSyntheticLambda0 lambda = (FCRAccountHeaderView$$ExternalSyntheticLambda0) args[0];
        // The clicked view is read from the array but not used.
        View view = (View) args[1];
        FCRAccountHeaderView.handleInfoClick(lambda.headerView);
        return null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 2015991252, -2015991252, System.identityHashCode(this));
    }
}
