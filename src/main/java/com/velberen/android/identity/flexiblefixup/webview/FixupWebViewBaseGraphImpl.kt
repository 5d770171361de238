/*
 * Supplies the dependencies for the fixup web view and builds its view model. The constructor
 * takes loggers, dispatchers, session, token and device-info loaders, the JS bridge deserializer,
 * analytics and events. The factory exposed here passes most of them to FixupBaseViewModel,
 * together with a scope given by the caller, and runs it on the main dispatcher.
 */
package com.velberen.android.identity.flexiblefixup.webview

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * gravityThemeRepo and fixUpCallbackRepository are only exposed through the interface here, and
 * the view model receives neither.
 */
internal class FixupWebViewBaseGraphImpl(
    override val logger: IdentityLogger,
    override val dispatchers: IdentityDispatchers,
    override val gravityThemeRepo: GravityThemeRepo,
    override val keyPairEventHandler: KeyPairEventHandler,
    val analyticsHandler: IdentityAnalyticsHandler,
    override val loadSession: suspend () -> IdentitySession,
    val stringProvider: suspend () -> String,
    val deserializer: JSBridgeJsonDeserializer,
    val deviceInfoProvider: suspend () -> DeviceInfo,
    override val events: FixupWebViewEvents,
    override val fixUpCallbackRepository: FixUpCallbackRepository
) : FixupWebViewBaseGraph {
    /**
     * Because this is a custom getter, each read returns a new factory object rather than a stored
     * one.
     */
    override val viewModelFactory: CoroutineViewModelProvider.DispatcherFactory<FixupBaseViewModel>
        get() = object : CoroutineViewModelProvider.DispatcherFactory<FixupBaseViewModel> {
            override fun context(): CoroutineContext = dispatchers.main

            // loadSession is passed in as the URL provider and stringProvider as the token
            // provider.
            override fun create(scope: CoroutineScope): FixupBaseViewModel =
                FixupBaseViewModel(
                    urlProvider = loadSession,
                    tokenProvider = stringProvider,
                    deviceInfoProvider = deviceInfoProvider,
                    identityLogger = logger,
                    scope = scope,
                    keyPairEventHandler = keyPairEventHandler,
                    webViewEvents = events,
                    analyticsHandler = analyticsHandler,
                    jsBridgeJsonDeserializer = deserializer
                )
        }
}
