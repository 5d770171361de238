package com.velberen.android.identity.featureregistry

/**
 * Tells the SDK which features are on and what value each custom feature has.
 */
interface IdentityFeatureRegistry {

    suspend fun isFeatureEnabled(flag: Feature): Boolean

    suspend fun <T> get(feature: CustomFeature<T>): T

    /** Forgets what the registry fetched, so that the next reads fetch again. */
    fun reset()
}
