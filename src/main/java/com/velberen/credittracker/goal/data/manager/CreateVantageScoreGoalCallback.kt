/*
 * Wraps a caller's callback for goal-creation responses, building the goal alarm intent when a
 * context exists and storing the returned user goals in GoalManager on a 200 before forwarding
 * success.
 */
package com.velberen.credittracker.goal.data.manager

import android.content.Context
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.goal.UserGoalsResponse

class CreateVantageScoreGoalCallback(
    private val context: Context?,
    private val callback: ApiCallback<UserGoalsResponse>
) :
    ApiCallback<UserGoalsResponse> {
    override fun onSuccess(response: ApiResponse<UserGoalsResponse>?) {
        // The alarm step runs before the status check, so it happens even when the caller then
        // gets onError.
        context?.let {
            GoalManager.buildGoalAlarmIntent(it)
        }
        // Only a 200 counts as success; any other status, or a null response, goes to onError.
        if (response != null && response.statusCode == 200) {
            GoalManager.setGoals(response.responseObject.userGoals)
            callback.onSuccess(response)
        } else {
            callback.onError(response)
        }
    }

    override fun onError(response: ApiResponse<UserGoalsResponse>?) {
        callback.onError(response)
    }
}
