/*
 * Builds the silent mobile auth SDK by wiring its dependencies as default constructor parameters,
 * where each default may use the parameters declared above it, so their order matters. A caller
 * who passes its own value for one parameter replaces it, and every later default that refers to
 * it picks up that value. One coroutine scope on the IO dispatcher is shared by both analytics
 * wrappers, the vendor SDK and the SDK. The same events, remote and vendor id repo instances go to
 * both the vendor SDK and the SDK. Feature config is supplied as lambdas that query the registry
 * each time they are invoked. The vendor id is passed as a function reference, so events read the
 * repo's value when they need it rather than at construction.
 */
package com.velberen.android.identity.silentmobileauth.implementation.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthAnalyticsHandler
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthEvents
import com.velberen.android.identity.silentmobileauth.features.SilentMobileAuthFeatures
import com.velberen.android.identity.silentmobileauth.implementation.SilentMobileAuthGlobalGraphParams
import com.velberen.android.identity.silentmobileauth.networking.SilentMobileAuthRemote
import com.velberen.android.identity.silentmobileauth.networking.buildRemote
import com.velberen.android.identity.silentmobileauth.sdk.SilentMobileAuthSdk
import com.velberen.android.identity.silentmobileauth.vendor.SilentMobileAuthVendorIdRepo
import com.velberen.android.identity.silentmobileauth.vendor.SilentMobileAuthVendorIdRepoImpl
import com.velberen.android.identity.silentmobileauth.vendor.SilentMobileAuthVendorSdk
import com.velberen.android.identity.silentmobileauth.vendor.SilentMobileAuthVendorSdkBuilderImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Global graph that builds the silent mobile auth sdk together with its
 * vendor sdk, remote, analytics and event dependencies.
 */
internal class SilentMobileAuthGlobalGraphWithSdk(
    private val params: SilentMobileAuthGlobalGraphParams,
    private val scope: CoroutineScope = CoroutineScope(
        params.dispatchers.io
    ),
    private val repo: SilentMobileAuthVendorIdRepo = SilentMobileAuthVendorIdRepoImpl(),
    private val events: SilentMobileAuthEvents = SilentMobileAuthEvents(
        eventHandler = params.keyProvider,
        featureConfig = {
            params.featureRegistry.getFeatureConfig(SilentMobileAuthFeatures.silentMobileAuthFeature)
        },
        vendorId = repo::vendorId
    ),
    private val remote: SilentMobileAuthRemote = buildRemote(
        seeder = params.seedProvider,
        keyProvider = params.keyPairEventHandler,
        events = events,
        context = params.context,
        environment = params.environment,
        dispatchers = params.dispatchers,
        logger = params.logger,
    ),
    private val analyticsHandler: IdentityAnalyticsHandler =
        SilentMobileAuthAnalyticsHandler(
            scope = scope,
            handler = params.analyticsHandler
        ),
    private val handler: IdentityAnalyticsHandler =
        SilentMobileAuthAnalyticsHandler(
            scope = scope,
            handler = params.eventAnalyticsHandler
        ),
    private val vendorSdk: SilentMobileAuthVendorSdk = SilentMobileAuthVendorSdkBuilderImpl()
        .withEnvironment(context = params.context)
        .withLogger(logger = params.logger)
        .withScope(scope = scope)
        .withRemote(remote = remote)
        .withAnalytics(analyticsHandler = analyticsHandler)
        .withEventAnalytics(eventAnalyticsHandler = handler)
        .withFeatureConfig(featureConfig = {
            params.featureRegistry.getFeatureConfig(SilentMobileAuthFeatures.silentMobileAuthFeature)
        })
        .withKeyPairEventHandler(keyPairEventHandler = params.keyPairEventHandler)
        .withDispatchers(dispatchers = params.dispatchers)
        .withEvents(events = events)
        .withRepo(vendorIdRepo = repo)
        .withSmaEnvironment(environment = params.environment)
        .build(),
    private val logger: IdentityLogger = params.logger,
    private val sdk: SilentMobileAuthSdk = SilentMobileAuthSdkImpl(
        vendorSdk = vendorSdk,
        remote = remote,
        analyticsHandler = analyticsHandler,
        silentMobileAuthAnalyticsHandler = handler,
        featureRegistry = params.featureRegistry,
        keyPairEventHandler = params.keyPairEventHandler,
        events = events,
        logger = logger,
        scope = scope,
    )
) : SilentMobileAuthGlobalGraph {

    // Returns the single SDK instance created during construction, so repeated calls share one
    // object along with its scope, remote and vendor SDK. No work is deferred to this call: the
    // full graph is already built when the class is instantiated.
    fun getSdk() = sdk

}
