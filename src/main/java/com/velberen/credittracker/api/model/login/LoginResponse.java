/*
 * Carries the two values read from a login reply's JSON and can be wrapped as a Parcelable by
 * Parceler; unknown JSON keys are skipped, and null fields are left out when written back to JSON.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class LoginResponse {

    /**
     * With no setters, Jackson fills these private fields through their annotations; a field stays
     * null when its key is absent from the reply.
     */
    @JsonProperty("alternativeAuthenticationAccessId")
    private String alternativeAuthenticationAccessId;

    @JsonProperty("touchIdAccessToken")
    private String touchIdAccessToken;

    public String getAlternativeAuthenticationAccessId() {
        return alternativeAuthenticationAccessId;
    }

    public String getTouchIdAccessToken() {
        return touchIdAccessToken;
    }
}
