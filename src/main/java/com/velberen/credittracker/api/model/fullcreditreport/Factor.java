/*
 * Plain data holder for a description and a symbol string, filled from JSON by Jackson, which
 * ignores unknown properties and leaves null values out of output. It is marked for Parceler,
 * whose wrapper reads and sets both fields by reflection. The getters also write static counters
 * that every instance shares.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class Factor {
    // Control-flow counters stepped by the accessors.
    private static int stateA;
    private static int stateB = 1;

    @JsonProperty("description")
    private String description;
    @JsonProperty("symbol")
    private String symbol;

    public String getDescription() {
        int unused = 2 % 2;
        int current = stateA;
        int masked = current & 0x35;
        int combined = current ^ 0x35 | masked;
        // With stateA at 0: masked = 0, combined = 53, next = 53, so stateB becomes 53.
        int next = (masked ^ combined) + ((combined & masked) << 1);
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return description;
    }

    public String getSymbol() {
        int unused = 2 % 2;
        int current = stateA;
        // Reduces to current + 0x6a - 1, which gives 105 when stateA is 0.
        int sum = (current ^ 0x6a) + ((current & 0x6a) << 1) - 1;
        int reduced = sum % 128;
        stateB = reduced;
        int parity = sum % 2;
        String symbol = this.symbol;
        int next = (reduced ^ 0x39) + ((reduced & 0x39) << 1);
        stateA = next % 128;
        int nextParity = next % 2;
        return symbol;
    }
}
