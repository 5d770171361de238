/*
 * Holds one credit score entry, an int creditScore and a String pullDate. Jackson maps both to
 * JSON fields of the same names in that order and leaves out nulls, and the class is marked for
 * Parceler. The getters return the fields after updating the static counters.
 */
package com.velberen.credittracker.api.model.creditsummary;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.parceler.Parcel;

@Parcel
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"creditScore","pullDate"})
public class ScoreHistory {

    // Opaque branch counters woven around the accessors
    private static int branchSeed = 1;
    private static int branchState;

    @JsonProperty("creditScore")
    private int creditScore;

    @JsonProperty("pullDate")
    private String pullDate;

    // With branchSeed at 1, flipped is 98 and carry is 2, so sum is 100; the even value returns
    // the field. No code here assigns branchSeed, so this holds on every call.
    public int getCreditScore() {
        int unused = 2 % 2;
        int seed = branchSeed;
        int flipped = seed & ~0x63 | ~seed & 0x63;
        int carry = (seed & 0x63) << 1;
        int sum = (flipped & carry) + (flipped | carry);
        branchState = sum % 128;
        if (sum % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int creditScore = this.creditScore;
        seed += 25;
        branchState = seed % 128;
        int parity = seed % 2;
        return creditScore;
    }

    // sum works out to branchSeed + 0x55, which is 86 for branchSeed 1, so the even check passes
    // and pullDate is returned, null if it was never set.
    public String getPullDate() {
        int unused = 2 % 2;
        int seed = branchSeed;
        int common = seed & 0x55;
        int merged = seed ^ 0x55 | common;
        int sum = ((common | merged) << 1) - (merged ^ common);
        branchState = sum % 128;
        if (sum % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pullDate;
    }
}
