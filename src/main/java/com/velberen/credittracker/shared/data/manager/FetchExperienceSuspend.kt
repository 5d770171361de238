package com.velberen.credittracker.shared.data.manager

import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.shared.util.Resource
import com.velberen.credittracker.shared.util.orElse
import okhttp3.RequestBody

/**
 * Sends the payload (or the empty payload when none is given) to the endpoint
 * and hands the wrapped response to [ExperienceManager].
 */
internal suspend fun fetchExperienceFromEndpoint(
    endpoint: String,
    payload: RequestBody?,
    emptyPayload: RequestBody
): Resource<Experience> {
    val body = payload.orElse { emptyPayload }
    val response = RestClient.getExperience(endpoint, body)
    return ExperienceManager.handleRedirect(
        Resource.bodyOf(response) { it }
    )
}
