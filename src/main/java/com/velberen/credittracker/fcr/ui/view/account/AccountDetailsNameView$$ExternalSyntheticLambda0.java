/*
 * Click listener that holds one AccountDetailsNameView in f$0 and forwards each click to its
 * static handleClick, so account number taps reach that view.
 */
package com.velberen.credittracker.fcr.ui.view.account;

import android.view.View;

public final class AccountDetailsNameView$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private final AccountDetailsNameView f$0;

    public AccountDetailsNameView$$ExternalSyntheticLambda0(AccountDetailsNameView accountDetailsNameView) {
        this.f$0 = accountDetailsNameView;
    }

    @Override
    public final void onClick(View view) {
        AccountDetailsNameView.handleClick(this.f$0);
    }
}
