/*
 * Request body for updating a score goal. The constructor writes the new target and current values
 * into the given UserGoal as decimal strings and keeps that same object. Jackson writes its
 * properties flat at the top level and leaves nulls out.
 */
package com.velberen.credittracker.api.model.goal;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateVantageScoreGoalRequest {
    @JsonUnwrapped
    private UserGoal userGoal;

    public UpdateVantageScoreGoalRequest() {

    }

    public UpdateVantageScoreGoalRequest(UserGoal userGoal, int targetValue, int currentValue) {
        // These setters change the caller's UserGoal in place; no copy is made.
        userGoal.setTargetValue(Integer.toString(targetValue));
        userGoal.setCurrentValue(Integer.toString(currentValue));
        this.userGoal = userGoal;
    }
}
