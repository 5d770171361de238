/*
 * Wraps a status code and description with a list of user goals. Only the list is exposed, and it
 * is null when the payload has no userGoals key.
 */
package com.velberen.credittracker.api.model.goal;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class UserGoalsResponse {

    @JsonProperty("statusCode")
    private String statusCode;

    @JsonProperty("statusDescription")
    private String statusDescription;

    @JsonProperty("userGoals")
    private List<UserGoal> userGoals;

    public UserGoalsResponse(){}

    public List<UserGoal> getUserGoals() {
        return userGoals;
    }
}
