/*
 * Holds one credit report summary that Jackson reads from JSON, ignoring unknown properties and
 * leaving out null values when writing, and that Parceler can pass between components. Most
 * members return values filled from the JSON. Delinquent and derogatory messages are built only
 * when a caller passes a format string. Open and closed account balances are summed from the
 * tradeline summary on first request and then cached. Static three-value threshold arrays are
 * exposed for callers to grade report metrics against.
 */
package com.velberen.credittracker.api.model.creditsummary;

import org.parceler.Parcel;

@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)

@com.fasterxml.jackson.annotation.JsonPropertyOrder({
        "pullDate",
        "nextRefreshDate",
        "totalAccountsCount",
        "openAccountsCount",
        "totalBalance",
        "numOfInquiryCount",
        "delinquentAccountsCount",
        "totalMonthlyPaymentsAmount",
        "derogatoryAccountsCount",
        "firstName",
        "lastName",
        "onTimePaymentPercentage",
        "ageOfOldestCreditLine",
        "creditUtilizationPercentage",
        "totalDebtAmount",
        "recentTradeLinesOpenedCount",
        "recentInquiryCount",
        "availableCreditAmount",
        "hasFraudAlert",
        "hasSecurityFreeze",
        "paymentHistoryOnTimePayments",
        "tradelineSummary"
})
@Parcel
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class CreditReport {

    // Each array holds three cut points; the first two ascend, the middle three descend and the
    // last ascends. The static getters return these same array objects, so all reports share them
    // and a write through a getter changes the values every caller sees.
    private static final double[] ON_TIME_PAYMENT_RANGES = {0.90, 0.97, 0.99};
    private static final double[] OLDEST_CREDIT_LINE_RANGES = {3, 7, 24};
    private static final double[] CREDIT_USED_RANGES = {0.61, 0.31, 0.11};
    private static final double[] RECENT_INQUIRIES_RANGES = {6, 3, 1};
    private static final double[] NEW_ACCOUNT_RANGES = {7, 5, 3};
    private static final double[] AVAILABLE_CREDIT_RANGES = {2501, 15001, 50001};

    @com.fasterxml.jackson.annotation.JsonProperty("pullDate")
    private String pullDate;
    @com.fasterxml.jackson.annotation.JsonProperty("nextRefreshDate")
    private String nextRefreshDate;
    @com.fasterxml.jackson.annotation.JsonProperty("totalAccountsCount")
    private Integer totalAccountsCount;
    @com.fasterxml.jackson.annotation.JsonProperty("openAccountsCount")
    private Integer openAccountsCount;
    @com.fasterxml.jackson.annotation.JsonProperty("totalBalance")
    private Double totalBalance;
    @com.fasterxml.jackson.annotation.JsonProperty("numOfInquiryCount")
    private Integer numOfInquiryCount;
    @com.fasterxml.jackson.annotation.JsonProperty("delinquentAccountsCount")
    private Integer delinquentAccountsCount;
    // Set only by setDelinquentString, so it stays null until that method runs with a positive
    // delinquent count.
    private String delinquentString;
    @com.fasterxml.jackson.annotation.JsonProperty("totalMonthlyPaymentsAmount")
    private Integer totalMonthlyPaymentsAmount;
    @com.fasterxml.jackson.annotation.JsonProperty("derogatoryAccountsCount")
    private Integer derogatoryAccountsCount;
    // Filled only by setDerogatoryString; null while the derogatory count is zero or the setter
    // has not run.
    private String derogatoryString;
    @com.fasterxml.jackson.annotation.JsonProperty("firstName")
    private String firstName;
    // No getter exists for middleName, so only the field's JSON name applies to it.
    @com.fasterxml.jackson.annotation.JsonProperty("middleName")
    private String middleName;
    @com.fasterxml.jackson.annotation.JsonProperty("lastName")
    private String lastName;
    @com.fasterxml.jackson.annotation.JsonProperty("paymentHistoryOnTimePayments")
    private Float paymentHistoryOnTimePayments;
    @com.fasterxml.jackson.annotation.JsonProperty("ageOfOldestCreditLine")
    private Integer ageOfOldestCreditLine;
    @com.fasterxml.jackson.annotation.JsonProperty("creditUtilizationPercentage")
    private Double creditUtilizationPercentage;
    @com.fasterxml.jackson.annotation.JsonProperty("totalDebtAmount")
    private Integer totalDebtAmount;
    @com.fasterxml.jackson.annotation.JsonProperty("recentTradeLinesOpenedCount")
    private Integer recentTradeLinesOpenedCount;
    @com.fasterxml.jackson.annotation.JsonProperty("recentInquiryCount")
    private Integer recentInquiryCount;
    @com.fasterxml.jackson.annotation.JsonProperty("availableCreditAmount")
    private Integer availableCreditAmount;
    @com.fasterxml.jackson.annotation.JsonProperty("hasFraudAlert")
    private Boolean hasFraudAlert;
    @com.fasterxml.jackson.annotation.JsonProperty("hasSecurityFreeze")
    private Boolean hasSecurityFreeze;
    @com.fasterxml.jackson.annotation.JsonProperty("tradelineSummary")
    private TradelineSummary tradelineSummary;
    // Caches for the summed balances; null means not yet computed, and the public getters fill
    // them on first call.
    private Double totalOpenAccountBalance;
    private Double totalClosedAccountBalance;

    public String getPullDate() {
        return pullDate;
    }

    public String getNextRefreshDate() {
        return nextRefreshDate;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("totalAccountsCount")
    public Integer getTotalAccountsCount() {
        return totalAccountsCount;
    }


    @com.fasterxml.jackson.annotation.JsonProperty("openAccountsCount")
    public Integer getOpenAccountsCount() {
        return openAccountsCount;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("totalBalance")
    public Double getTotalBalance() {
        return totalBalance;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("numOfInquiryCount")
    public Integer getNumOfInquiryCount() {
        return numOfInquiryCount;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("delinquentAccountsCount")
    public Integer getDelinquentAccountsCount() {
        return delinquentAccountsCount;
    }

    // The count is the format's only argument, so "%d late" with a count of 2 gives "2 late". With
    // a count of zero or less the previous message (null if never set) is kept. The count is
    // unboxed, so a null delinquentAccountsCount throws NullPointerException.
    public void setDelinquentString(String formatString) {
        if (delinquentAccountsCount > 0) {
            delinquentString = String.format(formatString, delinquentAccountsCount);
        }
    }

    public String getDelinquentString() {
        return delinquentString;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("totalMonthlyPaymentsAmount")
    public Integer getTotalMonthlyPaymentsAmount() {
        return totalMonthlyPaymentsAmount;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("derogatoryAccountsCount")
    public Integer getDerogatoryAccountsCount() {
        return derogatoryAccountsCount;
    }

    // Works like setDelinquentString but uses derogatoryAccountsCount, with the same null and
    // non-positive rules.
    public void setDerogatoryString(String formatString) {
        if (derogatoryAccountsCount > 0) {
            derogatoryString = String.format(formatString, derogatoryAccountsCount);
        }
    }

    public String getDerogatoryString() {
        return derogatoryString;
    }

    // The field is bound to "firstName" but this getter is annotated "FIRST_NAME"; check which
    // name the JSON uses before changing either annotation.
    @com.fasterxml.jackson.annotation.JsonProperty("FIRST_NAME")
    public String getFirstName() {
        return firstName;
    }

    // As with getFirstName, the getter's JSON name "LAST_NAME" differs from the field's
    // "lastName".
    @com.fasterxml.jackson.annotation.JsonProperty("LAST_NAME")
    public String getLastName() {
        return lastName;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("paymentHistoryOnTimePayments")
    public Float getPaymentHistoryOnTimePayments() {
        return paymentHistoryOnTimePayments;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("ageOfOldestCreditLine")
    public Integer getAgeOfOldestCreditLine() {
        return ageOfOldestCreditLine;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("creditUtilizationPercentage")
    public Double getCreditUtilizationPercentage() {
        return creditUtilizationPercentage;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("totalDebtAmount")
    public Integer getTotalDebtAmount() {
        return totalDebtAmount;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("recentTradeLinesOpenedCount")
    public Integer getRecentTradeLinesOpenedCount() {
        return recentTradeLinesOpenedCount;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("recentInquiryCount")
    public Integer getRecentInquiryCount() {
        return recentInquiryCount;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("availableCreditAmount")
    public Integer getAvailableCreditAmount() {
        return availableCreditAmount;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("hasFraudAlert")
    public Boolean getHasFraudAlert() {
        return hasFraudAlert;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("hasSecurityFreeze")
    public Boolean getHasSecurityFreeze() {
        return hasSecurityFreeze;
    }

    @com.fasterxml.jackson.annotation.JsonProperty("tradelineSummary")
    public TradelineSummary getTradelineSummary() {
        return tradelineSummary;
    }

    // Returns the shared static array itself.
    public static double[] getOnTimePaymentRanges() {
        return ON_TIME_PAYMENT_RANGES;
    }

    public static double[] getOldestCreditLineRanges() {
        return OLDEST_CREDIT_LINE_RANGES;
    }

    public static double[] getCreditUsedRanges() {
        return CREDIT_USED_RANGES;
    }

    public static double[] getRecentInquiriesRanges() {
        return RECENT_INQUIRIES_RANGES;
    }

    public static double[] getNewAccountRanges() {
        return NEW_ACCOUNT_RANGES;
    }

    public static double[] getAvailableCreditRanges() {
        return AVAILABLE_CREDIT_RANGES;
    }

    // Adds getBalance over the real-estate, auto, personal, credit-card and other lists of the
    // open accounts, in that order. For example, one real-estate balance of 100.0 and one card
    // balance of 250.5 give 350.5. The tradeline summary, its open accounts and every list must be
    // non-null, or the walk throws NullPointerException.
    private void calculateOpenAccountBalance() {
        double accountBalance = 0;
        Accounts openAccounts = getTradelineSummary().getOpenAccounts();

        for (AccountType accountType : openAccounts.getRealEstateLoans()) {
            accountBalance = accountBalance + accountType.getBalance();
        }

        for (AccountType accountType : openAccounts.getAutoLoans()) {
            accountBalance = accountBalance + accountType.getBalance();
        }

        for (AccountType accountType : openAccounts.getPersonalLoans()) {
            accountBalance = accountBalance + accountType.getBalance();
        }

        for (AccountType accountType : openAccounts.getCreditCards()) {
            accountBalance = accountBalance + accountType.getBalance();
        }

        for (AccountType accountType : openAccounts.getOther()) {
            accountBalance = accountBalance + accountType.getBalance();
        }

        // Storing the result, even 0.0 for empty lists, lets later getter calls skip the walk.
        totalOpenAccountBalance = accountBalance;
    }

    // The first call computes and caches the sum, and later calls return the cached value unboxed.
    // Nothing shown clears the cache, so the value stays as first computed for the object's life.
    public double getTotalOpenAccountBalance() {
        // computed lazily on first access
        if (totalOpenAccountBalance == null) {
            calculateOpenAccountBalance();
        }

        if (totalOpenAccountBalance != null) {
            return totalOpenAccountBalance;
        }

        return 0;
    }

    // Mirrors calculateOpenAccountBalance over the closed accounts, with the same five lists, the
    // same order and the same non-null requirements.
    private void calculateClosedAccountBalance() {
        double accountBalance = 0;
        Accounts closedAccounts = getTradelineSummary().getClosedAccounts();

        for (AccountType accountType : closedAccounts.getRealEstateLoans()) {
            accountBalance = accountBalance + accountType.getBalance();
        }

        for (AccountType accountType : closedAccounts.getAutoLoans()) {
            accountBalance = accountBalance + accountType.getBalance();
        }

        for (AccountType accountType : closedAccounts.getPersonalLoans()) {
            accountBalance = accountBalance + accountType.getBalance();
        }

        for (AccountType accountType : closedAccounts.getCreditCards()) {
            accountBalance = accountBalance + accountType.getBalance();
        }

        for (AccountType accountType : closedAccounts.getOther()) {
            accountBalance = accountBalance + accountType.getBalance();
        }

        totalClosedAccountBalance = accountBalance;
    }

    // Computes the closed total on first call and then returns the cached value, like
    // getTotalOpenAccountBalance.
    public double getTotalClosedAccountBalance() {
        // computed lazily on first access
        if (totalClosedAccountBalance == null) {
            calculateClosedAccountBalance();
        }

        if (totalClosedAccountBalance != null) {
            return totalClosedAccountBalance;
        }

        return 0;
    }

    // Subtracts the open count from the total count, so 12 total and 9 open give 3. Both Integers
    // are unboxed, so a null in either throws NullPointerException. The result is not clamped and
    // goes negative if the open count exceeds the total.
    public int getClosedAccountsCount() {
        return totalAccountsCount - openAccountsCount;
    }

}
