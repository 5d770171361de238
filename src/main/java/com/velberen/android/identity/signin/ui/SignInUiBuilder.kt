package com.velberen.android.identity.signin.ui

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.logging.IdentityLogger

/**
 * Builds the SignInUiSdk from the dependencies passed in the constructor.
 *
 * The SignInUiGraphImpl that provides the SignInUiSdk is created lazily, once per builder.
 */
class SignInUiBuilder(
    internal val errorHandler: ErrorHandler,
    internal val logger: IdentityLogger,
    internal val context: Context,
    internal val analyticsHandler: IdentityAnalyticsHandler,
    private val dispatchers: IdentityDispatchers,
    private val gravityThemeRepo: GravityThemeRepo,
) {
    // Create the single instance of the SignInUiGraphImpl, if it hasn't already been created.
    private val implLazy = lazy {
        // The graph is built on first use, so creating a builder costs nothing until sdk() is
        // called.
        SignInUiGraphImpl(
            errorHandler = errorHandler,
            logger = logger,
            context = context,
            dispatchers = dispatchers,
            analyticsHandler = analyticsHandler,
            gravityThemeRepo = gravityThemeRepo
        )
    }

    /**
     * Delegating to the lazy keeps a single graph per builder, so repeated sdk() calls share its
     * dependencies.
     */
    private val impl by implLazy

    /**
     * A second builder builds its own separate graph.
     */
    fun sdk(): SignInUiSdk = impl.sdk
}
