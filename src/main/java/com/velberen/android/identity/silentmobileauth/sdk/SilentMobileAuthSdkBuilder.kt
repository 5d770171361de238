/*
 * Declares a fluent builder for the silent mobile auth SDK. Each with method takes one dependency
 * and returns the builder, so calls can be chained, and build turns the collected settings into a
 * SilentMobileAuthSdk.
 */
package com.velberen.android.identity.silentmobileauth.sdk

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.SmaEnvironment
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes

public interface SilentMobileAuthSdkBuilder {
    public fun withFeatureRegistry(featureRegistry: IdentityFeatureRegistry): SilentMobileAuthSdkBuilder
    public fun withEnvironment(environment: SmaEnvironment): SilentMobileAuthSdkBuilder
    /**
     * Takes a function returning String? rather than a fixed string, so a null id is allowed by
     * this contract.
     */
    public fun withIdProvider(provider: () -> String?): SilentMobileAuthSdkBuilder
    public fun withRemotes(remotes: SmartStepUpRemotes): SilentMobileAuthSdkBuilder
    public fun withDispatchers(dispatchers: IdentityDispatchers): SilentMobileAuthSdkBuilder
    public fun withAnalyticsHandler(handler: IdentityAnalyticsHandler): SilentMobileAuthSdkBuilder
    /**
     * Takes a second IdentityAnalyticsHandler, separate from the one given to
     * withAnalyticsHandler.
     */
    public fun withSecondaryAnalyticsHandler(handler: IdentityAnalyticsHandler): SilentMobileAuthSdkBuilder
    public fun withKeyPairEventHandler(handler: KeyPairEventHandler): SilentMobileAuthSdkBuilder
    public fun withLogger(logger: IdentityLogger): SilentMobileAuthSdkBuilder

    public fun build(): SilentMobileAuthSdk
}
