package com.velberen.android.identity.analytics.internal.oneanalytics

import android.content.Context
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The 1Analytics graph IdentityOneAnalyticsBuilder builds: the analytics client's handler (over a
 * network stack that adds the device's id to each request) sends each tracked analytic with the
 * device id, the client correlation id and the profile reference id as extras.
 */
internal class IdentityOneAnalyticsGraphImpl(
    appId: String,
    appNameProvider: () -> String,
    context: Context,
    deviceInfoProvider: suspend () -> DeviceInfo,
    profileRef: String,
    logger: IdentityLogger,
    ccidProvider: suspend () -> String?,
    profileRefIdProvider: suspend () -> String?,
    dispatchers: IdentityDispatchers,
    networkStack: NetworkStack,
) : IdentityOneAnalyticsGraph {

    /**
     * SupervisorJob keeps one failed analytic send from cancelling the scope, so later sends still
     * run. Nothing here cancels the scope.
     */
    private val provider = OneAnalyticsProvider(
        appId,
        context,
        OneAnalyticsNetworkStack(networkStack, deviceInfoProvider),
        profileRef,
        deviceInfoProvider,
        appNameProvider,
        CoroutineScope(dispatchers.io + SupervisorJob()),
    )

    /**
     * The handler and device id are passed as lambdas, so provider is asked each time they are
     * needed, not once at construction.
     */
    val identityOneAnalytics: IdentityOneAnalytics = IdentityOneAnalyticsImpl(
        { provider.getHandler() },
        { provider.provideDeviceId() },
        ccidProvider,
        profileRefIdProvider,
        logger,
    )
}
