/*
 * Turns each upstream value, which it casts to a map of feature names to flags, into a list of
 * FeatureStatus objects whose names match the pattern, and emits that list downstream.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.analytics.common.internal.FeatureStatus
import kotlin.text.Regex
import kotlinx.coroutines.flow.FlowCollector

internal class MappedStatusCollector<T>(
    val downstreamCollector: FlowCollector<List<FeatureStatus>>,
    val pattern: Regex
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as Map<String, Boolean>).entries
            .map { FeatureStatus(it.key, it.value) }
            .filter { pattern.matches(it.featureName) }
            .let {
                downstreamCollector.emit(it)
            }
    }
}
