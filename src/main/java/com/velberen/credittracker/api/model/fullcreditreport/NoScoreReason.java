/*
 * Holds two strings, description and symbol. Jackson fills them from the matching JSON keys,
 * ignores unknown keys and leaves null fields out of output. The @Parcel annotation lets the
 * Parceler wrapper copy the same fields through an Android Parcel. Both getters return the field
 * as stored and also move the shared static counters.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * The wrapper builds instances with the no-argument constructor and sets fields by reflection, so
 * that constructor must stay available.
 */
@Parcel
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoScoreReason {

    // Opaque branch state shared by the getters.
    private static int branchState;
    private static int branchCounter = 1;

    @JsonProperty("description")
    private String description;
    @JsonProperty("symbol")
    private String symbol;

    public String getDescription() {
        int i = 2 % 2;
        // ~x equals -x - 1, so -2 - ~x is x - 1 and i1 is branchCounter + 71. The starting value
        // of 1 gives 72.
        int i1 = -2 - ~(branchCounter + 72);
        int i2 = i1 % 128;
        branchState = i2;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String description = this.description;
        int i3 = i2 & 0x5d;
        int i4 = i2 | 0x5d;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        branchCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 60 / 0;
        }
        return description;
    }

    public String getSymbol() {
        int i = 2 % 2;
        int counter = NoScoreReason.branchCounter;
        // (x XOR 0x53) + ((x AND 0x53) << 1) equals x + 83, so a counter of 1 gives 84.
        int i1 = (counter ^ 0x53) + ((counter & 0x53) << 1);
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String symbol = this.symbol;
        int i2 = (counter ^ 0x27) + ((counter & 0x27) << 1);
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return symbol;
    }
}
