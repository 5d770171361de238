package com.velberen.android.identity.featureregistry.internal.optimizely

/**
 * Told where the value of each feature came from.
 */
fun interface StoreFeatureSource {

    fun reportSource(featureId: String, featureSource: Source)

    /** Where a feature's value came from. */
    enum class Source {
        DEFAULT,
        OPTIMIZELY,
        OVERRIDDEN
    }
}
