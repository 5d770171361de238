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

val IdentitySdkBuilder<IdentitySdkManagedEdgeSignInUrlPaths>.withCreditWise: IdentitySdkBuilder<IdentitySdkManagedEdgeSignInUrlPaths>
    get() = apply {
        setIdentityClient(IdentityClient.CREDIT_WISE)
        setLocalName(IdentitySdk.creditWise.label)
        setEdge(IdentitySdk.edge.signInUrlPaths)
        setSignInConfig { defaultSignInConfig }
        setLegacyForgots(LegacyForgotsClientConfig.DEFAULT_CONFIG)
        setImageLoader(IdentitySdkCreditWise.IMAGE_LOADER)
        setDeviceIdFormats(AuthenticationDeviceIdFormats.instance)
    }
