/*
 * Immutable request body carrying one existing push token, which Jackson writes under the
 * existingToken key and leaves out entirely when the token is null.
 */
package com.velberen.credittracker.api.model.pushnotification;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class PushNotificationSubscriptionRequestBody {

    @JsonProperty("existingToken")
    private final String existingToken;

    public PushNotificationSubscriptionRequestBody(String existingToken) {
        this.existingToken = existingToken;
    }

    public String getExistingToken() {
        return this.existingToken;
    }

}
