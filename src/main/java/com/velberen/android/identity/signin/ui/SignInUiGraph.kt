/*
 * Declares the shared dependencies that the sign-in UI reads, namely the theme repo, dispatchers,
 * error handler, analytics, logger and Android context, and exposes one global instance of them.
 */
package com.velberen.android.identity.signin.ui

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.logging.IdentityLogger

interface SignInUiGraph {
    val gravityThemeRepo: GravityThemeRepo
    val dispatchers: IdentityDispatchers

    val errorHandler: ErrorHandler
    val analytics: IdentityAnalyticsHandler
    val logger: IdentityLogger
    val context: Context

    companion object {
        /**
         * This must be assigned before it is first read, or Kotlin throws
         * UninitializedPropertyAccessException. SignInUiGraphImpl assigns it in its init block, so
         * each new graph replaces the previous one.
         */
        lateinit var instance: SignInUiGraph
    }
}
