/*
 * Holds a third party's user id and type as two private Strings. Jackson maps them to JSON under
 * the same names and order, leaving nulls out when writing and ignoring unknown properties when
 * reading. The Parceler annotation lets the generated wrapper carry the object through Android
 * parcels by reading and setting both fields by name. Each accessor also steps two shared static
 * counters.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "thirdPartyUserId",
        "thirdPartyType"
})

@Parcel
public class ThirdPartyId {

    // Control-flow counters; flowCounter stays odd, so the throwing branches are never taken.
    private static int flowState;
    // Starts at 1 and is rewritten by every getter and setter, so its value depends on the order
    // of all prior calls.
    private static int flowCounter = 1;

    // Parceler's wrapper refers to these fields by name, so renaming them changes more than the
    // JSON mapping.
    @JsonProperty("thirdPartyUserId")
    private String thirdPartyUserId;

    @JsonProperty("thirdPartyType")
    private String thirdPartyType;

    /**
     * @return
     *         The thirdPartyUserId
     */
    public String getThirdPartyUserId() {
        int unused = 2 % 2;
        int counter = flowCounter;
        // Computes counter + 17 with bit operations. With the initial 1, next is 18, after is 18 +
        // 61 = 79 (odd), and the field is returned.
        int next = ((counter | 0x11) << 1) - (~counter & 0x11 | counter & ~0x11);
        int state = flowState = next % 128;
        int parity = next % 2;
        String thirdPartyUserId = this.thirdPartyUserId;
        int after = state + 61;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return thirdPartyUserId;
    }

    /**
     * @return
     *         The thirdPartyType
     */
    public String getThirdPartyType() {
        int unused = 2 % 2;
        int counter = flowCounter;
        int low = counter & 0x19;
        // low and high work out to counter & 25 and counter | 25, and the line below adds them,
        // giving counter + 25. Example: 1 gives 26, which is even, so the field is returned.
        int high = -(-(counter ^ 0x19 | low));
        int next = (low ^ high) + ((high & low) << 1);
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return thirdPartyType;
    }

    /**
     * @param thirdPartyUserId
     *                         The thirdPartyUserId
     */
    public void setThirdPartyUserId(String thirdPartyUserId) {
        int unused = 2 % 2;
        int counter = flowCounter;
        // (counter & 108) + (counter | 108) equals counter + 108, so next is counter + 107. From 1
        // that is 108, even, so the value is stored and the method continues.
        int next = (counter & 0x6c) + (counter | 0x6c) - 1;
        int state = next % 128;
        flowState = state;
        int parity = next % 2;
        this.thirdPartyUserId = thirdPartyUserId;
        if (parity != 0) {
            throw null;
        }
        state++;
        flowCounter = state % 128;
        int afterParity = state % 2;
    }

    /**
     * @param thirdPartyType
     *                       The thirdPartyType
     */
    public void setThirdPartyType(String thirdPartyType) {
        int unused = 2 % 2;
        int counter = flowCounter;
        int merged = counter | 0x59;
        // 2 × (counter | 89) minus (counter ^ 89) equals counter + 89. From 1, next is 90, and
        // flowCounter becomes 90 + 55 = 145 mod 128, which is 17.
        int next = (merged << 1) - (~(counter & 0x59) & merged);
        int state = flowState = next % 128;
        int parity = next % 2;
        this.thirdPartyType = thirdPartyType;
        int after = state + 55;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

}
