/*
 * Holds a creditor name record of five strings mapped from JSON by Jackson, ignoring unknown
 * properties and omitting nulls when written, and is marked for Parceler. Each getter returns its
 * field and updates the static counter and stateFlag, which every instance shares.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class SanitizedCreditorName {
    // Obfuscation state, updated on every getter call.
    private static int counter = 0;
    private static int stateFlag = 1;
    @JsonProperty("subscriberCode")
    private String subscriberCode;
    @JsonProperty("shortName")
    private String shortName;
    @JsonProperty("cleanLongName")
    private String cleanLongName;
    @JsonProperty("cleanDescription")
    private String cleanDescription;
    @JsonProperty("lenderClass")
    private String lenderClass;

    public String getSubscriberCode() {
        int i2 = stateFlag;
        // (x & 105) + (x | 105) equals x + 105; with stateFlag 1 counter becomes 106.
        counter = ((i2 & 105) + (i2 | 105)) % 128;
        String str2 = this.subscriberCode;
        // (x ^ 30) + ((x & 30) << 1) equals x + 30, so with the minus one this is x + 29; 1 gives
        // 30.
        counter = (((i2 ^ 30) + ((i2 & 30) << 1)) - 1) % 128;
        return str2;
    }

    public String getShortName() {
        int i = 2 % 2;
        int i2 = stateFlag;
        // Equals stateFlag + 7 before the modulo, since (x & 8) + (x | 8) is x + 8.
        counter = ((i2 & 8) + (i2 | 8) - 1) % 128;
        String str = this.shortName;
        stateFlag = (counter + 55) % 128;
        return str;
    }

    public String getCleanLongName() {
        int i = 2 % 2;
        int i2 = counter;
        // i is always 0, so this is (counter + 69) % 128.
        stateFlag = ((((i2 & 69) + (i2 | 69)) % 128) + i) % 128;
        String str = this.cleanLongName;
        int i5 = ((stateFlag ^ 36) + ((stateFlag & 36) << 1)) - 1;
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getCleanDescription() {
        stateFlag = (counter + 49) % 128;
        String str = this.cleanDescription;
        int i = stateFlag;
        int i6 = (i & 27) + (i | 27);
        counter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getLenderClass() {
        int i = 2 % 2;
        int i2 = counter;
        int i3 = (i2 & 17) + (i2 | 17);
        stateFlag = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        String str = this.lenderClass;
        int i4 = stateFlag;
        counter = ((i4 & 75) + (i4 | 75)) % 128;
        return str;
    }
}
