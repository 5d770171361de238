/*
 * Turns a name-to-FeatureFlag map into a name-to-enabled map; it holds no state, so the one shared
 * INSTANCE can serve every caller.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

internal class FeatureFlagCacheRepoImplAllFeatures11 : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // A non-Map argument fails at this cast; values that are not FeatureFlag fail later,
        // inside mapValues.
        return toEnabledStates(obj as Map<String, FeatureFlag>)
    }

    companion object {
        @JvmField
        val INSTANCE = FeatureFlagCacheRepoImplAllFeatures11()

        /** Maps each flag name to whether that flag is enabled. */
        private fun toEnabledStates(flags: Map<String, FeatureFlag>): Map<String, Boolean> {
            return flags.mapValues { it.value.enabled }
        }
    }
}
