/*
 * Plain data model read from JSON by Jackson, which ignores unknown properties; the @Parcel
 * annotation lets it be passed through an Android Parcel by the generated wrapper. The getters
 * return the stored fields directly and also advance two static counters.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Login alternative holding the preferred and the available authentication methods.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class Alternative {
    /**
     * These static counters are shared across instances and changed only by the two getters.
     */
    private static int guardState = 1;
    private static int guardCounter;

    @JsonProperty("preferredMethod")
    private String preferredMethod;

    @JsonProperty("authenticationMethods")
    private final List<AuthenticationMethod> authenticationMethods = new ArrayList<>();

    public String getPreferredMethod() {
        int i = 2 % 2;
        int i1 = guardState;
        // With guardState 1, the sum is 92 and guardCounter becomes 92.
        int i2 = i1 + 91;
        guardCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String preferredMethod = this.preferredMethod;
        i1 += 23;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return preferredMethod;
    }

    public List<AuthenticationMethod> getAuthenticationMethods() {
        int i = 2 % 2;
        int i1 = guardState;
        // The bit expression works out to guardState + 105; with guardState 1 it gives 106, which
        // is stored in guardCounter.
        int i2 = ((i1 ^ 0x69 | i1 & 0x69) << 1) - ~-(~i1 & 0x69 | i1 & ~0x69) - 1;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        List<AuthenticationMethod> authenticationMethods = this.authenticationMethods;
        if (i3 != 0) {
            int i4 = 5 / 0;
        }
        return authenticationMethods;
    }
}
