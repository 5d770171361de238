package com.velberen.android.identity.featureregistry

/**
 * An on/off feature in the [IdentityFeatureRegistry].
 *
 * @property name the feature's key
 * @property defaultValue whether the feature is on when no registry says otherwise
 */
data class Feature(val name: String, val defaultValue: Boolean = false) {
    companion object
}
