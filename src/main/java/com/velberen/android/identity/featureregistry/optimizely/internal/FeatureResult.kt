package com.velberen.android.identity.featureregistry.optimizely.internal

/**
 * Maps the [FeatureResult] from a [FeatureFlag] to type [T]; other states pass through unchanged.
 */
public inline fun <T> FeatureResult<FeatureFlag>.map(transform: (FeatureFlag) -> T): FeatureResult<T> =
    when (this) {
        // Failure states are re-emitted under the new type parameter instead of being cast. They
        // are matched by equality and carry no value, so transform never runs for them.
        FeatureResult.Exception -> FeatureResult.Exception
        FeatureResult.Missing -> FeatureResult.Missing
        FeatureResult.Timeout -> FeatureResult.Timeout
        is FeatureResult.Fetched -> FeatureResult.Fetched(transform(value))
    }

/**
 * Maps the [FeatureResult] from a [FeatureFlag] to a *not null* type [T].
 *
 * If the transform ([mapper]) returns null,this result returns [FeatureResult.Exception]
 *
 * @param T the mapped data type
 * @param mapper The function converting [FeatureFlag] to [T].
 *
 * @return The mapped [FeatureResult].
 */
public inline fun <T : Any> FeatureResult<FeatureFlag>.mapOrFallback(
    mapper: (FeatureFlag) -> T?
): FeatureResult<T> =
    when (this) {
        // As in map, failure states pass through and mapper is not called. A Fetched whose mapper
        // returns null becomes Exception, so afterwards it cannot be told apart from a failed
        // fetch.
        FeatureResult.Exception -> FeatureResult.Exception
        FeatureResult.Missing -> FeatureResult.Missing
        FeatureResult.Timeout -> FeatureResult.Timeout
        is FeatureResult.Fetched -> mapper(value)?.let { mapped ->
            FeatureResult.Fetched(mapped)
        } ?: FeatureResult.Exception
    }

/**
 * Folds the [FeatureResult] into a single result of type [R] by
 * applying one of two functions, either on the [FeatureResult.Fetched] to get
 * the [R] result directly from [T] or on the [FeatureResult.Failure] to get [R] result.
 *
 * @param T The type of the feature flag data.
 * @param R The type of the result to return.
 * @param onFetched The callback that is called when [FeatureResult.Fetched] is applied. It returns
 * an [R] from the [T] in the [FeatureResult.Fetched].
 * @param onFailure If the [FeatureResult] is a [FeatureResult.Failure] this does something with
 * the failure to produce an [R].
 *
 * @return The folded result.
 */
public inline fun <T, R> FeatureResult<T>.fold(
    onFetched: (T) -> R,
    onFailure: (FeatureResult.Failure) -> R
): R =
    when (this) {
        is FeatureResult.Fetched -> onFetched(value)
        is FeatureResult.Exception -> onFailure(this)
        is FeatureResult.Missing -> onFailure(this)
        is FeatureResult.Timeout -> onFailure(this)
    }

/**
 * What a feature-flag look-up gave: the fetched value, or why there is none (the fetch failed,
 * the flag is missing, or the flags didn't arrive in time).
 */
public sealed class FeatureResult<out T> {

    public data class Fetched<out T>(val value: T) : FeatureResult<T>()

    public sealed class Failure : FeatureResult<Nothing>()

    public object Exception : Failure()

    public object Missing : Failure()

    public object Timeout : Failure()
}
