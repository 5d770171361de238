package com.velberen.android.identity.featureregistry.optimizely

import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature

/**
 * A type safe feature flag management system
 * backed by Optimizely.
 * Allows type-safety, auditing and ergonomics
 * that may not be available on using only
 * Optimizely.
 *
 * To create an instance
 * ```
 * val optimizely: OptimizelyWrapper =
 *      OptimizelyWrapper.createBuilder()...build()
 * ```
 *
 * To check if a feature is enabled
 * ```
 * optimizely.isEnabled(Feature("feature_key"))
 * ```
 *
 * To check if a feature is enabled with custom JSON.
 * Either by providing a decode function:
 * ```
 * data class MyCion(someProperty: String)
 * val feature = CustomFeature.createCustomFeature("bob-cion"){ jsonString ->
 *    MyCion(someProperty = "somePropertyString")
 * }
 * optimizely.getValue(feature)
 * ```
 * Or by using KotlinX serializable integration:
 * ```
 * data class MyCion(someProperty: String)
 * @OptIn(InternalSerializationApi::class)
 * @Serializable
 * data class SerializableMyCion(someProperty:String)
 * val feature = CustomFeature.createCustomFeature("bob-cion")
 * optimizely.getValue(feature)
 * ```
 */
public interface OptimizelyWrapper {

    /**
     * Check is a [feature] is enabled from Optimizely
     * based on a set of key01/key02 user identifiers
     * independent of their logged in status.
     *
     * @return true if this feature is enabled for the
     * given platform and release channel, null when Optimizely holds no value for it
     */
    public suspend fun isEnabled(feature: Feature): Boolean?

    /**
     * Get the raw JSON decoded cion for a [feature].
     * If the feature is not enabled for the user
     * then a null value will be provided.
     * If a feature's cion is empty then the JSON
     * provided would be an empty object `{}`.
     *
     * @param T can be any type that can be decoded.
     * @param feature the [CustomFeature] to retrieve. Use
     * [CustomFeature.createCustomFeature] to construct.
     * @return null if not enabled for this user, or non-null
     * value that is the decoded JSON object - which will never
     * be the empty object.
     * @throws [RetrieveValueError] if:
     *    * The decode function - the one passed to the
     *    builder when creating a [feature] - results in
     *    any exception being thrown.
     */
    public suspend fun <T> getValue(feature: CustomFeature<T>): T?

    public companion object
}
