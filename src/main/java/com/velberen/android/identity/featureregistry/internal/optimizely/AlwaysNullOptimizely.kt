/*
 * Gives an OptimizelyWrapper that has no flag data behind it.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper

/**
 * Answers every lookup with null.
 */
internal class AlwaysNullOptimizely : OptimizelyWrapper {
    /**
     * Null, not false, so the Boolean? result stays distinct from a disabled answer.
     */
    override suspend fun isEnabled(feature: Feature): Boolean? = null

    /**
     * Works for any T because null fits every nullable T?.
     */
    override suspend fun <T> getValue(feature: CustomFeature<T>): T? = null
}
