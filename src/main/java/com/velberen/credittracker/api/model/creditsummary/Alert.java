package com.velberen.credittracker.api.model.creditsummary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.parceler.Parcel;

/**
 * An alert of the credit view; CreditViewResponse.getAlert finds one by its watch alert id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class Alert {
    private String watchAlertId;

    public String getWatchAlertId() {
        return watchAlertId;
    }
}
