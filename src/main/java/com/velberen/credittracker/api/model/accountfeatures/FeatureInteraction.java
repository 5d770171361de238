/*
 * Holds one account feature's name, an interaction count and a nullable allow flag, mapped to JSON
 * by Jackson and marked for Parceler, whose wrapper reads and writes these fields by name. Only
 * feature is set by the constructor; the count starts at 0 and the flag at null until a setter or
 * field injection changes them. Every accessor also updates the shared static counters stateA and
 * stateB.
 */
package com.velberen.credittracker.api.model.accountfeatures;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.parceler.Parcel;

/**
 * Unknown JSON properties are skipped when reading, null values are left out when writing, and
 * output follows the listed property order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "feature",
        "interactionCount",
        "allowFeature"
})
@Parcel
public class FeatureInteraction {

    // Branch counters driving the parity checks in the accessors below.
    private static int stateA = 1;
    private static int stateB;
    // A Boolean rather than a boolean, so it can be null; NON_NULL then drops it from JSON, while
    // the primitive count is always written, 0 included.
    @JsonProperty("allowFeature")
    private Boolean allowFeature;
    @JsonProperty("interactionCount")
    private int interactionCount;
    @JsonProperty("feature")
    private String feature;

    // The @JsonProperty on the parameter lets Jackson build instances through this constructor,
    // passing only feature.
    public FeatureInteraction(@JsonProperty("feature") String feature){
        this.feature = feature;
    }

    public String getFeature() {
        int i = 2 % 2;
        int state = stateB;
        // ((s | 25) << 1) - (s ^ 25) equals s + 25, so with stateB at 0 this stores 25 in stateA.
        int i1 = ((state | 0x19) << 1) - (state ^ 0x19);
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return feature;
    }

    public void setFeature(String feature) {
        int i = 2 % 2;
        int state = stateB;
        int i1 = state & 0xb;
        // This sum equals stateB + 11, written with bitwise operators.
        int i2 = ((state | 0xb) & ~i1) + (i1 << 1);
        stateA = i2 % 128;
        int i3 = i2 % 2;
        this.feature = feature;
        if (i3 == 0) {
            throw null;
        }
    }

    public int getInteractionCount() {
        int i = 2 % 2;
        int state = stateB;
        int i1 = ((state | 3) << 1) - (state ^ 3);
        int i2 = i1 % 128;
        stateA = i2;
        int i3 = i1 % 2;
        int interactionCount = this.interactionCount;
        if (i3 == 0) {
            int i4 = 67 / 0;
        }
        int i4 = i2 & 0x6f;
        int i5 = ((i2 ^ 0x6f | i4) << 1) - ~-((i2 | 0x6f) & ~i4) - 1;
        stateB = i5 % 128;
        int i6 = i5 % 2;
        return interactionCount;
    }

    public void setInteractionCount(int interactionCount) {
        int i = 2 % 2;
        int state = stateB;
        // (s & 123) + (s | 123) equals s + 123; from stateB 0 that is 123, and after the modulo
        // stateA becomes 123.
        int i1 = (state & 0x7b) + (state | 0x7b);
        int i2 = i1 % 128;
        stateA = i2;
        int i3 = i1 % 2;
        this.interactionCount = interactionCount;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i4 = i2 & 0x5b;
        int i5 = i4 - ~(i2 ^ 0x5b | i4) - 1;
        stateB = i5 % 128;
        int i6 = i5 % 2;
    }

    public Boolean getAllowFeature() {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = i1 ^ 0x39;
        int i3 = (i1 & 0x39 | i2) << 1;
        int i4 = -i2;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        int i6 = i5 % 128;
        stateB = i6;
        int i7 = i5 % 2;
        Boolean allowFeature = this.allowFeature;
        int i8 = (i6 ^ 0x3a) + ((i6 & 0x3a) << 1) - 1;
        stateA = i8 % 128;
        if (i8 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return allowFeature;
    }

    public void setAllowFeature(Boolean allowFeature) {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = i1 & 0x63;
        int i3 = i1 ^ 0x63 | i2;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        stateB = i4 % 128;
        int i5 = i4 % 2;
        this.allowFeature = allowFeature;
        int i6 = (i1 & 0x43) + (i1 | 0x43);
        stateB = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }

}
