/*
 * Builds a production AppAuthSdk lazily on the first getSdk call, from the given network stack and
 * client id plus a logger and the application context, then returns that same instance on every
 * later call.
 */
package com.velberen.credittracker.authentication.util

import com.velberen.android.appauth3.AppAuthSdk
import com.velberen.android.appauth3.config.env.prod.prod
import com.velberen.android.identity.logging.extensions.AndroidIdentityLogger
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import com.velberen.nucleus.net.NetworkStack

class AppAuthDelegate (private val clientId: String, private val networkStack: NetworkStack) {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * SDK.
     */
    private val sdkLazy: Lazy<AppAuthSdk> = lazy {
        val builder = AppAuthSdk.prod
            .buildSdkBuilder()
            .withNetworkStack(networkStack)
            .withClientId(clientId)
        builder.withLogger(AndroidIdentityLogger())
            .withContext(CreditTrackerApplication.getInstance())
            .build()
    }
    fun getSdk():AppAuthSdk{
        return sdkLazy.value
    }
}
