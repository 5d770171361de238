/*
 * Holds four strings, bound to JSON by Jackson and marked for Parceler to generate its Parcel
 * wrapper. Jackson omits null fields when writing and skips unknown properties when reading. Each
 * getter updates static counters that all instances share before handing back its field.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@Parcel
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisteredItem {
    // Opaque control-flow counters updated on every getter call.
    private static int parityState;
    private static int parityCounter = 1;

    /**
     * There are no setters, so these fields are filled only through Jackson's annotated binding or
     * by reflection, as the Parcel wrapper does.
     */
    @JsonProperty("originalBalanceDisplay")
    private String originalBalanceDisplay;

    @JsonProperty("originalBalanceDescriptionContent")
    private String originalBalanceDescriptionContent;

    @JsonProperty("dateMaturesDisplay")
    private String dateMaturesDisplay;

    /**
     * The JSON property name differs from the field name, so JSON carries
     * dateMaturesDescriptionContent while Java code reads the value through
     * getDateMaturesDefinitionContent.
     */
    @JsonProperty("dateMaturesDescriptionContent")
    private String dateMaturesDefinitionContent;

    /**
     * The arithmetic around the read changes only the static counters; the instance field is read
     * once and not modified.
     */
    public String getOriginalBalanceDisplay() {
        int zero = 2 % 2;
        int counter = parityCounter;
        int mixed = counter & ~0x69 | ~counter & 0x69;
        int carry = -(-((counter & 0x69) << 1));
        int sum = (mixed & carry) + (carry | mixed);
        int state = parityState = sum % 128;
        int parity = sum % 2;
        String originalBalanceDisplay = this.originalBalanceDisplay;
        int next = state + 109;
        parityCounter = next % 128;
        int nextParity = next % 2;
        return originalBalanceDisplay;
    }

    public String getOriginalBalanceDescriptionContent() {
        int zero = 2 % 2;
        int state = parityState;
        int next = state + 55;
        parityCounter = next % 128;
        int parity = next % 2;
        String originalBalanceDescriptionContent = this.originalBalanceDescriptionContent;
        if (parity == 0) {
            int trap = 7 / 0;
        }
        int common = state & 0x41;
        int union = -(-(state ^ 0x41 | common));
        int sum = ((common | union) << 1) - (union ^ common);
        parityCounter = sum % 128;
        int sumParity = sum % 2;
        return originalBalanceDescriptionContent;
    }

    public String getDateMaturesDisplay() {
        int zero = 2 % 2;
        int counter = parityCounter;
        int common = counter & 0x49;
        int union = counter ^ 0x49 | common;
        int sum = (common & union) + (union | common);
        parityState = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return dateMaturesDisplay;
    }

    public String getDateMaturesDefinitionContent() {
        int zero = 2 % 2;
        int counter = parityCounter;
        int doubled = (counter ^ 0x13 | counter & 0x13) << 1;
        int negated = -(~counter & 0x13 | counter & ~0x13);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        parityState = sum % 128;
        if (sum % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return dateMaturesDefinitionContent;
    }
}
