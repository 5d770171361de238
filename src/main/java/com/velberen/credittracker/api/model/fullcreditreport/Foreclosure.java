/*
 * Holds the four display and description strings of a foreclosure entry. Jackson fills it from the
 * JSON keys named in @JsonProperty, skipping unknown keys and leaving out null fields on output,
 * and Foreclosure$$Parcelable copies it through a Parcel reflectively. Each getter returns its
 * field and also rewrites the two static counters that all instances share.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * POJO class that represents a foreclosure item in a credit report
 */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Foreclosure {

    /**
     * Shared by every instance and rewritten by each getter, always modulo 128.
     */
    private static int stateIndex = 0;
    private static int rotationIndex = 1;

    @JsonProperty("dateSettledDisplay")
    private String dateSettledDisplay;
    @JsonProperty("dateSettledDescriptionContent")
    private String dateSettledDescriptionContent;
    @JsonProperty("liabilityDisplay")
    private String liabilityDisplay;
    @JsonProperty("liabilityDescriptionContent")
    private String liabilityDescriptionContent;

    public String getDateSettledDisplay() {
        int i = 2 % 2;
        int rotation = rotationIndex;
        // The bit steps add 0x47 to rotation. For a starting rotation of 1, stateIndex becomes 72.
        // The later value, 1 + 0x65 = 102, is even, so the field is returned.
        int i1 = rotation & 0x47;
        int i2 = ~i1 & (rotation | 0x47);
        int i3 = i1 << 1;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        String str = this.dateSettledDisplay;
        int i6 = ((rotation | 0x65) << 1) - (rotation ^ 0x65);
        stateIndex = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getDateSettledDescriptionContent() {
        int i = 2 % 2;
        int i1 = stateIndex;
        // These steps reduce to stateIndex + 14 - 1, and then to stateIndex + 0x63.
        int i2 = (i1 & 0xe) + (i1 | 0xe);
        int i3 = ~i2 + (i2 << 1);
        rotationIndex = i3 % 128;
        int i4 = i3 % 2;
        String str = this.dateSettledDescriptionContent;
        int i5 = ((i1 | 0x63) << 1) - (i1 ^ 0x63);
        rotationIndex = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 61 / 0;
        }
        return str;
    }

    public String getLiabilityDisplay() {
        int i = 2 % 2;
        int rotation = rotationIndex;
        int i1 = rotation & 0xb;
        // The steps reduce to rotation + 11. For 1 that gives 12, which is even, so reading
        // continues. rotationIndex then becomes (stateIndex + 51) % 128.
        int i2 = (rotation ^ 0xb | i1) << 1;
        int i3 = -((rotation | 0xb) & ~i1);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        stateIndex = i5;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = this.liabilityDisplay;
        i5 += 52;
        int i6 = -2 - ~i5;
        rotationIndex = i6 % 128;
        int i7 = i6 % 2;
        return str;
    }

    public String getLiabilityDescriptionContent() {
        int i = 2 % 2;
        int i1 = rotationIndex + 125;
        int i2 = i1 % 128;
        stateIndex = i2;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = this.liabilityDescriptionContent;
        // i3 is i2 ^ 0x1f, and the sum works out to i2 + 0x1f.
        int i3 = i2 & ~0x1f | ~i2 & 0x1f;
        int i4 = (i2 & 0x1f) << 1;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        rotationIndex = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }
}
