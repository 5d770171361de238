/*
 * Adds a creditWise accessor on IdentitySdk's companion and a builder property that applies
 * CreditWise's client, app name, sign-in paths and configs, image loader and search result in one
 * chain.
 */
package com.velberen.android.identity.config

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.IdentitySdkBuilder
import com.velberen.android.identity.client.AuthenticationDeviceIdFormats
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.SignInConfig

val IdentitySdk.Companion.creditWise: IdentitySdkCreditWise
    get() = IdentitySdkCreditWise

private val defaultSignInConfig: SignInConfig
    get() = IdentitySdk.creditWise.signInConfig

val IdentitySdkBuilder.withCreditWise: IdentitySdkBuilder
    get() = apply {
        withClient(IdentityClient.ONE)
        withAppName(IdentitySdk.creditWise.label)
        withSignInUrlPaths(IdentitySdk.toEdge.signInUrlPaths())
        // The lambda re-reads the property on each call, yet it always resolves to the same
        // signInConfig instance.
        withSignInConfig { defaultSignInConfig }
        withLegacyForgotsConfig(LegacyForgotsClientConfig.DEFAULT_CONFIG)
        withImageLoader(IdentitySdkCreditWise.IMAGE_LOADER)
        withSearchResult(AuthenticationDeviceIdFormats.instance)
    }
