package com.velberen.credittracker.shared.data.manager

import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.api.model.page.ExperienceBootstrappingMetadata
import com.velberen.credittracker.shared.util.Resource

/**
 * Fetches a single experience using bootstrapping metadata.
 *
 * The metadata includes:
 * - `experienceName`: The identifier for the experience to retrieve. Defaults to an
 *   empty string if not provided.
 * - `endpoint`: The endpoint from which to fetch the experience.
 *   Defaults to an empty string if not provided.
 *
 * @param bootstrapMetadata The [ExperienceBootstrappingMetadata] containing the experience
 *   name and endpoint information.
 * @return A [Pair] where the first element is the experience name and the second
 *   is the fetched [Experience] wrapped in a [Resource].
 */
internal suspend fun bootstrapExperienceResponse(
    bootstrapMetadata: ExperienceBootstrappingMetadata,
): Pair<String, Resource<Experience>> {
    val experienceName = bootstrapMetadata.experienceName.orEmpty()
    val endpoint = bootstrapMetadata.endpoint.orEmpty()

    return experienceName to ExperienceManager.fetchExperienceResponse(endpoint)
}
