package com.velberen.android.identity.sdk.onetag.internal

import android.content.Context
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.sdk.onetag.OneTagAnalytics
import com.velberen.nucleus.net.NetworkStack
import com.velberen.onetag.OneTag
import com.velberen.onetag.catalog.OneTagCatalog
import com.velberen.onetag.catalog.api.OneTagCatalogEvent
import com.velberen.onetag.config.OneTagConfig
import com.velberen.onetag.config.coreparameters.DefaultCoreParameters
import com.velberen.onetag.config.urlwrapper.PotomacUrlWrapperImpl
import com.velberen.onetag.metric.DefaultMetrics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The identity SDK's OneTag tracker: each catalog event is published through a [OneTagCatalog] to
 * the collector at [baseUrl], with the SDK's app name, the client's correlation id as the session,
 * the device's id and the identity SDK version as core parameters.
 */
internal class OneTagAnalyticsImpl(
    context: Context,
    private val appName: String,
    private val ccidProvider: String,
    private val deviceInfo: DeviceInfo,
    networkStack: NetworkStack,
    baseUrl: String,
    logger: IdentityLogger,
    dispatchers: IdentityDispatchers,
    private val iSdkVersion: String
) : OneTagAnalytics {

    private val logger: ClassLogger = logger.classLogger(OneTagAnalyticsImpl::class)

    private val coreParameters = object : DefaultCoreParameters(context) {
        override fun appName(): String = this@OneTagAnalyticsImpl.appName
        // Reads deviceInfo.configValue on each call, not once at construction.
        override fun deviceId(): String = deviceInfo.configValue
        // The ccidProvider text is fixed at construction, so every event from this instance
        // carries the same session id.
        override fun sessionId(): String = ccidProvider
        override fun isdkVersion(): String = iSdkVersion
    }

    /**
     * Falls back to Dispatchers.IO when dispatchers.io is not a CoroutineDispatcher. The same
     * dispatcher is handed to both OneTag and the catalog.
     */
    private val dispatcher: CoroutineDispatcher = dispatchers.io as? CoroutineDispatcher ?: Dispatchers.IO

    /**
     * Built once per instance, so every tracked event goes through this one catalog and its
     * config.
     */
    private val catalog = OneTagCatalog(
        OneTag(
            OneTagConfig(
                appName,
                networkStack,
                DefaultMetrics(),
                coreParameters,
                PotomacUrlWrapperImpl(baseUrl),
                null,
                dispatcher
            )
        ),
        dispatcher
    )

    override fun <T : OneTagCatalogEvent> track(event: T) {
        // The whole event is logged at debug level before it is published, so even an event whose
        // publish fails is logged.
        logger.debug(event)
        catalog.publish(event)
    }
}
