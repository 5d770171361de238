/*
 * Models one feature flag as a serializable data record: its variables, key, name, description,
 * attributes, raw JSON values and enabled state.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * The generated serializer expects each property type, including FeatureFlagVariables and
 * EntityAttributes, to be serializable itself; values stays untyped JSON.
 */
@Serializable
data class FeatureFlag(
    val variables: FeatureFlagVariables,
    var key: String,
    var name: String,
    val description: String,
    var context: EntityAttributes,
    var values: JsonArray,
    val enabled: Boolean
)
