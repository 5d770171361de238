/*
 * Holds one account entry of a full credit report as read from JSON by Jackson, adding its own
 * fields to those inherited from BaseAccountBalanceRow. Most values come in pairs, a ...Display
 * string and a ...DescriptionContent string, each bound by @JsonProperty to a JSON key spelled
 * exactly like the field. A few keys carry nested objects (AccountAgeDisplay, CreditorInfo,
 * PayStatusHistoryDisplay) or a list of remarks. No setters exist for the annotated fields, so
 * Jackson writes them directly and the getters return them unchanged. @Parcel lets Parceler wrap
 * the object so it can travel inside an Android Parcel.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.velberen.credittracker.fcr.data.account.BaseAccountBalanceRow;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.parceler.Parcel;

/**
 * Account details of a full credit report.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class AccountDetails extends BaseAccountBalanceRow {
    @JsonProperty("internalTransientAccountReferenceId")
    private String internalTransientAccountReferenceId;
    /**
     * Unlike most Display fields this one is a nested AccountAgeDisplay object, not a string; its
     * explanatory text is still a plain string in the field below.
     */
    @JsonProperty("accountAgeDisplay")
    private AccountAgeDisplay accountAgeDisplay;
    @JsonProperty("accountAgeDescriptionContent")
    private String accountAgeDescriptionContent;
    @JsonProperty("accountConditionDisplay")
    private String accountConditionDisplay;
    @JsonProperty("accountConditionDescriptionContent")
    private String accountConditionDescriptionContent;
    @JsonProperty("accountDesignatorDisplay")
    private String accountDesignatorDisplay;
    @JsonProperty("accountDesignatorDescriptionContent")
    private String accountDesignatorDescriptionContent;
    /**
     * This key has no matching DescriptionContent partner, so anything that renders a value next
     * to its description must handle it alone.
     */
    @JsonProperty("accountGroupDisplay")
    private String accountGroupDisplay;
    @JsonProperty("accountNumberDisplay")
    private String accountNumberDisplay;
    @JsonProperty("accountNumberDescriptionContent")
    private String accountNumberDescriptionContent;
    @JsonProperty("accountTypeDisplay")
    private String accountTypeDisplay;
    @JsonProperty("accountTypeDescriptionContent")
    private String accountTypeDescriptionContent;
    /**
     * Money, dates and percentages in this class are kept as the strings received; nothing here
     * parses or formats them, so numeric work such as comparing a past-due amount to zero needs a
     * conversion first.
     */
    @JsonProperty("amountPastDueDisplay")
    private String amountPastDueDisplay;
    @JsonProperty("amountPastDueDescriptionContent")
    private String amountPastDueDescriptionContent;
    @JsonProperty("availableCreditDisplay")
    private String availableCreditDisplay;
    @JsonProperty("availableCreditDescriptionContent")
    private String availableCreditDescriptionContent;
    @JsonProperty("collateralDisplay")
    private String collateralDisplay;
    @JsonProperty("collateralDescriptionContent")
    private String collateralDescriptionContent;
    @JsonProperty("creditLimitDisplay")
    private String creditLimitDisplay;
    @JsonProperty("creditLimitDescriptionContent")
    private String creditLimitDescriptionContent;
    @JsonProperty("creditUtilizationDisplay")
    private String creditUtilizationDisplay;
    @JsonProperty("creditUtilizationDescriptionContent")
    private String creditUtilizationDescriptionContent;
    /**
     * Nested object rather than a display string; it is null when the JSON omits the key.
     */
    @JsonProperty("creditorInfo")
    private CreditorInfo creditorInfo;
    /**
     * The current balance also has no DescriptionContent partner in this class.
     */
    @JsonProperty("currentBalanceDisplay")
    private String currentBalanceDisplay;
    @JsonProperty("dateClosedDisplay")
    private String dateClosedDisplay;
    @JsonProperty("dateClosedDescriptionContent")
    private String dateClosedDescriptionContent;
    @JsonProperty("dateLastPaymentDisplay")
    private String dateLastPaymentDisplay;
    @JsonProperty("dateLastPaymentDescriptionContent")
    private String dateLastPaymentDescriptionContent;
    @JsonProperty("dateOpenedDisplay")
    private String dateOpenedDisplay;
    @JsonProperty("dateOpenedDescriptionContent")
    private String dateOpenedDescriptionContent;
    @JsonProperty("dateReportedDisplay")
    private String dateReportedDisplay;
    @JsonProperty("dateReportedDescriptionContent")
    private String dateReportedDescriptionContent;
    @JsonProperty("highBalanceDisplay")
    private String highBalanceDisplay;
    @JsonProperty("highBalanceDescriptionContent")
    private String highBalanceDescriptionContent;
    @JsonProperty("monthlyPaymentDisplay")
    private String monthlyPaymentDisplay;
    @JsonProperty("monthlyPaymentDescriptionContent")
    private String monthlyPaymentDescriptionContent;
    @JsonProperty("onTimePaymentsDisplay")
    private String onTimePaymentsDisplay;
    @JsonProperty("originalCreditorDisplay")
    private String originalCreditorDisplay;
    @JsonProperty("originalCreditorDescriptionContent")
    private String originalCreditorDescriptionContent;
    @JsonProperty("originalLoanBalanceDisplay")
    private String originalLoanBalanceDisplay;
    @JsonProperty("originalLoanBalanceDescriptionContent")
    private String originalLoanBalanceDescriptionContent;
    @JsonProperty("payStatusDisplay")
    private String payStatusDisplay;
    @JsonProperty("payStatusDescriptionContent")
    private String payStatusDescriptionContent;
    /**
     * Nested object holding the payment status history, separate from the plain payStatusDisplay
     * text above.
     */
    @JsonProperty("payStatusHistoryDisplay")
    private PayStatusHistoryDisplay payStatusHistoryDisplay;
    /**
     * A style value paired with the pay status; it is neither a Display nor a DescriptionContent
     * field and has no description of its own.
     */
    @JsonProperty("payStatusStyle")
    private String payStatusStyle;
    @JsonProperty("paymentFrequencyDisplay")
    private String paymentFrequencyDisplay;
    @JsonProperty("paymentFrequencyDescriptionContent")
    private String paymentFrequencyDescriptionContent;
    /**
     * May be null when the key is missing, and may be empty when the JSON sends an empty array, so
     * callers need to check for both.
     */
    @JsonProperty("remarksList")
    private List<String> remarksList;
    @JsonProperty("termMonthsDisplay")
    private String termMonthsDisplay;
    @JsonProperty("termMonthsDescriptionContent")
    private String termMonthsDescriptionContent;
    @JsonProperty("worstPayStatusDisplay")
    private String worstPayStatusDisplay;
    @JsonProperty("worstPayStatusDescriptionContent")
    private String worstPayStatusDescriptionContent;
    /**
     * The description for onTimePaymentsDisplay sits here instead of next to its Display field;
     * field order has no effect on which key it binds to.
     */
    @JsonProperty("onTimePaymentsDescriptionContent")
    private String onTimePaymentsDescriptionContent;
    private boolean lastItem;

    /**
     * Reads the flag that only setIsLastItem changes in this class.
     */
    public boolean isLastItem() {
        return lastItem;
    }

    /**
     * The setter name does not follow the isLastItem/setLastItem pattern, so bean-style tools
     * derive a different property name for it than for the getter.
     */
    public void setIsLastItem(boolean value) {
        lastItem = value;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public List<String> getRemarksList() {
        return remarksList;
    }

    /**
     * Returns null when the JSON carries no payStatusStyle key.
     */
    public String getPayStatusStyle() {
        return payStatusStyle;
    }

    public String getOriginalCreditorDisplay() {
        return originalCreditorDisplay;
    }

    public String getAccountTypeDescriptionContent() {
        return accountTypeDescriptionContent;
    }

    public String getAccountNumberDescriptionContent() {
        return accountNumberDescriptionContent;
    }

    public String getAccountNumberDisplay() {
        return accountNumberDisplay;
    }

    public String getCreditUtilizationDescriptionContent() {
        return creditUtilizationDescriptionContent;
    }

    public String getCreditUtilizationDisplay() {
        return creditUtilizationDisplay;
    }

    public String getAvailableCreditDescriptionContent() {
        return availableCreditDescriptionContent;
    }

    public String getAvailableCreditDisplay() {
        return availableCreditDisplay;
    }

    public String getMonthlyPaymentDescriptionContent() {
        return monthlyPaymentDescriptionContent;
    }

    public String getMonthlyPaymentDisplay() {
        return monthlyPaymentDisplay;
    }

    public String getOnTimePaymentsDescriptionContent() {
        return onTimePaymentsDescriptionContent;
    }

    public String getOnTimePaymentsDisplay() {
        return onTimePaymentsDisplay;
    }

    /**
     * An identifier string taken from the JSON; this class only stores it and does not read or
     * change it.
     */
    public String getInternalTransientAccountReferenceId() {
        return internalTransientAccountReferenceId;
    }

    /**
     * Returns the nested object as stored, or null when the key was absent.
     */
    public AccountAgeDisplay getAccountAgeDisplay() {
        return accountAgeDisplay;
    }

    public String getAccountAgeDescriptionContent() {
        return accountAgeDescriptionContent;
    }

    public String getAccountConditionDisplay() {
        return accountConditionDisplay;
    }

    public String getAccountConditionDescriptionContent() {
        return accountConditionDescriptionContent;
    }

    public String getAccountDesignatorDisplay() {
        return accountDesignatorDisplay;
    }

    public String getAccountDesignatorDescriptionContent() {
        return accountDesignatorDescriptionContent;
    }

    public String getAccountGroupDisplay() {
        return accountGroupDisplay;
    }

    public String getAccountTypeDisplay() {
        return accountTypeDisplay;
    }

    public String getAmountPastDueDisplay() {
        return amountPastDueDisplay;
    }

    public String getAmountPastDueDescriptionContent() {
        return amountPastDueDescriptionContent;
    }

    public String getCollateralDisplay() {
        return collateralDisplay;
    }

    public String getCollateralDescriptionContent() {
        return collateralDescriptionContent;
    }

    public String getCreditLimitDisplay() {
        return creditLimitDisplay;
    }

    public String getCreditLimitDescriptionContent() {
        return creditLimitDescriptionContent;
    }

    /**
     * Returns the nested creditor object as stored, or null when the JSON lacks it.
     */
    public CreditorInfo getCreditorInfo() {
        return creditorInfo;
    }

    /**
     * Returns the balance text as received, with no DescriptionContent counterpart to pair it
     * with.
     */
    public String getCurrentBalanceDisplay() {
        return currentBalanceDisplay;
    }

    public String getDateLastPaymentDisplay() {
        return dateLastPaymentDisplay;
    }

    public String getDateLastPaymentDescriptionContent() {
        return dateLastPaymentDescriptionContent;
    }

    public String getDateOpenedDisplay() {
        return dateOpenedDisplay;
    }

    public String getDateClosedDisplay() {
        return dateClosedDisplay;
    }

    public String getDateClosedDescriptionContent() {
        return dateClosedDescriptionContent;
    }

    public String getDateReportedDisplay() {
        return dateReportedDisplay;
    }

    public String getDateReportedDescriptionContent() {
        return dateReportedDescriptionContent;
    }

    public String getHighBalanceDisplay() {
        return highBalanceDisplay;
    }

    public String getHighBalanceDescriptionContent() {
        return highBalanceDescriptionContent;
    }

    public String getOriginalCreditorDescriptionContent() {
        return originalCreditorDescriptionContent;
    }

    public String getOriginalLoanBalanceDisplay() {
        return originalLoanBalanceDisplay;
    }

    public String getOriginalLoanBalanceDescriptionContent() {
        return originalLoanBalanceDescriptionContent;
    }

    public String getPayStatusDisplay() {
        return payStatusDisplay;
    }

    public String getPayStatusDescriptionContent() {
        return payStatusDescriptionContent;
    }

    public String getPaymentFrequencyDisplay() {
        return paymentFrequencyDisplay;
    }

    public String getPaymentFrequencyDescriptionContent() {
        return paymentFrequencyDescriptionContent;
    }

    public String getTermMonthsDisplay() {
        return termMonthsDisplay;
    }

    public String getTermMonthsDescriptionContent() {
        return termMonthsDescriptionContent;
    }

    public String getWorstPayStatusDisplay() {
        return worstPayStatusDisplay;
    }

    public String getWorstPayStatusDescriptionContent() {
        return worstPayStatusDescriptionContent;
    }

    /**
     * Returns the nested history object as stored, or null if absent; every getter in this class
     * behaves the same way on a missing key.
     */
    public PayStatusHistoryDisplay getPayStatusHistoryDisplay() {
        return payStatusHistoryDisplay;
    }

    /**
     * Declared last although its Display partner's getter appears earlier; the getter order has no
     * effect on serialization or parceling.
     */
    public String getDateOpenedDescriptionContent() {
        return dateOpenedDescriptionContent;
    }
}
