/*
 * Builds, in declaration order, every object an Optimizely session needs from one Params value and
 * exposes the resulting wrapper. The root network stack gains the upstream environment header
 * supplier, SimpleStack adds the base URL, and the flag fetcher uses it together with the device
 * and app providers. The cache repo then combines that fetcher with a custom feature extractor,
 * running in the root scope with the given timeout. Kotlin initializes properties top to bottom,
 * so each field may only use fields declared above it; moving one below a field that reads it
 * would pass an uninitialized value.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapper
import com.velberen.android.identity.featureregistry.optimizely.OptimizelyWrapperBuilder
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.nucleus.net.NetworkStack
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/**
 * Wires together the objects that an Optimizely session needs, built from the given [Params].
 */
internal class OptimizelySessionGraph(private val params: Params) {

    /**
     * Each var is read once while later fields are built. Assigning a new value after construction
     * does not rebuild the objects already created from the old one.
     */
    @JvmField var scope: CoroutineScope = params.rootScope
    @JvmField var logger: IdentityLogger = params.logger
    val authStatus: AuthStatus = params.authStatus
    @JvmField var sdkVersionKey: String = params.sdkVersionKey
    @JvmField var environmentProvider: suspend () -> OptimizelyWrapperBuilder.Environment = params.provideEnvironment
    @JvmField var xUpstreamEnvHeader: suspend () -> String = params.xUpstreamEnvHeader
    /**
     * The header supplier is passed as a suspend function, not a resolved string, so it is called
     * by the stack rather than here.
     */
    @JvmField var networkStack: NetworkStack = optimizelySessionNetworkStack(
        params.rootNetworkStack,
        xUpstreamEnvHeader,
    )
    @JvmField var simpleStack: SimpleStack = SimpleStack.builder()
        .networkStack(networkStack)
        .baseUrl(params.baseUrl)
        .build()
    @JvmField var deviceIdProvider: suspend () -> String = params.provideDeviceId
    @JvmField var appNameProvider: suspend () -> String = params.provideAppName
    @JvmField var clientAppVersionProvider: suspend () -> String = params.provideClientAppVersion
    @JvmField var manufacturerProvider: suspend () -> String = params.provideManufacturer
    @JvmField var deviceModelProvider: suspend () -> String = params.provideDeviceModel
    @JvmField var osApiLevelProvider: suspend () -> Int = params.provideOsApiLevel
    @JvmField var osVersionProvider: suspend () -> String = params.provideOsVersion
    @JvmField var eventHandler: KeyPairEventHandler = params.eventHandler
    /**
     * Derived from the auth status in the graph key, not from params.iSdkVersion; the fetcher
     * receives both values as separate arguments.
     */
    @JvmField var sdkVersion: String = describeStatus(authStatus)
    @JvmField var json: Json = JsonForOptimizely()

    // The override is used when given; otherwise the default fetcher is built.
    @JvmField var featureFlags: FetchFeatureFlags = params.overrideFetchFeatureFlags
        ?: createFetchFeatureFlags(
            simpleStack,
            params.iSdkVersion,
            appNameProvider,
            sdkVersion,
            logger,
            json,
            authStatus,
            sdkVersionKey,
            deviceIdProvider,
            clientAppVersionProvider,
            deviceModelProvider,
            osApiLevelProvider,
            manufacturerProvider,
            osVersionProvider,
            eventHandler,
        )
    @JvmField var customFeatureExtractor: CustomFeatureExtractor = CustomFeatureExtractorImpl(
        json,
        logger,
        eventHandler,
        authStatus,
    )
    /**
     * Runs inside the root scope and is bounded by params.timeout. It reads flags through
     * featureFlags, so a given override also feeds this cache.
     */
    @JvmField var featureFlagCacheRepo: FeatureFlagCacheRepo = createFeatureFlagCacheRepo(
        scope,
        logger,
        featureFlags,
        customFeatureExtractor,
        params.timeout,
        params.featureStatusRepo,
        eventHandler,
        authStatus,
    )

    /**
     * Declared last because it depends on the cache repo; normalizeKeys is applied to the session
     * wrapper, and its result is what callers receive.
     */
    val optimizelyWrapper: OptimizelyWrapper =
        OptimizelyWrapperForSession(featureFlagCacheRepo, authStatus, logger).normalizeKeys()

    /** Constructor parameters of the session graph. */
    data class Params(
        val rootScope: CoroutineScope,
        val rootNetworkStack: NetworkStack,
        private var useCaseFlow: StateFlow<String>,
        val provideDeviceId: suspend () -> String,
        val provideAppName: suspend () -> String,
        val provideClientAppVersion: suspend () -> String,
        val provideDeviceModel: suspend () -> String,
        val provideManufacturer: suspend () -> String,
        val provideOsVersion: suspend () -> String,
        val provideOsApiLevel: suspend () -> Int,
        val graphKey: SessionGraphManager.GraphKey,
        val logger: IdentityLogger,
        val iSdkVersion: String,
        val timeout: Duration,
        val provideEnvironment: suspend () -> OptimizelyWrapperBuilder.Environment,
        val xUpstreamEnvHeader: suspend () -> String,
        val eventHandler: KeyPairEventHandler,
        val featureStatusRepo: FeatureStatusRepo,
        val baseUrl: String,
        val overrideFetchFeatureFlags: FetchFeatureFlags? = null,
    ) {
        // When the graph key has no secondary value, this becomes an empty string instead of null.
        val sdkVersionKey: String = graphKey.secondaryValue.orEmpty()
        // Both this and sdkVersionKey come from graphKey, so one key fixes the auth status and
        // version key of the whole graph.
        val authStatus: AuthStatus = graphKey.status
    }
}
