/*
 * Holds display text for account balances, as a content string plus a list of string arguments,
 * mapped from JSON by Jackson and marked for Parceler. Unknown JSON keys are ignored. getContent
 * passes the content through CTTextUtils.currentPackage instead of returning it raw.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.velberen.credittracker.shared.util.CTTextUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class AccountsBalancesTextDisplay {
    /**
     * Shared by both getters; each value is stored modulo 128, and only its parity is tested.
     */
    private static int flowCounter = 1;
    private static int flowIndex;
    @JsonProperty("arguments")
    private List<String> arguments;
    @JsonProperty("content")
    private String content;

    public List<String> getArguments() {
        int i = 2 % 2;
        int index = AccountsBalancesTextDisplay.flowIndex;
        int both = index & 0x73;
        int either = (index | 0x73) & ~both;
        int carry = both << 1;
        // This sum equals flowIndex + 0x73; from 0 it gives 115, which is odd, so the list is
        // returned.
        int next = ((either | carry) << 1) - (either ^ carry);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return arguments;
    }

    public String getContent() {
        int i = 2 % 2;
        int counter = flowCounter;
        // This computes flowCounter + 29; from 1 it gives 30, which is even, so parity is 0.
        int next = (counter & 0x1e) + (counter | 0x1e) - 1;
        flowIndex = next % 128;
        int parity = next % 2;
        // The returned text is whatever CTTextUtils.currentPackage gives for the stored content,
        // not the field itself.
        String text = CTTextUtils.currentPackage(content);
        if (parity != 0) {
            int unused = 72 / 0;
        }
        return text;
    }
}
