/*
 * Binds a credit summary's open and closed Accounts from JSON through Jackson and marks the class
 * for Parceler. setOpenAccounts also recomputes a running total of open credit card balances,
 * which only getTotalOpenCreditCardBalance exposes.
 */
package com.velberen.credittracker.api.model.creditsummary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class TradelineSummary {
    private Accounts openAccounts;
    @JsonProperty("closedAccounts")
    private Accounts closedAccounts;
    /**
     * Changed only by setOpenAccounts, so it reflects the openAccounts most recently passed there.
     */
    private int totalOpenCreditCardBalance;

    @JsonProperty("openAccounts")
    public Accounts getOpenAccounts() {
        return openAccounts;
    }

    @JsonProperty("openAccounts")
    public void setOpenAccounts(Accounts openAccounts) {
        this.openAccounts = openAccounts;
        // Resetting first keeps repeated calls from adding onto an earlier total.
        this.totalOpenCreditCardBalance = 0;

        // A null argument or a null credit card list throws NullPointerException here, after the
        // field has already been assigned.
        for (AccountType accountType : getOpenAccounts().getCreditCards()) {
            // Null balances are skipped: balances 100, null and 250 give a total of 350.
            if (accountType.getBalance() != null) {
                this.totalOpenCreditCardBalance += accountType.getBalance();
            }
        }
    }

    @JsonProperty("closedAccounts")
    public Accounts getClosedAccounts() {
        return closedAccounts;
    }

    @JsonProperty("closedAccounts")
    public void setClosedAccounts(Accounts closedAccounts) {
        // Closed accounts never affect the running total.
        this.closedAccounts = closedAccounts;
    }

    public int getTotalOpenCreditCardBalance() {
        return totalOpenCreditCardBalance;
    }
}
