/*
 * Groups twelve dependencies (context, logging, coroutine scope and dispatchers, networking, two
 * analytics handlers, config loading, key-pair events, vendor IDs and environment) into one
 * read-only value.
 */
package com.velberen.android.identity.silentmobileauth.vendor

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.SmaEnvironment
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthEvents
import com.velberen.android.identity.silentmobileauth.features.SilentMobileAuthConfig
import com.velberen.android.identity.silentmobileauth.networking.SilentMobileAuthRemote
import kotlinx.coroutines.CoroutineScope

/**
 * As a data class, equals and hashCode compare all twelve properties, so equality depends on
 * configLoader being the same lambda instance. copy can replace a single dependency. configLoader
 * is a suspend lambda, so it can only be invoked from a coroutine, and its result may be null.
 */
data class SilentMobileAuthGraphParams(
    val context: Context,
    val logger: IdentityLogger,
    val scope: CoroutineScope,
    val remote: SilentMobileAuthRemote,
    val analyticsHandler: IdentityAnalyticsHandler,
    val analyticsFallback: IdentityAnalyticsHandler,
    val configLoader: suspend () -> SilentMobileAuthConfig?,
    val keyPairEventHandler: KeyPairEventHandler,
    val events: SilentMobileAuthEvents,
    val dispatchers: IdentityDispatchers,
    val vendorIdRepo: SilentMobileAuthVendorIdRepo,
    val smaEnvironment: SmaEnvironment
)
