/*
 * Holds one credit score factor entry: a bureau code string, a list of factor text lines and a
 * nested Factor. Jackson fills the fields from JSON by their property names, and the Parcelable
 * wrapper copies them by reflection, since the class has no setters. The getters return the stored
 * values as they are.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class CreditScoreFactorList {
    private static int stateCounter = 1;
    private static int stateIndex;
    /**
     * Maps to the JSON property factor; it stays null when that property is absent.
     */
    @JsonProperty("factor")
    private Factor factor;

    @JsonProperty("bureauCode")
    private String bureauCode;

    /**
     * Starts as an empty list, so a model built without this property returns an empty list rather
     * than null.
     */
    @JsonProperty("factorTextList")
    private final List<String> factorTextList = new ArrayList<>();

    public String getBureauCode() {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = (i1 ^ 9 | i1 & 9) << 1;
        int i3 = -(~i1 & 9 | i1 & ~9);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        stateIndex = i5;
        if (i4 % 2 != 0) {
            throw null;
        }
        String str = this.bureauCode;
        int i6 = -2 - ~((i5 & 0x20) + (i5 | 0x20));
        stateCounter = i6 % 128;
        int i7 = i6 % 2;
        return str;
    }

    public Factor getFactor() {
        int i = 2 % 2;
        int i1 = stateIndex + 38;
        int i2 = ~i1 + (i1 << 1);
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        Factor factor = this.factor;
        if (i3 == 0) {
            int i4 = 54 / 0;
        }
        return factor;
    }

    public List<String> getFactorTextList() {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = (i1 | 0x19) << 1;
        int i3 = -(i1 ^ 0x19);
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the stored list itself, not a copy, so changes made by the caller change this
        // object.
        List<String> list = this.factorTextList;
        int i5 = (i1 & 0x71) + (i1 | 0x71);
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }
}
