/*
 * Holds the email address sent for validation, under the JSON key emailAddress. Each accessor also
 * steps two shared static counters modulo 128, and the getter checks the parity of its sum before
 * returning.
 */
package com.velberen.credittracker.api.model.emailaddress;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EmailValidationRequest {

    @JsonProperty("emailAddress")
    private String emailAddress;
    // Counters that drive the branch checks in the accessors.
    private static int strictiveSecurity = 0;
    private static int branchState = 1;

    public EmailValidationRequest(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        int zero = 2 % 2;
        int sum = strictiveSecurity + 11;
        branchState = sum % 128;
        // Across both accessors, branchState stays odd and strictiveSecurity even. For example, at
        // start 0 + 11 = 11, so the sum here is odd and the field is returned. An even sum would
        // throw NullPointerException.
        if (sum % 2 == 0) {
            throw null;
        }
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        int i = 2 % 2;
        int sum = branchState + 93;
        int next = strictiveSecurity = sum % 128;
        int parity = sum % 2;
        this.emailAddress = emailAddress;
        int sum2 = next + 9;
        branchState = sum2 % 128;
        int parity2 = sum2 % 2;
    }
}
