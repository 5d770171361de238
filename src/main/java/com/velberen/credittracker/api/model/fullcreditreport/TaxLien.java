/*
 * Holds four display strings of one tax lien entry so that Jackson can map them to and from JSON
 * and Parceler can parcel them on Android. Each getter and setter reads or writes its own field
 * and also moves two shared static ints, counter and lastState, on by small sums kept below 128.
 * Depending on whether those sums are even or odd, some calls throw instead of finishing. Because
 * the state is static, what a call does depends on every earlier accessor call on any instance, in
 * whatever order those calls came.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Unknown JSON keys are ignored when reading, null fields are left out when writing, and each
 * field maps to the JSON key of the same name.
 */
@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TaxLien {
    @JsonProperty("amountDescriptionContent")
    private String amountDescriptionContent;
    @JsonProperty("amountDisplay")
    private String amountDisplay;
    @JsonProperty("dateReleasedDescriptionContent")
    private String dateReleasedDescriptionContent;
    @JsonProperty("dateReleasedDisplay")
    private String dateReleasedDisplay;
    
    /**
     * Gets the amountDisplay
     *
     * @return returns the amountDisplay as a String
     */
    public String getAmountDisplay() {
        // next is counter + 91; when it is odd, the division by zero throws ArithmeticException.
        // For example, counter 1 gives 92, which is even, so the call goes on.
        int ignored = 2 % 2;
        int state = counter;
        int next = state + 91;
        lastState = next % 128;
        int parity = next % 2;
        String str = this.amountDisplay;
        if (parity != 0) {
            int trap = 18 / 0;
        }
        int common = state & 13;
        // common minus the complement of (state | 13), minus one, equals (state & 13) + (state |
        // 13), which is state + 13. With state 1 that is 14, which is even, so the getter returns;
        // an odd value reaches the null dereference and throws NullPointerException.
        int mixed = common - (~((state ^ 13) | common)) - 1;
        lastState = mixed % 128;
        if (mixed % 2 == 0) {
            return str;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }
    
    /**
     * sets the amountDisplay
     *
     * @param amountDisplay the amountDisplay to set
     */
    public void setAmountDisplay(String amountDisplay) {
        int ignored = 2 % 2;
        int state = lastState;
        int common = state & 67;
        // doubled is (state | 67) << 1 and negated is -(state ^ 67), so sum works out to lastState
        // + 67.
        int doubled = ((state ^ 67) | common) << 1;
        int negated = -((state | 67) & ~common);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        int next = sum % 128;
        counter = next;
        int parity = sum % 2;
        // The field is written before the parity check, so the new value stays stored even when
        // the call then throws.
        this.amountDisplay = amountDisplay;
        if (parity == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // total works out to next + 49. If sum was odd, next is odd and total is even, so a call
        // that passes the first check also passes this one.
        int flipped = (next & ~49) | (~next & 49);
        int carry = -(-((next & 49) << 1));
        int total = (flipped ^ carry) + ((flipped & carry) << 1);
        lastState = total % 128;
        if (total % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }
    
    /**
     * Gets the amountDescriptionContent
     *
     * @return returns the amountDescriptionContent as a String
     */
    public String getAmountDescriptionContent() {
        int ignored = 2 % 2;
        int state = counter;
        // XOR plus the shifted AND is plain addition, so sum is counter + 49.
        int sum = (state ^ 49) + ((state & 49) << 1);
        int next = sum % 128;
        lastState = next;
        int parity = sum % 2;
        String str = this.amountDescriptionContent;
        int common = next & 51;
        int merged = -(-((next ^ 51) | common));
        // common is a subset of merged, so total is common + merged, which is next + 51. Neither
        // parity is checked, so this getter never throws.
        int total = (common & merged) + (merged | common);
        counter = total % 128;
        int totalParity = total % 2;
        return str;
    }
    
    /**
     * sets the amountDescriptionContent
     *
     * @param amountDescriptionContent the amountDescriptionContent to set
     */
    public void setAmountDescriptionContent(String amountDescriptionContent) {
        int ignored = 2 % 2;
        int state = counter;
        int common = state & 59;
        int merged = -(-((state ^ 59) | common));
        // sum works out to counter + 59, and lastState takes it modulo 128.
        int sum = (common ^ merged) + ((merged & common) << 1);
        int next = sum % 128;
        lastState = next;
        int parity = sum % 2;
        this.amountDescriptionContent = amountDescriptionContent;
        int nextCommon = next & 43;
        int doubled = ((next ^ 43) | nextCommon) << 1;
        int negated = -(~nextCommon & (next | 43));
        // total is next + 43. When it is even, the division below throws ArithmeticException after
        // the field has already been set.
        int total = (doubled & negated) + (doubled | negated);
        counter = total % 128;
        if (total % 2 == 0) {
            int trap = 67 / 0;
        }
    }
    
    /**
     * Gets the dateReleasedDisplay
     *
     * @return returns the dateReleasedDisplay as a String
     */
    public String getDateReleasedDisplay() {
        int ignored = 2 % 2;
        int sum = counter + 31;
        int next = sum % 128;
        lastState = next;
        // sum is counter + 31; an odd sum throws NullPointerException before the field is read.
        if (sum % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        String str = this.dateReleasedDisplay;
        int common = next & 77;
        // total works out to next + 77. After an even sum, next is even and total is odd, so the
        // getter returns.
        int total = common - (~(-(-((next ^ 77) | common)))) - 1;
        counter = total % 128;
        if (total % 2 == 0) {
            throw null;
        }
        return str;
    }
    
    /**
     * sets the dateReleasedDisplay
     *
     * @param dateReleasedDisplay the dateReleasedDisplay to set
     */
    public void setDateReleasedDisplay(String dateReleasedDisplay) {
        int ignored = 2 % 2;
        int state = lastState;
        int flipped = (state & ~33) | (~state & 33);
        int carry = (state & 33) << 1;
        // sum is lastState + 33, but counter is overwritten below with lastState + 43, so this
        // first write has no lasting effect. This setter never throws.
        int sum = (flipped & carry) + (flipped | carry);
        counter = sum % 128;
        int parity = sum % 2;
        this.dateReleasedDisplay = dateReleasedDisplay;
        int common = state & 43;
        int rest = ~common & (state | 43);
        int doubled = -(-(common << 1));
        int total = (rest & doubled) + (doubled | rest);
        counter = total % 128;
        int totalParity = total % 2;
    }
    
    /**
     * Gets the dateReleasedDescriptionContent
     *
     * @return returns the dateReleasedDescriptionContent as a String
     */
    public String getDateReleasedDescriptionContent() {
        int ignored = 2 % 2;
        int state = lastState;
        int common = state & 11;
        // sum is lastState + 11. An even sum throws NullPointerException, so only an even
        // lastState gets past this point.
        int sum = common - (~(-(-((state ^ 11) | common)))) - 1;
        counter = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        String str = this.dateReleasedDescriptionContent;
        state += 97;
        counter = state % 128;
        // With an even lastState, lastState + 97 is odd, so this check never fires after the first
        // one has passed.
        if (state % 2 == 0) {
            int trap = 24 / 0;
        }
        return str;
    }
    
    /**
     * sets the dateReleasedDescriptionContent
     *
     * @param dateReleasedDescriptionContent the dateReleasedDescriptionContent to set
     */
    public void setDateReleasedDescriptionContent(String dateReleasedDescriptionContent) {
        int ignored = 2 % 2;
        int state = lastState;
        // sum is lastState + 9. The field is set first, then an even sum throws
        // NullPointerException.
        int sum = (state ^ 9) + ((state & 9) << 1);
        counter = sum % 128;
        int parity = sum % 2;
        this.dateReleasedDescriptionContent = dateReleasedDescriptionContent;
        if (parity == 0) {
            throw null;
        }
        state += 35;
        counter = state % 128;
        int nextParity = state % 2;
    }

    // State shared by the accessors; some of its values make them throw
    private static int counter = 1;
    /**
     * Both values stay within 0 to 127, because every write stores a non-negative sum modulo 128.
     */
    private static int lastState = 0;
}
