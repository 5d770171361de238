/*
 * Holds one legal entry of a full credit report as thirteen nullable strings. Jackson binds them
 * from JSON and Parceler wraps the object as an Android Parcelable. Jackson fills the private
 * fields through their @JsonProperty names because the class has no setters, so the getters are
 * the only read path. Every getter also rewrites at least one of two static counters that all
 * instances share, reducing each new value with % 128. Their values therefore depend on the order
 * of every earlier getter call in the process.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LegalItem {
    /**
     * This counter is static, so one value is shared by all LegalItem instances. It starts at 1
     * while currentState starts at 0, and each getter reads one of the two counters and writes the
     * other, or both.
     */
    private static int lastState = 1;

    private static int currentState;
    /**
     * Each name-prefixed field has a Display counterpart. The JSON keys match the field names
     * exactly, so a key spelled differently in the payload is silently dropped under
     * ignoreUnknown.
     */
    @JsonProperty("actionAmountDescriptionContent")
    private String actionAmountDescriptionContent;
    @JsonProperty("actionAmountDisplay")
    private String actionAmountDisplay;
    @JsonProperty("balanceDescriptionContent")
    private String balanceDescriptionContent;
    @JsonProperty("balanceDisplay")
    private String balanceDisplay;
    @JsonProperty("dateSatisfiedDescriptionContent")
    private String dateSatisfiedDescriptionContent;
    @JsonProperty("dateSatisfiedDisplay")
    private String dateSatisfiedDisplay;
    @JsonProperty("industryDisplay")
    private String industryDisplay;
    @JsonProperty("lawyerDescriptionContent")
    private String lawyerDescriptionContent;
    @JsonProperty("lawyerDisplay")
    private String lawyerDisplay;
    @JsonProperty("plaintiffDescriptionContent")
    private String plaintiffDescriptionContent;
    @JsonProperty("plaintiffDisplay")
    private String plaintiffDisplay;
    @JsonProperty("thirdPartyDescriptionContent")
    private String thirdPartyDescriptionContent;
    @JsonProperty("thirdPartyDisplay")
    private String thirdPartyDisplay;

    /**
     * Jackson uses this no-argument constructor to create an instance before filling its fields,
     * and every field stays null until then.
     */
    public LegalItem() {
    }

    public String getDateSatisfiedDisplay() {
        int i = 2 % 2;
        int i1 = currentState;
        // (i1 & 75) + (i1 | 75) equals i1 + 75, because the AND holds exactly the bits the OR
        // counts once but a sum counts twice. With currentState 60, i2 is 135 and lastState
        // becomes 7.
        int i2 = (i1 & 75) + (i1 | 75);
        lastState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.dateSatisfiedDisplay;
        int i4 = ((i1 ^ 25 | i1 & 25) << 1) - ~-(~i1 & 25 | i1 & ~25) - 1;
        lastState = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    public String getDateSatisfiedDescriptionContent() {
        int i = 2 % 2;
        // This getter reads lastState and writes currentState, the opposite direction from
        // getDateSatisfiedDisplay. Calling the two alternately therefore passes a value back and
        // forth between the counters.
        int i1 = lastState;
        int i2 = i1 & 1;
        int i3 = -(-(i1 ^ 1 | i2));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        currentState = i4 % 128;
        int i5 = i4 % 2;
        String str = this.dateSatisfiedDescriptionContent;
        if (i5 != 0) {
            int i6 = 59 / 0;
        }
        return str;
    }

    public String getPlaintiffDisplay() {
        int i = 2 % 2;
        // With currentState 120, i1 is 145, so lastState becomes 17 and i3 is 1.
        int i1 = currentState + 25;
        int i2 = i1 % 128;
        lastState = i2;
        int i3 = i1 % 2;
        String str = this.plaintiffDisplay;
        int i4 = ((i2 ^ 9 | i2 & 9) << 1) - (~i2 & 9 | i2 & ~9);
        currentState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getPlaintiffDescriptionContent() {
        int i = 2 % 2;
        // The counter update is computed before the field is read, so the returned string does not
        // depend on the counters.
        int i1 = lastState;
        int i2 = ((i1 | 110) << 1) - (i1 ^ 110) - 1;
        int i3 = i2 % 128;
        currentState = i3;
        int i4 = i2 % 2;
        String str = this.plaintiffDescriptionContent;
        int i5 = (i3 & 84) + (i3 | 84) - 1;
        lastState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 67 / 0;
        }
        return str;
    }

    public String getIndustryDisplay() {
        int i = 2 % 2;
        int i1 = lastState;
        int i2 = i1 & 103;
        int i3 = -(-(i1 | 103));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        currentState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return this.industryDisplay;
    }

    public String getLawyerDisplay() {
        int i = 2 % 2;
        // The counter flow here runs in the same direction as getPlaintiffDisplay: currentState is
        // read first, lastState is written, and then currentState is rewritten from that new
        // lastState.
        int i1 = currentState;
        int i2 = ((i1 ^ 71 | i1 & 71) << 1) - ~-(~i1 & 71 | i1 & ~71) - 1;
        int i3 = i2 % 128;
        lastState = i3;
        int i4 = i2 % 2;
        String str = this.lawyerDisplay;
        int i5 = (i3 & 124) + (i3 | 124) - 1;
        currentState = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getLawyerDescriptionContent() {
        int i = 2 % 2;
        // i1 holds the lastState read on entry and feeds both updates below. As a result, the
        // second write to currentState replaces the first without using it.
        int i1 = lastState;
        int i2 = i1 & 3;
        int i3 = i2 - ~(i1 ^ 3 | i2) - 1;
        currentState = i3 % 128;
        int i4 = i3 % 2;
        String str = this.lawyerDescriptionContent;
        if (i4 != 0) {
            int i5 = 54 / 0;
        }
        int i5 = (i1 & ~39 | ~i1 & 39) - ~((i1 & 39) << 1) - 1;
        currentState = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    public String getThirdPartyDisplay() {
        int i = 2 % 2;
        // Only currentState changes here, derived from the lastState read on entry.
        int i1 = lastState;
        int i2 = -2 - ~(((i1 | 6) << 1) - (i1 ^ 6));
        currentState = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.thirdPartyDisplay;
    }

    public String getThirdPartyDescriptionContent() {
        int i = 2 % 2;
        int i1 = lastState;
        int i2 = i1 & 77;
        int i3 = -(-(i1 ^ 77 | i2));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        currentState = i5;
        int i6 = i4 % 2;
        String str = this.thirdPartyDescriptionContent;
        int i7 = (i5 ^ 76) + ((i5 & 76) << 1);
        int i8 = ~i7 + (i7 << 1);
        lastState = i8 % 128;
        if (i8 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public String getActionAmountDisplay() {
        int i = 2 % 2;
        // This getter reads lastState and writes currentState, the reverse of
        // getActionAmountDescriptionContent below.
        int i2 = lastState;
        int i3 = 83 & i2;
        int i4 = i2 | 83;
        int i5 = (i3 & i4) + (i4 | i3);
        currentState = i5 % 128;
        if ((i5 % 2) != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return actionAmountDisplay;
    }

    public String getActionAmountDescriptionContent() {
        int i = 2 % 2;
        int i2 = currentState;
        // (i2 & 58) + (i2 | 58) - 1 is i2 + 57. With currentState 10, lastState becomes 67.
        int i3 = (i2 & 58) + (i2 | 58) - 1;
        lastState = i3 % 128;
        if ((i3 % 2) == 0) {
            throw null;
        }
        return actionAmountDescriptionContent;
    }

    public String getBalanceDisplay() {
        int i = 2 % 2;
        int i1 = currentState;
        // Twice the OR minus the XOR equals OR plus AND, which is i1 + 27. With currentState 110,
        // i2 is 137 and lastState becomes 9.
        int i2 = ((i1 | 27) << 1) - (i1 ^ 27);
        lastState = i2 % 128;
        if ((i2 % 2) == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return balanceDisplay;
    }

    public String getBalanceDescriptionContent() {
        int i = 2 % 2;
        // This getter reads lastState and writes currentState, opposite to getBalanceDisplay, so
        // the pair moves a value between the two counters.
        int i1 = lastState;
        int i2 = ((i1 ^ 107 | i1 & 107) << 1) - ~-(~i1 & 107 | i1 & ~107) - 1;
        currentState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.balanceDescriptionContent;
        if (i3 != 0) {
            int i4 = 18 / 0;
        }
        return str;
    }
}
