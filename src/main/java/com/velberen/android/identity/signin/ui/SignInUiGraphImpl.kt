/*
 * Builds the sign-in UI graph from injected dependencies and publishes it as the global instance.
 * The order of construction matters: the graph registers itself first, then creates the SDK around
 * itself. Only after that does it make a coroutine scope on the default dispatcher, which backs a
 * wrapper around the injected analytics handler.
 */
package com.velberen.android.identity.signin.ui

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.impl.internal.analytics.SignInAnalyticsHandler
import kotlinx.coroutines.CoroutineScope

class SignInUiGraphImpl(
    override val errorHandler: ErrorHandler,
    override val logger: IdentityLogger,
    override val context: Context,
    override val dispatchers: IdentityDispatchers,
    var analyticsHandler: IdentityAnalyticsHandler,
    override val gravityThemeRepo: GravityThemeRepo
) : SignInUiGraph {

    private val sdkImpl: SignInUiSdkImpl
    private val scope: CoroutineScope
    /**
     * This wraps analyticsHandler in a SignInAnalyticsHandler that runs on scope. Reassigning the
     * analyticsHandler var later does not change this wrapper.
     */
    override val analytics: IdentityAnalyticsHandler
    val sdk: SignInUiSdk

    init {
        SignInUiGraph.instance = this
        // The SDK receives this while scope and analytics are still unset, so reading them during
        // SignInUiSdkImpl construction would see null.
        sdkImpl = SignInUiSdkImpl(this)
        scope = CoroutineScope(dispatchers.defaultDispatcher)
        analytics = SignInAnalyticsHandler(scope, analyticsHandler)
        sdk = sdkImpl
    }

}
