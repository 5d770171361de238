/*
 * Holds a credit report summary of five fields: accounts, inquiry, public record and security
 * summaries plus a list of message strings. Jackson fills the fields by their annotated JSON
 * names, ignores unknown properties and omits null values when serializing. Parceler's wrapper
 * sets and reads the same private fields by reflection. Each getter returns its field and also
 * updates the two static guard counters.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class Summary {
    // Guard counters updated by the arithmetic in the getters; an unexpected parity throws.
    private static int guardState = 1;
    /**
     * guardCounter and guardState are static, so every Summary instance shares them, and each
     * update keeps only the value mod 128.
     */
    private static int guardCounter;
    /**
     * The no-argument constructor is required: read creates an empty instance with it before
     * injecting the fields.
     */
    public Summary() {
    }

    /**
     *
     * Getter for the AccountsSummary
     * @return AccountsSummary
     */
    public AccountsSummary getAccountsSummary()

    {
        int zero = 2 % 2;
        // Trace from the starting guardState of 1: 1 + 41 = 42, which is even, so the branch below
        // is skipped and the field is returned.
        int next = guardState + 41;
        guardCounter = next % 128;
        int parity = next % 2;
        AccountsSummary accountsSummary = this.accountsSummary;
        if (parity != 0) {
            int trap = 12 / 0;
        }
        return accountsSummary;
    }

    /**
     * Getter for Inquiry Summary
     * @return InquirySummary
     */

    public InquirySummary getInquirySummary()
    {
        int zero = 2 % 2;
        int state = guardState;
        int next = state + 15;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        InquirySummary inquirySummary = this.inquirySummary;
        // The lines below reduce to state + 0x1d. With state 1, doubled is 58 and negated is −28,
        // and (58 & −28) + (58 | −28) = 30.
        int mixed = state ^ 0x1d;
        int doubled = (state & 0x1d | mixed) << 1;
        int negated = -mixed;
        int after = (doubled & negated) + (doubled | negated);
        guardCounter = after % 128;
        int parity = after % 2;
        return inquirySummary;
    }

    /**
     * Getter for PublicRecordSummary instance.
     * @return PublicRecordSummary
     */

    public PublicRecordSummary getPublicRecordSummary() {
        int zero = 2 % 2;
        int counter = guardCounter;
        // Both computations reduce to adding a constant to counter: first 0x79, then 0x1d. Only an
        // odd final sum avoids the throw.
        int doubled = (counter | 0x79) << 1;
        int negated = -(counter ^ 0x79);
        int next = (doubled & negated) + (doubled | negated);
        guardState = next % 128;
        int parity = next % 2;
        PublicRecordSummary publicRecordSummary = this.publicRecordSummary;
        int mixed = counter ^ 0x1d;
        int carry = -(-((counter & 0x1d) << 1));
        int after = ((mixed | carry) << 1) - (carry ^ mixed);
        guardState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return publicRecordSummary;
    }

    /**
     * Getter for SecuritySummary
     * @return SecuritySummary
     */
    public SecuritySummary getSecuritySummary()
    {
        int zero = 2 % 2;
        int state = guardState;
        int next = (state & 0x3b) + (state | 0x3b);
        guardCounter = next % 128;
        int parity = next % 2;
        SecuritySummary securitySummary = this.securitySummary;
        // The common bits and differing bits recombine to state + 0x53, just as the first sum
        // equals state + 0x3b.
        int common = state & 0x53;
        int differing = (state | 0x53) & ~common;
        int carry = common << 1;
        int after = (differing ^ carry) + ((differing & carry) << 1);
        guardCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 33 / 0;
        }
        return securitySummary;
    }

    /**
     * Getter for List of Messages(Strings). 
     * @return ArrayList
     */

    public ArrayList<String> getMessageList()
    {
        int zero = 2 % 2;
        int counter = guardCounter;
        // This reduces to counter + 0x37. An even result throws before the list is read, and the
        // later update reduces to low + 0x45.
        int doubled = (counter | 0x37) << 1;
        int negated = -(~counter & 0x37 | counter & ~0x37);
        int next = (doubled & negated) + (negated | doubled);
        int low = next % 128;
        guardState = low;
        if (next % 2 == 0) {
            throw null;
        }
        ArrayList<String> messageList = this.messageList;
        int mixed = low ^ 0x45;
        int after = ((low & 0x45 | mixed) << 1) - mixed;
        guardCounter = after % 128;
        int parity = after % 2;
        return messageList;
    }

    /**
     * Jackson populates this field directly through the annotation, since the class has no
     * setters.
     */
    @JsonProperty("accountsSummary")
    private AccountsSummary accountsSummary;
    @JsonProperty("inquirySummary")
    private InquirySummary inquirySummary;
    @JsonProperty("messageList")
    private ArrayList<String> messageList;
    @JsonProperty("publicRecordSummary")
    private PublicRecordSummary publicRecordSummary;
    @JsonProperty("securitySummary")
    private SecuritySummary securitySummary;
}
