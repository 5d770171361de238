/*
 * Click handler for the tooltip toolbar's navigation button; it finishes the activity it was built
 * with and updates a static counter first.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

class ToolbarNavigationListener implements View.OnClickListener {
    private CreditToolTipActivity activity;

    private static int navigationState = 1;
    private static int navigationCounter = 0;

    ToolbarNavigationListener(CreditToolTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = 2 % 2;
        int counter = navigationCounter;
        // (c ^ 45) + ((c & 45) << 1) equals c + 45; with the counter at 0, next is 45, so
        // navigationState becomes 45.
        int next = (counter ^ 45) + ((counter & 45) << 1);
        navigationState = next % 128;
        int parity = next % 2;
        this.activity.finish();
        if (parity == 0) {
            int i4 = 48 / 0;
        }
    }

}
