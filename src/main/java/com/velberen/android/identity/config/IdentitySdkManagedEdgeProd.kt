package com.velberen.android.identity.config

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.signin.SignInUrlPaths

/**
 * The production environment behind the managed edge: the servers, the sign-in paths and the key
 * the SDK is built with (IdentitySdkManagedEdgeProdKt). Its addresses and key are settings (system
 * properties); the addresses are on this machine by default and the key is empty until one is set.
 */
object IdentitySdkManagedEdgeProd {

    fun loadBaseUrls(): IdentitySdk.IdentityBaseUrls = object : IdentitySdk.IdentityBaseUrls {
        // The properties are read when each object is built, so later changes aren't seen by that
        // object.
        override val identityBaseUrl: String = System.getProperty("identity.prod.baseUrl", DEFAULT_BASE_URL)
        // Analytics and sign-in fall back to the identity base URL when their own property is
        // unset, so one setting moves all three.
        override val analyticsUrl: String = System.getProperty("identity.prod.analyticsUrl", identityBaseUrl)
        override val signInUrl: String = System.getProperty("identity.prod.signInUrl", identityBaseUrl)
    }

    fun getSignInUrlPath(): SignInUrlPaths = IdentitySdkManagedEdge.signInUrlPaths()

    fun getIdentityKeys(): IdentitySdk.IdentityKeys = object : IdentitySdk.IdentityKeys {
        override val encodedKey: String = System.getProperty("identity.prod.encodedKey", "")
    }

    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
}
