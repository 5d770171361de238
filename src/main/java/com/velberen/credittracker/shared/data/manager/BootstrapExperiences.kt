/*
 * Marks the unloaded experiences that have endpoints as loading, fetches them all concurrently in
 * the given scope, then logs each failure and the resulting experience map before calling
 * onComplete.
 */
package com.velberen.credittracker.shared.data.manager

import com.velberen.credittracker.api.model.page.ExperienceBootstrappingMetadata
import com.velberen.credittracker.shared.util.ExperienceFetchState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun bootstrapExperiences(
    scope: CoroutineScope,
    experiencesBootstrappingMetadata: List<ExperienceBootstrappingMetadata>,
    onComplete: () -> Unit
) {
    // Only experiences that have an endpoint and are not loaded yet get fetched
    val experienceMetadatas = experiencesBootstrappingMetadata.filter {
        it.endpoint?.isNotBlank() == true && it.experience == null
    }

    ExperienceManager.updateExperienceStates(
        experienceMetadatas,
        ExperienceFetchState.loading()
    )
    // The non-null assertion relies on the filter above, and each result pairs its endpoint with
    // its response in input order.
    val experienceResponses = experienceMetadatas
        .map { metadata -> scope.async { metadata.endpoint!!.let { it to ExperienceManager.fetchExperienceResponse(it) } } }
        .awaitAll()
    experienceResponses
        .forEach { (endpoint, resource) -> ExperienceManager.logFailure(endpoint, resource) }
    ExperienceManager.logExperiences(ExperienceManager.toExperienceMap(experienceResponses))
    // This is reached only if no fetch or logging step throws.
    onComplete()
}
