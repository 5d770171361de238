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

    ExperienceManager.storeFetchState(
        experienceMetadatas,
        ExperienceFetchState.fetching()
    )
    val experienceResponses = experienceMetadatas
        .map { metadata -> scope.async { ExperienceManager.fetchExperience(metadata) } }
        .awaitAll()
    experienceResponses
        .forEach { (endpoint, resource) -> ExperienceManager.storeResource(endpoint, resource) }
    ExperienceManager.storeExperiences(ExperienceManager.toExperienceMap(experienceResponses))
    onComplete()
}
