/*
 * Applies the outcome of a goal-save API call to the owning GoalSeekbarLayout. Only an HTTP 200
 * response commits: the layout is given GoalManager's goal value, returns to read-only mode at
 * maxValue and reports onGoalChanged. Any other status, or a failure, returns it to read-only mode
 * at previousMaxValue and reports onGoalChangeComplete instead.
 */
package com.velberen.credittracker.goal.ui.view

import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.goal.UserGoalsResponse
import com.velberen.credittracker.goal.data.manager.GoalManager
import java.net.HttpURLConnection

class SaveGoalCallback(private val layout: GoalSeekbarLayout) : ApiCallback<UserGoalsResponse> {

    override fun onSuccess(response: ApiResponse<UserGoalsResponse>) {
        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            layout.notifyGoalChanged(GoalManager.goalValue())
            layout.setGoalValue(GoalManager.goalValue())

            layout.setupReadOnlyMode(layout.currentValue, layout.maxValue)
            layout.goalChangeListener?.onGoalChanged(layout.maxValue)
        } else {
            layout.setupReadOnlyMode(layout.currentValue, layout.previousMaxValue)
            layout.goalChangeListener?.onGoalChangeComplete()
        }
    }

    override fun onFailure(response: ApiResponse<UserGoalsResponse>) {
        layout.setupReadOnlyMode(layout.currentValue, layout.previousMaxValue)
        layout.goalChangeListener?.onGoalChangeComplete()
    }
}
