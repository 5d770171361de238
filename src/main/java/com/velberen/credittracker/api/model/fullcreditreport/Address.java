package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Model for the full credit report's address entry
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class Address {

    // Counters stepped by the getters' obfuscated control flow
    private static int stateCopy = 0;

    /**
     * Address keeps its own counter pair, separate from the other model classes.
     */
    private static int state = 1;

    /**
     * The address itself
     */
    @JsonProperty("address")
    private AddressDisplay addressDisplay;

    /**
     * The text for which date reported for an address
     * For example, "Date Reported: Jan 16"
     */
    @JsonProperty("dateReportedDisplay")
    private String dateReportedDisplay;

    /**
     * The dwelling type for the address
     * For example, "Dwelling Type: Not Reported"
     */
    @JsonProperty("dwellingDisplay")
    private String dwellingDisplay;

    /**
     * The ownership type for the address
     * For example, "Ownership: Not Reported"
     */
    @JsonProperty("ownershipDisplay")
    private String ownershipDisplay;

    public AddressDisplay getAddressDisplay() {
        int var;
        int i = stateCopy;
        // This combined with the next two lines equals i + 121. For example, stateCopy 10 gives
        // state 3 after % 128.
        int i2 = (i ^ 121 | i & 121) << 1;
        int i3 = -(~i & 121 | i & ~121);
        int i4 = (i2 & i3) + (i3 | i2);
        int i5 = i4 % 128;
        state = i5;
        int i6 = i4 % 2;
        AddressDisplay addressDisplay2 = addressDisplay;
        int i7 = i5 & 85;
        int i8 = i5 ^ 85 | i7;
        // Since i8 is i5 | 85, the sum i7 + i8 is i5 + 85.
        int i9 = (i7 & i8) + (i8 | i7);
        stateCopy = i9 % 128;
        if (i9 % 2 != 0) {
            var = 48 / 0;
        }
        return addressDisplay2;
    }

    public String getDateReportedDisplay() {
        int i = state;
        // This equals state + 93. It is then overwritten by state + 27.
        int i2 = (i & ~93 | ~i & 93) + ((i & 93) << 1);
        stateCopy = i2 % 128;
        int i3 = i2 % 2;
        String str = dateReportedDisplay;
        int i4 = i + 27;
        stateCopy = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    public String getDwellingDisplay() {
        int i = state;
        int i2 = i & 95;
        // This equals state + 95. The second block recomputes stateCopy as state + 65, so only
        // that value remains.
        int i3 = i2 + (i ^ 95 | i2);
        stateCopy = i3 % 128;
        int i4 = i3 % 2;
        String str = dwellingDisplay;
        int i5 = i & ~65 | ~i & 65;
        int i6 = (i & 65) << 1;
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        stateCopy = i7 % 128;
        int i8 = i7 % 2;
        return str;
    }

    public String getOwnershipDisplay() {
        int i = stateCopy;
        // This is i + 84 − 1, which is i + 83. It is replaced by i + 67 below.
        int i2 = ((i ^ 84) + ((i & 84) << 1)) - 1;
        state = i2 % 128;
        int i3 = i2 % 2;
        String str = ownershipDisplay;
        int i4 = i + 67;
        state = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

}
