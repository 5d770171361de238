/*
 * Plain data holder with two string properties, description and symbol. Jackson maps them from
 * JSON, ignoring unknown keys and leaving out null values when writing, and the Parceler wrapper
 * copies them field by field by name. The getters return the fields unchanged while stepping the
 * two static counters.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@Parcel
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditScoreModel {
    // Counters advanced on every getter call; their parity picks the branches below.
    private static int modelCounter = 0;
    private static int modelState = 1;

    @JsonProperty("description")
    private String description;

    @JsonProperty("symbol")
    private String symbol;

    /**
     * Both Jackson and the Parcelable wrapper's read create instances through this empty
     * constructor and then set the private fields directly. The class has no setters.
     */
    public CreditScoreModel() {
    }

    public String getDescription() {
        int zero = 2 % 2;
        int next = modelCounter + 45;
        int state = modelState = next % 128;
        int parity = next % 2;
        String gotdescription = this.description;
        int following = state + 93;
        modelCounter = following % 128;
        if (following % 2 != 0) {
            int trap = 38 / 0;
        }
        return gotdescription;
    }

    public String getSymbol() {
        int zero = 2 % 2;
        int current = modelState;
        int common = current & 0x4f;
        int xor = (current | 0x4f) & ~common;
        int carry = common << 1;
        int sum = (xor ^ carry) + ((xor & carry) << 1);
        int next = sum % 128;
        modelCounter = next;
        int parity = sum % 2;
        String getsymbol = this.symbol;
        int following = (next ^ 0x42) + ((next & 0x42) << 1) - 1;
        modelState = following % 128;
        if (following % 2 == 0) {
            int trap = 77 / 0;
        }
        return getsymbol;
    }
}
