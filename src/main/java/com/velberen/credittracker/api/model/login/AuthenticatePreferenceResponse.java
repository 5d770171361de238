/*
 * Holds one Authentication that Jackson fills from the authentication JSON property, skipping
 * unknown properties; Parceler marks it for Android parcels.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
public class AuthenticatePreferenceResponse {

    @JsonProperty("authentication")
    private Authentication authentication;

    public Authentication getAuthentication() {
        return authentication;
    }

}
