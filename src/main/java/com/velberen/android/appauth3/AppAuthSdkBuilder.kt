package com.velberen.android.appauth3

import android.content.Context
import android.provider.Settings
import com.velberen.android.appauth3.common.internal.crypto.AppAuthKeyParams
import com.velberen.android.appauth3.config.AppAuthEnvironment
import com.velberen.android.appauth3.config.env.prod.prod
import com.velberen.android.appauth3.internal.AppAuthSdkGraphImpl
import com.velberen.android.appauth3.internal.AppAuthSdkParams
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.Dispatchers

/**
 * Builds the app-auth SDK for an [environment]: the context, client id and network stack are
 * required; the logger and key parameters are optional.
 */
class AppAuthSdkBuilder(
    private val environment: AppAuthEnvironment = AppAuthSdk.prod
) : AppAuthSdk.Builder {

    private var context: Context? = null
    private var clientId: String? = null
    private var networkStack: NetworkStack? = null
    private var logger: IdentityLogger = NoOpIdentityLogger()
    /**
     * Read from the environment once, at construction; later changes to environment.keyParams are
     * not seen unless withKeyParams is called.
     */
    private var keyParams: AppAuthKeyParams = environment.keyParams

    /**
     * The application context is kept where there is one, so the SDK holds no activity; a null
     * application context falls back to the given one.
     */
    override fun withContext(context: Context): AppAuthSdk.Builder = apply { this.context = context.applicationContext ?: context }

    override fun withClientId(clientId: String): AppAuthSdk.Builder = apply { this.clientId = clientId }

    override fun withNetworkStack(networkStack: NetworkStack): AppAuthSdk.Builder = apply { this.networkStack = networkStack }

    override fun withLogger(logger: IdentityLogger): AppAuthSdk.Builder = apply { this.logger = logger }

    override fun withKeyParams(keyParams: AppAuthKeyParams): AppAuthSdk.Builder = apply { this.keyParams = keyParams }

    override fun build(): AppAuthSdk {
        // Required values are checked only here; a missing one throws IllegalArgumentException
        // carrying the field's name.
        val context = requireNotNull(context) { "context" }
        val clientId = requireNotNull(clientId) { "clientId" }
        val networkStack = requireNotNull(networkStack) { "networkStack" }
        // Copied once: the base URL lambda below keeps returning this value even if
        // environment.baseUrl changes later.
        val baseUrl = environment.baseUrl
        requireSlash(baseUrl)
        // App version and ANDROID_ID are read each time their lambda runs; a null from either
        // becomes an empty string.
        val params = AppAuthSdkParams(
            context,
            { clientId },
            { appVersion(context) },
            { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty() },
            { baseUrl },
            networkStack,
            Dispatchers.Default,
            Dispatchers.IO,
            logger,
            { true },
            keyParams
        )
        return AppAuthSdkGraphImpl(params).sdk
    }

    private fun appVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
