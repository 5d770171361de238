/*
 * Click listener bound to one AlertDetailCard. Each click calls
 * AlertDetailCard.onAccountsBalancesClicked on that card, which opens the accounts and balances
 * screen.
 */
package com.velberen.credittracker.alert.ui.view;

import android.view.View;

public final class AlertDetailCard$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private AlertDetailCard card;

    public AlertDetailCard$$ExternalSyntheticLambda1(AlertDetailCard alertDetailCard) {
        this.card = alertDetailCard;
    }

    @Override
    public final void onClick(View view) {
        AlertDetailCard.onAccountsBalancesClicked(card);
    }
}
