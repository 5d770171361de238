/*
 * Click listener for an action row that keeps the card, a string resource id and the row's label.
 * On click it passes all three to AlertDetailCard.onEducationalContentClicked, which opens
 * educational content.
 */
package com.velberen.credittracker.alert.ui.view;

import android.view.View;

public final class AlertDetailCard$$ExternalSyntheticLambda3 implements View.OnClickListener {
    private AlertDetailCard card;
    private int textResId;
    private String text;

    public AlertDetailCard$$ExternalSyntheticLambda3(AlertDetailCard alertDetailCard, int i, String str) {
        this.card = alertDetailCard;
        this.textResId = i;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        AlertDetailCard.onEducationalContentClicked(card, textResId, text);
    }
}
