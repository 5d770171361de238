package com.velberen.credittracker.fcr.util;

import com.velberen.credittracker.api.model.fcr.AccountsBalancesTipType;

/** Posted on the event bus when a tip string of the accounts and balances header is tapped. */
public class AccountsStringClickedEvent {
    /**
     * The tapped tip, fixed at construction, so every subscriber reads the same value.
     */
    private final AccountsBalancesTipType tipType;

    public AccountsStringClickedEvent(AccountsBalancesTipType tipType) {
        this.tipType = tipType;
    }

    public final AccountsBalancesTipType getTipType() {
        return tipType;
    }
}
