/*
 * Holds login set-up data mapped from JSON by Jackson and marked for Parceler: a preferred-method
 * string and a list of AuthenticationMethod, with unknown JSON properties ignored. Both getters
 * also advance the shared static counters before returning.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Login set-up data: the preferred method and the available authentication methods.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class SetUp {

    // Guard counters; an even result makes the getters throw.
    private static int guardValue = 1;
    private static int indexState;

    @JsonProperty("preferredMethod")
    private String preferredMethod;

    /**
     * The list is never reassigned here, so every call returns the same mutable list object.
     */
    @JsonProperty("authenticationMethods")
    private final List<AuthenticationMethod> authenticationMethods = new ArrayList<>();

    /**
     * The preferred authentication method.
     */
    public String getPreferredMethod() {
        int flag = 2 % 2;
        int state = indexState;
        int mixed = state ^ 0x19;
        int shifted = (state & 0x19 | mixed) << 1;
        int negated = -mixed;
        // The bit arithmetic equals indexState + 0x19: from indexState 0, next is 25, guardValue
        // becomes 25, and the method returns.
        int next = (shifted & negated) + (shifted | negated);
        guardValue = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return preferredMethod;
    }

    /**
     * The authentication methods to choose from.
     */
    public List<AuthenticationMethod> getAuthenticationMethods() {
        int flag = 2 % 2;
        int state = guardValue;
        int both = state & 0x73;
        int either = (state | 0x73) & ~both;
        int doubled = -(-(both << 1));
        // This works out to guardValue + 0x73, and the later step adds 0x15; from guardValue 1,
        // next is 116, indexState 116, result 137, and guardValue becomes 9.
        int next = ((either | doubled) << 1) - (either ^ doubled);
        int nextState = next % 128;
        indexState = nextState;
        int parity = next % 2;
        List<AuthenticationMethod> methods = this.authenticationMethods;
        int toggled = nextState & ~0x15 | ~nextState & 0x15;
        int carry = (nextState & 0x15) << 1;
        int result = ((toggled | carry) << 1) - (carry ^ toggled);
        guardValue = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return methods;
    }

}
