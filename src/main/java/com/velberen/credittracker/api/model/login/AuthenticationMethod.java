/*
 * Plain holder for three String values that Jackson fills from the JSON keys named in the
 * @JsonProperty annotations, skipping unknown keys. The @Parcel annotation marks it for Parceler.
 * Each getter returns one field and steps the static counters modulo 128.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@Parcel
@JsonIgnoreProperties(ignoreUnknown=true)
public class AuthenticationMethod {
    /**
     * Both counters are written only as sums taken modulo 128.
     */
    private static int opState;
    private static int opCounter = 1;
    @JsonProperty("alternativeAuthenticationAccessId")
    private String alternativeAuthenticationAccessId;
    @JsonProperty("method")
    private String method;
    @JsonProperty("enrollmentStatus")
    private String enrollmentStatus;

    public String getMethod() {
        int zero = 2 % 2;
        int state = opState;
        int next = state + 85;
        opCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String method = this.method;
        // (state ^ 2) + ((state & 2) << 1) equals state + 2, so after is state + 1.
        int after = (state ^ 2) + ((state & 2) << 1) - 1;
        opCounter = after % 128;
        int afterParity = after % 2;
        return method;
    }

    public String getAlternativeAuthenticationAccessId() {
        int zero = 2 % 2;
        int counter = opCounter;
        // Since ~-x equals x - 1, this reduces to (counter ^ 0x43) + 2 * (counter & 0x43), which
        // is counter + 67; counter 1 gives 68.
        int next = (counter ^ 0x43) - ~-(-((counter & 0x43) << 1)) - 1;
        opState = next % 128;
        int parity = next % 2;
        String accessId = this.alternativeAuthenticationAccessId;
        // As above, this is counter + 40 - 1, which is counter + 39.
        int after = (counter ^ 0x28) + ((counter & 0x28) << 1) - 1;
        opState = after % 128;
        int afterParity = after % 2;
        return accessId;
    }

    public String getEnrollmentStatus() {
        int zero = 2 % 2;
        int state = opState;
        int mixed = state ^ 0x71;
        int carry = -(-((state & 0x71) << 1));
        // mixed plus carry equals state + 0x71, so the initial opState 0 gives 113.
        int next = ((mixed | carry) << 1) - (carry ^ mixed);
        int counter = next % 128;
        opCounter = counter;
        if (next % 2 == 0) {
            throw null;
        }
        String status = this.enrollmentStatus;
        int masked = counter & 0x2d;
        int combined = counter ^ 0x2d | masked;
        // Twice (counter | 0x2d) minus (counter ^ 0x2d) equals counter + 45.
        int after = ((masked | combined) << 1) - (combined ^ masked);
        opState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return status;
    }
}
