package com.velberen.credittracker.shared.data.manager

import com.velberen.credittracker.api.model.page.ExperienceBootstrappingMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 *  Runs the experience bootstrapping task for the given [ExperienceBootstrappingMetadata]
 *  on the dispatcher provided by [ExperienceManager].
 **/
internal class ExperienceBootstrapper(
    private val experiencesBootstrappingMetadata: List<ExperienceBootstrappingMetadata>,
    private val onComplete: () -> Unit,
) {

    suspend fun invoke(scope: CoroutineScope) {
        withContext(
            ExperienceManager.newBootstrapScope(),
            ExperienceBootstrapTask(experiencesBootstrappingMetadata, onComplete)
        )
    }
}
