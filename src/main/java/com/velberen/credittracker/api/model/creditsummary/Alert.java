package com.velberen.credittracker.api.model.creditsummary;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.velberen.credittracker.R;

import org.parceler.Parcel;

/**
 * An alert of the credit view; CreditViewResponse.getAlert finds one by its watch alert id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class Alert {
    private String watchAlertId;
    private String alertType;
    private String name;
    private String nameType;
    private Address address;
    private String reportedDate;
    private String processedDate;
    /**
     * An alert without a read value parses as unread, since the primitive defaults to false.
     */
    private boolean read;

    /** The alert types the screens tell apart; any other type is OTHER. */
    public enum AlertTypeEnum {
        PAID_TRADELINE, NEW_PUBLIC_RECORD, NEW_EMPLOYMENT, OTHER
    }

    public String getWatchAlertId() {
        return watchAlertId;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getName() {
        return name;
    }

    public String getNameType() {
        return nameType;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Returns the reported date string as stored; nothing is formatted here.
     */
    public String getFormattedReportedDate() {
        return reportedDate;
    }

    public String getFormattedProcessedDate() {
        return processedDate;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Matches alertType against the constant names ignoring case, so "paid_tradeline" gives
     * PAID_TRADELINE. A null or unknown type gives OTHER, and so does a type spelled "other".
     * JsonIgnore keeps this derived value out of the JSON.
     */
    @JsonIgnore
    public AlertTypeEnum getAlertTypeEnum() {
        if (alertType != null) {
            for (AlertTypeEnum type : AlertTypeEnum.values()) {
                if (type.name().equalsIgnoreCase(alertType)) {
                    return type;
                }
            }
        }
        return AlertTypeEnum.OTHER;
    }

    /** The title of the alert's type; a type without a name of its own has alert_type_without_name. */
    @JsonIgnore
    public int getAlertTypeStringId() {
        switch (getAlertTypeEnum()) {
            case PAID_TRADELINE:
                return R.string.alert_type_paid_tradeline;
            case NEW_PUBLIC_RECORD:
                return R.string.alert_type_new_public_record;
            case NEW_EMPLOYMENT:
                return R.string.alert_title_new_employment;
            default:
                return R.string.alert_type_without_name;
        }
    }

    /**
     * The definition text for the alert's type. OTHER, and with it every unknown or null type,
     * shares alert_definition_default.
     */
    @JsonIgnore
    public int getDefinitionStringId() {
        switch (getAlertTypeEnum()) {
            case PAID_TRADELINE:
                return R.string.alert_definition_paid_tradeline;
            case NEW_PUBLIC_RECORD:
                return R.string.alert_definition_new_public_record;
            case NEW_EMPLOYMENT:
                return R.string.alert_definition_new_employment;
            default:
                return R.string.alert_definition_default;
        }
    }

    // The detail fields AlertDetailViewModel shows for the alert types that carry them.
    private String phoneNumber;
    private String closingDate;
    private String referenceNumber;
    private String publicRecordStatus;
    private String plaintiffName;
    /**
     * The amounts are Integer, so an amount missing from the response stays null instead of
     * becoming 0.
     */
    private Integer liabilityAmount;
    private Integer assetAmount;
    private String comment;
    private String consumerStatement;
    private String paymentStatus;
    private Integer accountBalance;
    private Integer delinquentAmount;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getClosingDate() {
        return closingDate;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getPublicRecordStatus() {
        return publicRecordStatus;
    }

    public String getPlaintiffName() {
        return plaintiffName;
    }

    public Integer getLiabilityAmount() {
        return liabilityAmount;
    }

    public Integer getAssetAmount() {
        return assetAmount;
    }

    public String getComment() {
        return comment;
    }

    public String getConsumerStatement() {
        return consumerStatement;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getAccountBalance() {
        return accountBalance;
    }

    public Integer getDelinquentAmount() {
        return delinquentAmount;
    }
}
