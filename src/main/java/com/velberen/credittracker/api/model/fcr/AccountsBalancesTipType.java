package com.velberen.credittracker.api.model.fcr;

/**
 * Which tip of the accounts and balances screen to explain: the total or the monthly amount, or the
 * count of derogatory or delinquent accounts.
 */
public enum AccountsBalancesTipType {
    /**
     * Declaration order sets each tip's ordinal and its position in values().
     */
    TOTAL,
    MONTHLY,
    DEROGATORY,
    DELINQUENT
}
