/*
 * Receives the result of marking a goal as celebrated and ignores it, so neither success nor
 * failure reaches a caller or changes stored goals.
 */
package com.velberen.credittracker.goal.data.manager

import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.goal.UserGoalsResponse

class SetVantageScoreGoalAsCelebratedCallback : ApiCallback<UserGoalsResponse> {
    override fun onSuccess(response: ApiResponse<UserGoalsResponse>?) {
        //Do Nothing
    }

    override fun onError(response: ApiResponse<UserGoalsResponse>?) {
        //Do Nothing
    }
}
