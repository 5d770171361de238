package com.velberen.android.identity.featureregistry.optimizely.internal

/**
 * Block of awaitAllFeatureFlagsWithTimeout that yields the timeout result.
 */
internal object AwaitAllFeatureFlagsWithTimeout {

   suspend fun awaitAllFeatureFlagsWithTimeout(): FeatureResult<Map<String, FeatureFlag>> {
     return FeatureResult.Timeout
   }
}
