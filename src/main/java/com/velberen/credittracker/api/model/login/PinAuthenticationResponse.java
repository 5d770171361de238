/*
 * Holds the two strings of a PIN login reply, filled by Jackson from the "pin" and
 * "pinAuthenticationToken" JSON properties with unknown properties ignored. The @Parcel annotation
 * lets the generated wrapper copy both fields by reflection. The getters return the fields and
 * update the static counters.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class PinAuthenticationResponse {
    /**
     * Only read in the shown code, so it stays 1.
     */
    private static int seed = 1;
    private static int state;

    @JsonProperty("pin")
    private String pin;

    @JsonProperty("pinAuthenticationToken")
    private String pinAuthenticationToken;

    public PinAuthenticationResponse(){

    }

    public String getPinAuthenticationToken(){
        int ignored = 2 % 2;
        int current = seed;
        int toggled = current & ~0x4f | ~current & 0x4f;
        int carry = (current & 0x4f) << 1;
        // This simplifies to seed + 0x4f, so with seed 1 state becomes 80.
        int next = ((toggled | carry) << 1) - (carry ^ toggled);
        state = next % 128;
        int parity = next % 2;
        String pinAuthenticationToken = this.pinAuthenticationToken;
        // The hash results are discarded and do not affect the returned token.
        System.identityHashCode(this);
        System.identityHashCode(this);
        return  pinAuthenticationToken;
    }

    public String getPin() {
        int ignored = 2 % 2;
        int current = seed;
        int low = current & 0x3b;
        // This simplifies to (seed & 0x3b) + (seed | 0x3b) = seed + 0x3b, giving 60 for seed 1.
        int next = low - ~-(-(current ^ 0x3b | low)) - 1;
        state = next % 128;
        int parity = next % 2;
        String pin = this.pin;
        int shared = current & 0x49;
        int rest = (current | 0x49) & ~shared;
        int carry = shared << 1;
        // Adds rest and carry, i.e. seed + 0x49, so state ends at 74 for seed 1.
        int after = (rest ^ carry) + ((rest & carry) << 1);
        state = after % 128;
        int afterParity = after % 2;
        return pin;
    }
}
