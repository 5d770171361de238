/*
 * Wraps a caller's callback for goal-update responses, building the goal alarm intent when a
 * context exists and storing the returned user goals in GoalManager on a 200 before forwarding
 * success.
 */
package com.velberen.credittracker.goal.data.manager

import android.content.Context
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.goal.UserGoalsResponse

class UpdateVantageScoreGoalCallback(private val context: Context?, private val callback: ApiCallback<UserGoalsResponse>):
    ApiCallback<UserGoalsResponse> {
    override fun onSuccess(response: ApiResponse<UserGoalsResponse>?) {
        context?.let {
            GoalManager.buildGoalAlarmIntent(it)
        }
        // Null responses and any non-200 status go to onError; the alarm step above has already
        // run.
        if (response != null && response.statusCode == 200){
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
