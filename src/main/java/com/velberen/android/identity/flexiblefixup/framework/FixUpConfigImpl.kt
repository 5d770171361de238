/*
 * Decides whether a fix-up type is enabled by asking the identity feature registry about a Feature
 * built from the type's flag name, with false passed as its second argument.
 */
package com.velberen.android.identity.flexiblefixup.framework

import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.flexiblefixup.FixUpConfig
import com.velberen.android.identity.flexiblefixup.FixUpType

internal class FixUpConfigImpl(private val registry: IdentityFeatureRegistry): FixUpConfig {
    override suspend fun isFixUpEnabled(type: FixUpType): Boolean {
        val feature = Feature(type.featureFlagName, false)
        return registry.isFeatureEnabled(feature)
    }
}
