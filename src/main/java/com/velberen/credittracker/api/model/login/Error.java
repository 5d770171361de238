/*
 * Jackson error model with errorCode and errorText written in that order and nulls left out. Each
 * accessor also moves the static counters y and number, which every instance shares.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "errorCode",
    "errorText"
})
public class Error {

    // The counters are reduced modulo 128, so they stay between 0 and 127 when the sums are
    // non-negative.
    private static int y = 1;
    private static int number;
    @JsonProperty("errorCode")
    private String errorCode;
    @JsonProperty("errorText")
    private String errorText;

    @JsonProperty("errorCode")
    public String getErrorCode() {
        int ignored = 2 % 2;
        int current = y;
        int both = current & 0x77;
        int carry = (current ^ 0x77 | both) << 1;
        int rest = -((current | 0x77) & ~both);
        // This bitwise sequence equals current + 0x77, so a y of 1 gives 120.
        int sum = ((carry | rest) << 1) - (rest ^ carry);
        int next = sum % 128;
        number = next;
        int parity = sum % 2;
        String errorCode = this.errorCode;
        // Adding XOR to twice the AND equals next + 63, so 120 gives 183 and y becomes 55.
        int after = (next ^ 0x3f) + ((next & 0x3f) << 1);
        y = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return errorCode;
    }

    @JsonProperty("errorCode")
    public void setErrorCode(String errorCode) {
        int ignored = 2 % 2;
        int current = y;
        // This equals current + 53, so a y of 1 gives 54.
        int sum = ((current | 0x35) << 1) - (current ^ 0x35);
        number = sum % 128;
        int parity = sum % 2;
        this.errorCode = errorCode;
        if (parity != 0) {
            throw null;
        }
    }

    @JsonProperty("errorText")
    public String getErrorText() {
        int ignored = 2 % 2;
        int current = y;
        int sum = current + 91;
        number = sum % 128;
        int parity = sum % 2;
        String errorText = this.errorText;
        // This equals current + 55, one less than current + 56.
        int after = ((current | 0x38) << 1) - (current ^ 0x38) - 1;
        number = after % 128;
        int afterParity = after % 2;
        return errorText;
    }

    @JsonProperty("errorText")
    public void setErrorText(String errorText) {
        int ignored = 2 % 2;
        int current = y;
        int both = current & 0x27;
        int either = (current | 0x27) & ~both;
        int carry = both << 1;
        // either + carry equals current + 39, so a y of 1 gives 40.
        int sum = (either & carry) + (either | carry);
        int next = sum % 128;
        number = next;
        int parity = sum % 2;
        this.errorText = errorText;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = (next ^ 0x7c) + ((next & 0x7c) << 1);
        // ~after + 2 * after equals after - 1, so y becomes (next + 123) % 128. A next of 40 gives
        // 35.
        int last = ~after + (after << 1);
        y = last % 128;
        int lastParity = last % 2;
    }
}
