/*
 * Defines the contract for turning a fetched flag into a custom feature's typed value, possibly
 * null.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.featureregistry.CustomFeature

internal interface CustomFeatureExtractor {

    fun<T> extract(
        feature: CustomFeature<T>,
        flag: FeatureFlag,
    ): T?
}
