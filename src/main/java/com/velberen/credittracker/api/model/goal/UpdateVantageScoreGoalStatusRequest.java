/*
 * Request body for changing a score goal's status. The constructor copies the goal's id into
 * userGoalId, sets status and current value on the given UserGoal itself, and keeps it. Jackson
 * then writes userGoalId next to the goal's unwrapped properties, leaving nulls out. The getter
 * also steps two static ints.
 */
package com.velberen.credittracker.api.model.goal;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateVantageScoreGoalStatusRequest {
    private String userGoalId;
    @JsonUnwrapped
    private UserGoal userGoal;

    public UpdateVantageScoreGoalStatusRequest() {

    }

    public UpdateVantageScoreGoalStatusRequest(UserGoal userGoal, String status, String currentValue) {
        // The id is read before the goal is changed and is kept in its own field beside the
        // unwrapped goal.
        userGoalId = userGoal.getId();
        userGoal.setStatus(status);
        userGoal.setCurrentValue(currentValue);
        this.userGoal = userGoal;
    }
    
    /**
     * Gets the userGoalId
     *
     * @return returns the userGoalId as a String
     */
    public String getUserGoalId() {
        int ignored = 2 % 2;
        int current = counter;
        int common = current & 21;
        // sum works out to counter + 21. counter is only read in this class, so it stays 1, giving
        // 22, which is even, so the getter always gets past this check.
        int sum = (~common & (current | 21)) + (common << 1);
        state = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        String str = this.userGoalId;
        // total is counter + 7, so state becomes 8. Its parity is never checked.
        int total = ((current | 7) << 1) - (current ^ 7);
        state = total % 128;
        int parity = total % 2;
        return str;
    }

    // State updated by the getter; some of its values make it throw
    private static int counter = 1;
    private static int state = 0;
}
