/*
 * Immutable request body holding an existing token, its replacement and a mobile application id,
 * serialized by Jackson under matching JSON keys with any null value omitted.
 */
package com.velberen.credittracker.api.model.pushnotification;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateAlertTokenRequestBody {

    @JsonProperty("existingToken")
    private final String existingToken;

    @JsonProperty("newToken")
    private final String newToken;

    @JsonProperty("mobileApplicationId")
    private final String mobileApplicationId;

    /**
     * The parameter order is newToken then existingToken, unlike the field order, so callers must
     * pass the replacement token first or the two will be swapped.
     */
    public UpdateAlertTokenRequestBody(String newToken, String existingToken, String mobileApplicationId) {
        this.existingToken = existingToken;
        this.newToken = newToken;
        this.mobileApplicationId = mobileApplicationId;
    }

    public String getNewToken() {
        return this.newToken;
    }

    public String getExistingToken() {
        return this.existingToken;
    }

    public String getMobileApplicationId() { return this.mobileApplicationId; }

}
