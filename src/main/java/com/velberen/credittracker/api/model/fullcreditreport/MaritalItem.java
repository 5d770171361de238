/*
 * Carries two string fields mapped to the JSON keys spouseDisplay and spouseDescriptionContent.
 * Jackson binds them from JSON, and the @Parcel annotation lets the Parceler wrapper copy them by
 * reflection. The getters return the fields while stepping two shared static counters.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Unknown JSON keys are ignored when reading, and null fields are left out when the object is
 * written as JSON.
 */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MaritalItem {

    /**
     * Shared by both getters; each call derives a new opaqueResult from it.
     */
    private static int opaqueState = 1;
    private static int opaqueResult;

    /**
     * Jackson binds this private field directly through the annotation, without a setter.
     */
    @JsonProperty("spouseDisplay")
    private String spouseDisplay;

    public String getSpouseDisplay() {
        int unused = 2 % 2;
        int state = opaqueState;
        int common = state & 0x5f;
        int merged = state ^ 0x5f | common;
        int sum = (common & merged) + (common | merged);
        opaqueResult = sum % 128;
        int parity = sum % 2;
        String spouseDisplay = this.spouseDisplay;
        int shared = state & 0x45;
        int next = ((state ^ 0x45 | shared) << 1) - ((state | 0x45) & ~shared);
        opaqueResult = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return spouseDisplay;
    }

    @JsonProperty("spouseDescriptionContent")
    private String spouseDescriptionContent;

    public String getSpouseDescriptionContent() {
        int unused = 2 % 2;
        int state = opaqueState;
        int sum = ((state ^ 0x13 | state & 0x13) << 1) - (~state & 0x13 | state & ~0x13);
        int reduced = sum % 128;
        opaqueResult = reduced;
        int parity = sum % 2;
        String spouseDescriptionContent = this.spouseDescriptionContent;
        int common = reduced & 0x61;
        int merged = reduced ^ 0x61 | common;
        int next = (common ^ merged) + ((merged & common) << 1);
        opaqueState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return spouseDescriptionContent;
    }
}
