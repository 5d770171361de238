/*
 * Declares a fluent builder for the vendor-facing SDK. Every with method returns the builder so
 * settings can be chained, and build turns them into a SilentMobileAuthVendorSdk. Unlike
 * SilentMobileAuthSdkBuilder, it has no feature registry, id provider or SmartStepUpRemotes.
 * Instead it takes a config provider, a vendor id repo, a coroutine scope, a single
 * SilentMobileAuthRemote and events.
 */
package com.velberen.android.identity.silentmobileauth.vendor

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.SmaEnvironment
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.silentmobileauth.analytics.SilentMobileAuthEvents
import com.velberen.android.identity.silentmobileauth.features.SilentMobileAuthConfig
import com.velberen.android.identity.silentmobileauth.networking.SilentMobileAuthRemote
import kotlinx.coroutines.CoroutineScope

public interface SilentMobileAuthVendorSdkBuilder {
    public fun withEnvironment(environment: SmaEnvironment): SilentMobileAuthVendorSdkBuilder
    public fun withAnalyticsHandler(handler: IdentityAnalyticsHandler): SilentMobileAuthVendorSdkBuilder
    public fun withSecondaryAnalyticsHandler(handler: IdentityAnalyticsHandler): SilentMobileAuthVendorSdkBuilder
    public fun withKeyPairEventHandler(handler: KeyPairEventHandler): SilentMobileAuthVendorSdkBuilder
    public fun withDispatchers(dispatchers: IdentityDispatchers): SilentMobileAuthVendorSdkBuilder
    public fun withLogger(logger: IdentityLogger): SilentMobileAuthVendorSdkBuilder
    /**
     * The provider is a suspend function, so the SilentMobileAuthConfig is obtained by calling it
     * from suspending code rather than passed in as a ready value.
     */
    public fun withConfigProvider(
        provider: suspend () -> SilentMobileAuthConfig
    ): SilentMobileAuthVendorSdkBuilder
    /**
     * Takes the SilentMobileAuthVendorIdRepo abstraction, so any implementation can be supplied.
     */
    public fun withVendorIdRepo(vendorIdRepo: SilentMobileAuthVendorIdRepo): SilentMobileAuthVendorSdkBuilder
    public fun withScope(scope: CoroutineScope): SilentMobileAuthVendorSdkBuilder

    public fun withRemote(remote: SilentMobileAuthRemote): SilentMobileAuthVendorSdkBuilder
    public fun withEvents(events: SilentMobileAuthEvents): SilentMobileAuthVendorSdkBuilder

    public fun build(): SilentMobileAuthVendorSdk
}
