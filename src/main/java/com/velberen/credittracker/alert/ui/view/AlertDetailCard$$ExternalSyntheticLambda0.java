/*
 * Click listener that keeps a row's TextView and its text. On click it hands both to
 * AlertDetailCard.onAddressClicked, which opens a map for that text.
 */
package com.velberen.credittracker.alert.ui.view;

import android.view.View;
import android.widget.TextView;

public final class AlertDetailCard$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private TextView textView;
    private String text;

    public AlertDetailCard$$ExternalSyntheticLambda0(TextView textView, String str) {
        this.textView = textView;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        AlertDetailCard.onAddressClicked(textView, text);
    }
}
