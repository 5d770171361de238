/*
 * Defines how a client gets a token string: it obtains a builder from the companion object,
 * supplies context, client id, network stack, logger and key parameters, and builds an instance
 * that can fetch tokens and be shut down.
 */
package com.velberen.android.appauth3

import android.content.Context
import com.velberen.android.appauth3.common.internal.crypto.AppAuthKeyParams
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.nucleus.net.NetworkStack

interface AppAuthSdk {
    interface Builder {
        fun withContext(context: Context): Builder
        fun withClientId(clientId: String): Builder
        fun withNetworkStack(networkStack: NetworkStack): Builder
        fun withLogger(logger: IdentityLogger): Builder
        fun withKeyParams(keyParams: AppAuthKeyParams): Builder
        fun build(): AppAuthSdk
    }

    suspend fun fetchToken(): Result<String>
    fun shutdown()

    companion object {
        // Each call creates a new AppAuthSdkBuilder.
        fun Builder(): Builder = AppAuthSdkBuilder()
    }
}
