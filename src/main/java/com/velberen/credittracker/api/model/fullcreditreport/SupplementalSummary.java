/*
 * Holds two lists of SupplementalSummaryAccount, for open and closed highlighted accounts, each
 * with its own Integer count. Jackson binds these from JSON properties and skips unknown
 * properties, and the Parcel annotation lets SupplementalSummary$$Parcelable copy the object
 * through an Android Parcel. The getters return the stored references, while
 * getAllHighlightedAccounts merges both lists into a new one. The static counters hold parity
 * state that the getters update on each call.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Supplemental summary obj
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class SupplementalSummary {
    // Rolling state for the parity checks woven through the accessors
    private static int flowCounter;
    private static int flowState = 1;

    /**
     * The count arrives as its own JSON property and is not derived from the list; it stays null
     * when the property is absent, so callers should check it before unboxing.
     */
    @JsonProperty("closedHighlightedAccountCount")
    private Integer closedHighlightedAccountCount;

    @JsonProperty("closedHighlightedAccounts")
    private List<SupplementalSummaryAccount> closedHighlightedAccounts;

    @JsonProperty("openHighlightedAccountCount")
    private Integer openHighlightedAccountCount;

    @JsonProperty("openHighlightedAccounts")
    private List<SupplementalSummaryAccount> openHighlightedAccounts;

    /**
     * Returns the stored list itself, so a caller's changes show up in this object and in any
     * later parcel write.
     */
    public List<SupplementalSummaryAccount> getOpenHighlightedAccounts() {
        int i = 2 % 2;
        int i1 = flowCounter;
        // ((a | b) << 1) - (a ^ b) equals a + b, so from the initial flowCounter of 0 this gives
        // 93.
        int i2 = ((i1 | 0x5d) << 1) - (i1 ^ 0x5d);
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return openHighlightedAccounts;
    }

    public List<SupplementalSummaryAccount> getClosedHighlightedAccounts() {
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 & 0x27;
        int i3 = (i1 | 0x27) & ~i2;
        int i4 = i2 << 1;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        int i6 = flowCounter = i5 % 128;
        int i7 = i5 % 2;
        List<SupplementalSummaryAccount> closedHighlightedAccounts = this.closedHighlightedAccounts;
        int i8 = i6 + 117;
        flowState = i8 % 128;
        int i9 = i8 % 2;
        return closedHighlightedAccounts;
    }

    /**
     * Can return null when the JSON had no such count; the value is not computed from
     * openHighlightedAccounts.
     */
    public Integer getOpenHighlightedAccountCount() {
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 & 0xf;
        int i3 = (i1 | 0xf) & ~i2;
        int i4 = i2 << 1;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        int i6 = i5 % 128;
        flowState = i6;
        if (i5 % 2 == 0) {
            throw null;
        }
        Integer openHighlightedAccountCount = this.openHighlightedAccountCount;
        i6 += 105;
        flowCounter = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return openHighlightedAccountCount;
    }

    public Integer getClosedHighlightedAccountCount() {
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = (i1 ^ 0x4b | i1 & 0x4b) << 1;
        int i3 = -(i1 & ~0x4b | ~i1 & 0x4b);
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        Integer closedHighlightedAccountCount = this.closedHighlightedAccountCount;
        int i6 = (i1 & 0x72) + (i1 | 0x72) - 1;
        flowCounter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return closedHighlightedAccountCount;
    }

    /**
     * Collects the open accounts followed by the closed ones into a fresh ArrayList, skipping
     * whichever list is null. The result is never null and can be changed without touching this
     * object's lists, although the account objects themselves are shared.
     */
    public List<SupplementalSummaryAccount> getAllHighlightedAccounts() {
        int i = 2 % 2;
        List<SupplementalSummaryAccount> accounts = new ArrayList<>();
        if (openHighlightedAccounts != null) {
            int i1 = flowState;
            int i2 = i1 & 0x29;
            int i3 = (i1 ^ 0x29 | i2) << 1;
            int i4 = -((i1 | 0x29) & ~i2);
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
            accounts.addAll(openHighlightedAccounts);
            int i7 = flowCounter;
            int i8 = i7 & 0x53;
            int i9 = i8 + (i7 ^ 0x53 | i8);
            flowState = i9 % 128;
            int i10 = i9 % 2;
        }
        if (closedHighlightedAccounts != null) {
            int i1 = flowState;
            int i2 = i1 & 0x1f;
            int i3 = (i1 ^ 0x1f | i2) << 1;
            int i4 = -((i1 | 0x1f) & ~i2);
            int i5 = (i3 & i4) + (i4 | i3);
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
            accounts.addAll(closedHighlightedAccounts);
            int i7 = flowState;
            int i8 = i7 & 0x6b;
            int i9 = i8 - ~(i7 ^ 0x6b | i8) - 1;
            flowCounter = i9 % 128;
            int i10 = i9 % 2;
        }
        int i1 = flowCounter;
        int i2 = (i1 & 0x6b) + (i1 | 0x6b);
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return accounts;
    }

}
