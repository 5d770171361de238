package com.velberen.android.identity.featureregistry

import kotlinx.coroutines.CompletableDeferred

/**
 * A registry whose answers can be overridden feature by feature; features without an override
 * are answered by the registry it wraps.
 */
interface OverrideFeatureRegistry : IdentityFeatureRegistry {

    /** The overrides in force, by feature name. */
    data class State(
        val booleanOverrides: Map<String, Intention.BooleanFeatureOverride> = emptyMap(),
        val customOverrides: Map<String, Intention.CustomFeatureOverride> = emptyMap()
    )

    /** What can be asked of the overrides. */
    sealed class Intention {
        data class BooleanFeatureOverride(val flag: Feature, val value: Boolean) : Intention()
        data class DisableBooleanFeatureOverride(val flag: Feature) : Intention()
        data class CustomFeatureOverride(val featureFlag: CustomFeature<*>, val value: Any?) : Intention()
        data class DisableCustomFeatureOverride(val featureFlag: CustomFeature<*>) : Intention()
        data class Get(val response: CompletableDeferred<State>) : Intention()
    }
}
