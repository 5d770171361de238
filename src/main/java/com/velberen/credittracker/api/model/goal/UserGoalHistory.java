/*
 * One timestamped status and value entry belonging to a user goal, linked by userGoalId. It has no
 * accessors, so Jackson fills and reads its annotated private fields directly.
 */
package com.velberen.credittracker.api.model.goal;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class UserGoalHistory {

    @JsonProperty("id")
    private String id;

    @JsonIgnore
    @JsonProperty("metadata")
    private Map<String, String> metadata;

    @JsonProperty("modifiedDate")
    private String modifiedDate;

    @JsonProperty("status")
    private String status;

    @JsonProperty("userGoalId")
    private String userGoalId;

    @JsonProperty("value")
    private String value;
}
