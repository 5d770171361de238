/*
 * Holds six display strings for a financial counseling entry of a credit report: an amount, a date
 * checked and a date settled, each as a display value and as description content. Jackson binds
 * them from the JSON keys in @JsonProperty, skips unknown keys and leaves null fields out on
 * output. @Parcel lets the wrapper class copy the same private fields by reflection. Each getter
 * returns its field while stepping two static counters.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class FinancialCounseling {
    /**
     * flowState and flowSeed are shared by all instances and updated by every getter, and each
     * stored value is a sum taken % 128.
     */
    private static int flowState = 1;
    private static int flowSeed;
    /**
     * There are no setters. Values arrive only through Jackson's field binding or reflective
     * writes such as InjectionUtil.setField, and the implicit no-argument constructor serves both.
     */
    @JsonProperty("amountDescriptionContent")
    private String amountDescriptionContent;
    @JsonProperty("amountDisplay")
    private String amountDisplay;
    @JsonProperty("dateCheckedDescriptionContent")
    private String dateCheckedDescriptionContent;
    @JsonProperty("dateCheckedDisplay")
    private String dateCheckedDisplay;
    @JsonProperty("dateSettledDescriptionContent")
    private String dateSettledDescriptionContent;
    @JsonProperty("dateSettledDisplay")
    private String dateSettledDisplay;

    /**
     * Gets the value of the amountDisplay property.
     * 
     */
    public String getAmountDisplay() {
        int zero = 2 % 2;
        // The xor and shifted-and terms add back to seed + 75, so seed 0 gives state 75; next is
        // then state + 7.
        int seed = flowSeed;
        int xor = seed & ~0x4b | ~seed & 0x4b;
        int carry = (seed & 0x4b) << 1;
        int sum = (xor & carry) + (carry | xor);
        int state = sum % 128;
        flowState = state;
        int parity = sum % 2;
        String amountDisplay = this.amountDisplay;
        int next = (state & 8) + (state | 8) - 1;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return amountDisplay;
    }

    /**
     * Gets the value of the amountDescriptionContent property.
     * 
     */
    public String getAmountDescriptionContent() {
        int zero = 2 % 2;
        // and + or of seed with 0x27 equals seed + 39, and next works out to state + 97.
        int seed = flowSeed;
        int and = seed & 0x27;
        int or = seed | 0x27;
        int sum = (and & or) + (or | and);
        int state = sum % 128;
        flowState = state;
        if (sum % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String amountDescriptionContent = this.amountDescriptionContent;
        int masked = state & 0x61;
        int next = masked - ~-(-(state ^ 0x61 | masked)) - 1;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            int fault = 52 / 0;
        }
        return amountDescriptionContent;
    }

    /**
     * Gets the value of the dateCheckedDisplay property.
     * 
     */
    public String getDateCheckedDisplay() {
        int zero = 2 % 2;
        // 2 * (state | 0x63) - (state ^ 0x63) equals state + 99. Unlike most getters, this one
        // starts from flowState.
        int state = flowState;
        int xor = state ^ 0x63;
        int doubled = (state & 0x63 | xor) << 1;
        int negXor = -xor;
        int next = (doubled ^ negXor) + ((doubled & negXor) << 1);
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return dateCheckedDisplay;
    }

    /**
     * Gets the value of the dateCheckedDescriptionContent property.
     * 
     */
    public String getDateCheckedDescriptionContent() {
        int zero = 2 % 2;
        // sum is seed + 67, but flowState is then overwritten with seed + 33.
        int seed = flowSeed;
        int sum = (seed ^ 0x43) + ((seed & 0x43) << 1);
        flowState = sum % 128;
        int parity = sum % 2;
        String dateCheckedDescriptionContent = this.dateCheckedDescriptionContent;
        int next = seed + 33;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return dateCheckedDescriptionContent;
    }

    /**
     * Gets the value of the dateSettledDisplay property.
     * 
     */
    public String getDateSettledDisplay() {
        int zero = 2 % 2;
        // sum reduces to seed + 25 and next to state + 107. Seed 3 gives state 28 and flowSeed 7
        // (135 % 128).
        int seed = flowSeed;
        int doubled = (seed ^ 0x19 | seed & 0x19) << 1;
        int negXor = -(~seed & 0x19 | seed & ~0x19);
        int sum = (doubled ^ negXor) + ((negXor & doubled) << 1);
        int state = sum % 128;
        flowState = state;
        int parity = sum % 2;
        String dateSettledDisplay = this.dateSettledDisplay;
        int xor = state & ~0x6b | ~state & 0x6b;
        int carry = -(-((state & 0x6b) << 1));
        int next = ((xor | carry) << 1) - (carry ^ xor);
        flowSeed = next % 128;
        int nextParity = next % 2;
        return dateSettledDisplay;
    }

    /**
     * Gets the value of the dateSettledDescriptionContent property.
     * 
     */
    public String getDateSettledDescriptionContent() {
        int zero = 2 % 2;
        // sum is state + 17, and it is at once replaced in flowSeed by state + 75.
        int state = flowState;
        int doubled = (state ^ 0x11 | state & 0x11) << 1;
        int negXor = -(state & ~0x11 | ~state & 0x11);
        int sum = (doubled ^ negXor) + ((doubled & negXor) << 1);
        flowSeed = sum % 128;
        int parity = sum % 2;
        String dateSettledDescriptionContent = this.dateSettledDescriptionContent;
        int next = state + 75;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return dateSettledDescriptionContent;
    }

}
