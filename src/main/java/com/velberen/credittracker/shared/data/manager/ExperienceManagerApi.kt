package com.velberen.credittracker.shared.data.manager

import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.shared.util.ExperienceFetchState
import com.velberen.credittracker.shared.util.Resource
import okhttp3.RequestBody

/**
 * Manages server-fetched experience content and its fetch state per endpoint.
 */
interface ExperienceManagerApi {
    /**
     * Fetch experience data for an endpoint without a request payload.
     * Returns the fetched Experience as a Resource.
     */
    suspend fun fetchExperience(endpoint: String): Resource<Experience> = fetchExperience(endpoint, null)

    /**
     * Fetch experience data for an endpoint with an optional request payload.
     * Returns the fetched Experience as a Resource.
     */
    suspend fun fetchExperience(endpoint: String, payload: RequestBody?): Resource<Experience>

    /**
     * Explicitly set fetch state.
     */
    fun setFetchState(endpoint: String, fetchState: ExperienceFetchState)

    /**
     * Get the fetch state for an endpoint.
     */
    fun getFetchState(endpoint: String): ExperienceFetchState

    /**
     * Clear the fetch state for an endpoint.
     */
    fun clearFetchState(endpoint: String)

    /**
     * Get the fetch states of all endpoints.
     */
    fun getAllFetchStates(): Map<String, ExperienceFetchState>
}
