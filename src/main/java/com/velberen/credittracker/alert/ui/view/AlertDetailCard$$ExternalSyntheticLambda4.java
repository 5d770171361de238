/*
 * Click listener that holds one URL string. On click it passes the URL and the clicked view to
 * AlertDetailCard.onUrlClicked.
 */
package com.velberen.credittracker.alert.ui.view;

import android.view.View;

public final class AlertDetailCard$$ExternalSyntheticLambda4 implements View.OnClickListener {
    private String url;

    public AlertDetailCard$$ExternalSyntheticLambda4(String str) {
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        AlertDetailCard.onUrlClicked(url, view);
    }
}
