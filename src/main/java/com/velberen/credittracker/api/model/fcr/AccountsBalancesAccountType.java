package com.velberen.credittracker.api.model.fcr;

/** Which accounts a total of the accounts and balances screen adds up: the open or the closed ones. */
public enum AccountsBalancesAccountType {
    /**
     * A total covers one of these sets, never both at once.
     */
    OPEN,
    CLOSED
}
