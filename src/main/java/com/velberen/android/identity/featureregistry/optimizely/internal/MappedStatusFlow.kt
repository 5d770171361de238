/*
 * Wraps a flow of status maps so that every collector gets filtered FeatureStatus lists. It does
 * this by handing the source flow a MappedStatusCollector.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.analytics.common.internal.FeatureStatus
import kotlin.text.Regex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedStatusFlow<T>(
    val featureStatusFlow: Flow<T>,
    val pattern: Regex
) : Flow<List<FeatureStatus>> {

    override suspend fun collect(collector: FlowCollector<List<FeatureStatus>>) {
        // Each collect call collects the source again with a new MappedStatusCollector, so no
        // state is shared between collectors.
        featureStatusFlow.collect(MappedStatusCollector(collector, pattern))
    }

}
