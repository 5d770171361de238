/*
 * Holds two strings that Jackson binds from JSON: feature through the constructor and placeHolder
 * through its property. Unknown properties are ignored and null fields are left out when writing.
 * Parceler's @Parcel annotation lets the companion wrapper marshal it, and each accessor advances
 * the shared static counters mod 128.
 */
package com.velberen.credittracker.api.model.accountfeatures;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Model holding a feature name and its placeholder value.
 */

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class FeatureStatePlaceHolder {

    // Control-flow counters; an unexpected parity makes an accessor throw.
    private static int flowState;
    private static int flowCounter = 1;

    @JsonProperty("placeHolder")
    private String placeHolder;
    @JsonProperty("feature")
    private String feature;

    /**
     * The annotated parameter lets Jackson create instances through this constructor, and the
     * Parcel reader calls it with the first string.
     */
    public FeatureStatePlaceHolder(
            @JsonProperty("feature") String feature
    ) {
        this.feature = feature;
    }

    public String getFeature() {
        int i = 2 % 2;
        int current = FeatureStatePlaceHolder.flowCounter;
        // Because a + b equals 2(a | b) - (a ^ b), next works out to current + 93. For example,
        // flowCounter 1 gives 94, which is even, so feature is returned.
        int shifted = (current ^ 0x5d | current & 0x5d) << 1;
        int negated = -(~current & 0x5d | current & ~0x5d);
        int next = (shifted & negated) + (negated | shifted);
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return feature;
    }

    public String getPlaceHolder() {
        int i = 2 % 2;
        // With flowCounter at its initial 1, next is 30, the parity is 0, and the field is
        // returned.
        int next = flowCounter + 29;
        flowState = next % 128;
        int parity = next % 2;
        String placeHolder = this.placeHolder;
        if (parity != 0) {
            int failure = 37 / 0;
        }
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        int i = 2 % 2;
        int current = flowState;
        int mixed = current ^ 0xd;
        // next equals current + 13. For example, flowState 0 gives 13, which is odd, so nothing is
        // thrown; the field is assigned before the parity check.
        int carry = -(-((current & 0xd) << 1));
        int next = (mixed & carry) + (carry | mixed);
        flowCounter = next % 128;
        int parity = next % 2;
        this.placeHolder = placeHolder;
        if (parity == 0) {
            throw null;
        }
    }
}
