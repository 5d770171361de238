/*
 * Holds five boolean flags from an enrollment check, filled by Jackson from JSON and copied in and
 * out of Parcels by VerifyEnrollmentResponse$$Parcelable. That wrapper builds the object with the
 * implicit no-argument constructor and reaches the private fields reflectively, while the
 * accessors here read the fields and step the stateA and stateB counters.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Unknown JSON keys are skipped rather than causing a failure. NON_NULL drops null properties on
 * output, which never applies to these primitive booleans, so all five are always written.
 */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VerifyEnrollmentResponse {
    // Shared counters stepped by the accessors; some steps throw depending on parity.
    private static int stateA = 1;
    /**
     * Starts at 0 while stateA starts at 1. Each step keeps both counters in 0 to 127.
     */
    private static int stateB;
    @JsonProperty("enrolled")
    private boolean enrolled;
    @JsonProperty("creditWiseOnlyCustomer")
    private boolean creditWiseOnlyCustomer;
    @JsonProperty("acceptedLatestTermsCw")
    private boolean acceptedLatestTermsCw;
    @JsonProperty("acceptedLatestTermsItp")
    private boolean acceptedLatestTermsItp;
    @JsonProperty("acceptedTheLatestTermsAndConditions")
    private boolean acceptedTheLatestTermsAndConditions;

    public boolean hasAcceptedTheLatestTermsAndConditions() {
        int next = stateB + 0x45;
        stateA = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return acceptedTheLatestTermsAndConditions;
    }

    public boolean isEnrolled() {
        int next = stateA + 0x2b;
        stateB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return enrolled;
    }

    public boolean isCreditWiseOnlyCustomer() {
        int current = stateA;
        int next = current + 0x5f;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        boolean creditWiseOnlyCustomer = this.creditWiseOnlyCustomer;
        next = current + 0x27;
        stateB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return creditWiseOnlyCustomer;
    }

    public boolean isAcceptedLatestTermsCw() {
        // Steps both counters without branching: from stateB 0, stateA becomes 13 and stateB
        // becomes 42.
        int next = (stateB + 13) % 128;
        stateA = next;
        boolean acceptedLatestTermsCw = this.acceptedLatestTermsCw;
        stateB = (next + 0x1d) % 128;
        return acceptedLatestTermsCw;
    }

    public boolean isAcceptedLatestTermsItp() {
        int current = stateB;
        stateA = (current + 0xd) % 128;
        boolean acceptedLatestTermsItp = this.acceptedLatestTermsItp;
        int next = current + 0x2d;
        stateA = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return acceptedLatestTermsItp;
    }
}
