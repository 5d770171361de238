/*
 * Holds one month's pay status entry. Jackson maps the nine JSON properties of the same names onto
 * the private fields, ignores unknown properties when reading, and leaves null fields out when
 * writing. @Parcel marks the class for the generated wrapper, which copies the fields reflectively
 * and creates instances through the implicit no-argument constructor, so adding a constructor with
 * parameters also needs a no-argument one. Each getter also rewrites counter or stateIndex, the
 * static ints shared by all instances, from the other one.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class MonthlyPayStatus {

    // Opaque-predicate state advanced by the getters; some values make a getter fault.
    private static int counter;
    /**
     * Both ints are static, so calls on any instance, from any thread, change the values that the
     * next getter reads.
     */
    private static int stateIndex = 1;

    @JsonProperty("statusCode")
    private String statusCode;

    @JsonProperty("statusDisplay")
    private String statusDisplay;

    @JsonProperty("statusDescription")
    private String statusDescription;

    @JsonProperty("monthNumber")
    private Integer monthNumber;

    @JsonProperty("yearNumber")
    private Integer yearNumber;

    @JsonProperty("style")
    private String style;

    @JsonProperty("monthDisplay")
    private String monthDisplay;

    @JsonProperty("yearDisplay")
    private String yearDisplay;

    @JsonProperty("dateReportedDisplay")
    private String dateReportedDisplay;

    public String getStatusCode() {
        int zero = 2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        String statusCode = this.statusCode;
        // The bit expression reduces to counter + 43, so counter 0 gives stateIndex 43.
        int seed = counter;
        int both = seed & 0x2b;
        int next = ((seed | 0x2b) & ~both) - ~-(-(both << 1)) - 1;
        stateIndex = next % 128;
        int parity = next % 2;
        return statusCode;
    }

    public String getStatusDisplay() {
        int zero = 2 % 2;
        int state = stateIndex;
        int next = ((state | 0x54) << 1) - (state ^ 0x54) - 1;
        counter = next % 128;
        int parity = next % 2;
        String statusDisplay = this.statusDisplay;
        // after is stateIndex + 0x79, computed from the value read at the start and not from the
        // counter just written, so the first assignment to counter is overwritten.
        int after = (state & 0x79) - ~(state | 0x79) - 1;
        counter = after % 128;
        int afterParity = after % 2;
        return statusDisplay;
    }

    public String getStatusDescription() {
        int zero = 2 % 2;
        int seed = counter;
        int both = seed & 0x4f;
        int left = (seed ^ 0x4f | both) << 1;
        int right = -((seed | 0x4f) & ~both);
        int next = ((left | right) << 1) - (right ^ left);
        stateIndex = next % 128;
        int parity = next % 2;
        String statusDescription = this.statusDescription;
        if (parity == 0) {
            int trap = 57 / 0;
        }
        return statusDescription;
    }

    public Integer getMonthNumber() {
        int zero = 2 % 2;
        int seed = counter;
        // Here next is counter + 61 and after is reduced + 119. For example, counter 0 gives
        // stateIndex 61 and then counter (61 + 119) % 128 = 52.
        int next = (seed & 0x3d) + (seed | 0x3d);
        int reduced = next % 128;
        stateIndex = reduced;
        int parity = next % 2;
        Integer monthNumber = this.monthNumber;
        int both = reduced & 0x77;
        int left = (reduced ^ 0x77 | both) << 1;
        int right = -((reduced | 0x77) & ~both);
        int after = (left & right) + (right | left);
        counter = after % 128;
        int afterParity = after % 2;
        return monthNumber;
    }

    public Integer getYearNumber() {
        int zero = 2 % 2;
        int state = stateIndex;
        int both = state & 0x63;
        // both + (state | 0x63) equals state + 99, because (a & b) + (a | b) = a + b.
        int next = both + (state ^ 0x63 | both);
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        Integer yearNumber = this.yearNumber;
        int after = ((state | 0x19) << 1) - (state ^ 0x19);
        counter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return yearNumber;
    }

    public String getStyle() {
        int zero = 2 % 2;
        int seed = counter;
        int next = (seed & 0x3f) + (seed | 0x3f);
        stateIndex = next % 128;
        int parity = next % 2;
        String style = this.style;
        int both = seed & 0x4b;
        int either = seed | 0x4b;
        // after works out to counter + 75 and overwrites the stateIndex set two lines earlier, so
        // only (counter + 75) % 128 remains.
        int after = (both & either) + (either | both);
        stateIndex = after % 128;
        int afterParity = after % 2;
        return style;
    }

    public String getMonthDisplay() {
        int zero = 2 % 2;
        int seed = counter;
        int next = (seed & ~0x67 | ~seed & 0x67) - ~-(-((seed & 0x67) << 1)) - 1;
        stateIndex = next % 128;
        int parity = next % 2;
        String monthDisplay = this.monthDisplay;
        int left = (seed ^ 0x71 | seed & 0x71) << 1;
        int right = -(~seed & 0x71 | seed & ~0x71);
        int after = ((left | right) << 1) - (right ^ left);
        stateIndex = after % 128;
        int afterParity = after % 2;
        return monthDisplay;
    }

    public String getYearDisplay() {
        int zero = 2 % 2;
        int seed = counter;
        int ored = seed | 0x35;
        int next = (ored << 1) - ~-(~(seed & 0x35) & ored) - 1;
        int reduced = next % 128;
        stateIndex = reduced;
        int parity = next % 2;
        String yearDisplay = this.yearDisplay;
        int both = reduced & 0x19;
        int exclusive = (reduced | 0x19) & ~both;
        int doubled = both << 1;
        int after = ((exclusive | doubled) << 1) - (exclusive ^ doubled);
        counter = after % 128;
        if (after % 2 != 0) {
            int trap = 91 / 0;
        }
        return yearDisplay;
    }

    public String getDateReportedDisplay() {
        int zero = 2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        String dateReportedDisplay = this.dateReportedDisplay;
        int seed = counter;
        int both = seed & 0x79;
        int either = seed | 0x79;
        // next is counter + 121, so counter 0 gives stateIndex 121.
        int next = (both & either) + (either | both);
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 90 / 0;
        }
        return dateReportedDisplay;
    }
}
