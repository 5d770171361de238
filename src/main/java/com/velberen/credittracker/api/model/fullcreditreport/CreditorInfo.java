/*
 * Holds a creditor's details from a full credit report, parsed from JSON and carried through
 * Parceler: a sanitized name object, display name, address parts and text, and telephone text.
 * getNameDisplay prefers the sanitized long name when it is present and not empty and otherwise
 * returns creditorNameDisplay, which getBureauNameDisplay also returns. getCreditorDescription
 * returns the sanitized description, or null when there is no sanitized name. Each getter first
 * advances the static counters stateA and stateB by a constant modulo 128, and some throw
 * ArithmeticException or NullPointerException on a given parity, so results depend on earlier
 * calls on any instance.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class CreditorInfo {
    // Shared counters stirred on every getter call; some parities deliberately throw.
    private static int stateA = 1;
    /**
     * Counters start at stateA 1 and stateB 0 and stay in 0..127, because each write is a
     * non-negative sum taken % 128.
     */
    private static int stateB;

    @JsonProperty("sanitizedCreditorName")
    private SanitizedCreditorName sanitizedCreditorName;

    @JsonProperty("creditorNameDisplay")
    private String creditorNameDisplay;

    @JsonProperty("creditorAddressComponents")
    private AddressDisplay creditorAddressComponents;

    @JsonProperty("creditorAddressContent")
    private String creditorAddressContent;

    @JsonProperty("creditorTelephoneDisplay")
    private String creditorTelephoneDisplay;

    /**
     * stateA becomes stateB + 25 and an even sum divides by zero. TextUtils.isEmpty treats null
     * and "" alike, so a blank clean long name falls back to creditorNameDisplay. From stateB 0:
     * stateA 25, then stateB 58 on the long-name path or 78 on the fallback.
     */
    public String getNameDisplay() {
        int seed = stateB;
        int next = ((seed | 0x19) << 1) - (~seed & 0x19 | seed & ~0x19);
        stateA = next % 128;
        if (next % 2 == 0) {
            int trap = 30 / 0;
        }
        if (!(sanitizedCreditorName == null)) {
            if (!TextUtils.isEmpty(sanitizedCreditorName.getCleanLongName())) {
                int seed2 = stateA;
                int common = seed2 & 0x21;
                int doubled = (seed2 ^ 0x21 | common) << 1;
                int negXor = -((seed2 | 0x21) & ~common);
                int next2 = (doubled ^ negXor) + ((negXor & doubled) << 1);
                stateB = next2 % 128;
                if (next2 % 2 != 0) {
                    sanitizedCreditorName.getCleanLongName();
                    throw null;
                }
                return sanitizedCreditorName.getCleanLongName();
            }
        }
        String str = creditorNameDisplay;
        int seed3 = stateA;
        int next3 = (seed3 & 0x35) + (seed3 | 0x35);
        stateB = next3 % 128;
        int parity3 = next3 % 2;
        return str;
    }

    /**
     * stateB becomes stateA + 81 and an odd sum divides by zero, so the call throws when stateA is
     * even.
     */
    public String getBureauNameDisplay() {
        int seed = stateA;
        int next = ((seed ^ 0x51 | seed & 0x51) << 1) - ~-(~seed & 0x51 | seed & ~0x51) - 1;
        stateB = next % 128;
        int parity = next % 2;
        String str = creditorNameDisplay;
        if (parity != 0) {
            int trap = 25 / 0;
        }
        return str;
    }

    /**
     * Never throws; stateA becomes stateB + 77, and since ~x + 2x equals x - 1, stateB becomes
     * that + 109.
     */
    public AddressDisplay getCreditorAddressComponents() {
        int seed = stateB;
        int next = (seed & 0x4d) + (seed | 0x4d);
        int reduced = next % 128;
        stateA = reduced;
        int parity = next % 2;
        AddressDisplay addressDisplay = creditorAddressComponents;
        int shifted = (reduced ^ 0x6e) + ((reduced & 0x6e) << 1);
        int next2 = ~shifted + (shifted << 1);
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        return addressDisplay;
    }

    /**
     * stateB is set to stateA + 87, then overwritten with stateA + 41; an odd final sum throws
     * NullPointerException. From stateA 1 the sum is 42.
     */
    public String getCreditorAddressContent() {
        int seed = stateA;
        int doubled = (seed | 0x57) << 1;
        int negXor = -(seed & ~0x57 | ~seed & 0x57);
        int next = ((doubled | negXor) << 1) - (doubled ^ negXor);
        stateB = next % 128;
        int parity = next % 2;
        String str = creditorAddressContent;
        int next2 = seed + 41;
        stateB = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * stateB becomes stateA + 13 and stateA becomes that + 115; an even result throws. From stateA
     * 1: 14, then 129, which is odd and leaves stateA at 1 again.
     */
    public String getCreditorTelephoneDisplay() {
        int next = stateA + 13;
        int reduced = next % 128;
        stateB = reduced;
        int parity = next % 2;
        String str = creditorTelephoneDisplay;
        int xor = reduced & ~0x73 | ~reduced & 0x73;
        int carry = -(-((reduced & 0x73) << 1));
        int next2 = (xor & carry) + (xor | carry);
        stateA = next2 % 128;
        if (next2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * stateA becomes stateB + 89 and an even sum divides by zero. The sanitized branch stores
     * stateB + 99 and calls getCleanDescription before its own check; otherwise stateB + 27 is
     * stored and null returned. From stateB 0 the sums are 89, then 99 or 27.
     */
    public String getCreditorDescription() {
        int seed = stateB;
        int doubled = (seed ^ 0x59 | seed & 0x59) << 1;
        int negXor = -(seed & ~0x59 | ~seed & 0x59);
        int next = ((doubled | negXor) << 1) - (doubled ^ negXor);
        stateA = next % 128;
        if (next % 2 == 0) {
            int trap = 11 / 0;
        }
        if (!(sanitizedCreditorName == null)) {
            int common = seed & 0x63;
            int next2 = common + (seed ^ 0x63 | common);
            stateA = next2 % 128;
            int parity2 = next2 % 2;
            String description = sanitizedCreditorName.getCleanDescription();
            if (parity2 == 0) {
                int trap = 90 / 0;
            }
            return description;
        }
        int xor = seed & ~0x1b | ~seed & 0x1b;
        int carry = (seed & 0x1b) << 1;
        int next3 = ((xor | carry) << 1) - (xor ^ carry);
        stateA = next3 % 128;
        if (next3 % 2 == 0) {
            int trap = 76 / 0;
        }
        return null;
    }
}
