/*
 * Wraps a FeatureStatusRepo as a suspend function that writes each status in a list to the
 * repository one at a time.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.analytics.common.internal.FeatureStatus
import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import kotlin.Unit

internal class ReportStatusesSuspend(
    val analyticsFeatureStatusRepo: FeatureStatusRepo,
) : suspend (List<FeatureStatus>) -> Unit {

    override suspend operator fun invoke(featureList: List<FeatureStatus>) {
        featureList.forEach {
            // Updates run in list order, and an empty list causes no calls.
            analyticsFeatureStatusRepo.updateStatus(it)
        }
    }

}
