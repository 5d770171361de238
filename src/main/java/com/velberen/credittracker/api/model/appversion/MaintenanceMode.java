/*
 * Describes whether maintenance is switched on, along with the bilingual Duration text that goes
 * with it; UnauthenticatedApiResponse holds one under "maintenanceMode". Jackson fills both
 * fields, and the getters hand them back while rewriting the two static counters that every
 * instance shares.
 */
package com.velberen.credittracker.api.model.appversion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MaintenanceMode {
    // Counters driven by the inserted control-flow noise in the getters
    private static int debuggingState;

    /**
     * A boxed Boolean, so it has three states: true, false, and null when the key is absent;
     * unboxing it directly, as in if (getEnabled()), throws NullPointerException in the null case.
     */
    @JsonProperty("enabled")
    private Boolean enabled;

    private static int callbackStubState = 1;

    /**
     * This nested object is bound through Duration's own mapping and is null when missing.
     */
    @JsonProperty("duration")
    private Duration duration;

    public Boolean getEnabled() {
        int i = 2 % 2;
        int i1 = debuggingState;
        int i2 = i1 & 0x51;
        int i3 = i1 ^ 0x51 | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        callbackStubState = i5;
        if (i4 % 2 == 0) {
            throw null;
        }
        Boolean bool = enabled;
        int i6 = (i5 ^ 0x12) + ((i5 & 0x12) << 1) - 1;
        debuggingState = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return bool;
    }

    public Duration getDuration() {
        int i = 2 % 2;
        int i1 = callbackStubState;
        int i2 = ((i1 ^ 0xb | i1 & 0xb) << 1) - ~-(~i1 & 0xb | i1 & ~0xb) - 1;
        int i3 = i2 % 128;
        debuggingState = i3;
        int i4 = i2 % 2;
        Duration duration = this.duration;
        if (i4 != 0) {
            int i5 = 54 / 0;
        }
        int i5 = i3 & 9;
        int i6 = i3 ^ 9 | i5;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        callbackStubState = i7 % 128;
        int i8 = i7 % 2;
        return duration;
    }
}
