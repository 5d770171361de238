package com.velberen.android.identity.featureregistry

import com.velberen.android.identity.analytics.common.internal.FeatureStatus
import org.json.JSONObject

/**
 * A custom feature in the IdentityFeatureRegistry.
 *
 * @property name The name of this feature
 * @property value The value of this feature
 * @property deserializer converts the JSONObject to the feature [value]
 * @property featureStatuses maps the feature [value] to its feature statuses
 */
data class CustomFeature<T>(
    val name: String,
    val value: T,
    val deserializer: (JSONObject) -> T,
    val featureStatuses: (T) -> List<FeatureStatus>
) {
    companion object {
        private fun <T> create(
            name: String,
            value: T,
            deserializer: (JSONObject) -> T,
            featureStatuses: (T) -> List<FeatureStatus>
        ): CustomFeature<T> {
            return CustomFeature(name, value, deserializer, featureStatuses)
        }

        fun <T> withName(feature: CustomFeature<T>, name: String): CustomFeature<T> {
            return create(name, feature.value, feature.deserializer, feature.featureStatuses)
        }
    }
}
