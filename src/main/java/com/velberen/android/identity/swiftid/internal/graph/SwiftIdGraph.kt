/*
 * Declares the internal set of dependencies the SwiftId flow draws on, such as credential capture,
 * theming, logging, error handling, task data, analytics, keep-alive, view models and the fragment
 * factory. Most accessors return ready objects. The back-press manager and navigator are returned
 * as factory functions, so callers supply their coroutine scope, SuperOnBackPress or activity.
 * Startup is returned as a suspend function, so the caller decides when it runs.
 */
package com.velberen.android.identity.swiftid.internal.graph

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory

import com.velberen.android.identity.credentialcapture.api.CredentialCapture
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.swiftid.internal.analytics.SwiftIdAnalyticsHandler
import com.velberen.android.identity.swiftid.internal.repo.SwiftIdTasksRepo
import com.velberen.android.identity.swiftid.internal.ui.SwiftIdUi
import com.velberen.android.identity.swiftid.internal.ui.SwiftIdUiViewModel
import com.velberen.android.identity.swiftid.internal.ui.navigation.OnBackPressedManager
import com.velberen.android.identity.swiftid.internal.ui.navigation.SuperOnBackPress
import com.velberen.android.identity.swiftid.internal.ui.task.approval.SwiftIdApprovalNeededViewModel

import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.CoroutineScope

internal interface SwiftIdGraph {

    fun credentialCapture(): CredentialCapture
    fun fragmentFactory(): FragmentFactory
    fun analyticsHandler(): SwiftIdAnalyticsHandler
    /**
     * Each call of the returned function builds a manager bound to the scope and SuperOnBackPress
     * passed in.
     */
    fun onBackPressedManagerFactory(): (CoroutineScope, SuperOnBackPress) -> OnBackPressedManager

    fun logger(): IdentityLogger
    fun keepAlive(): KeepAlive
    /**
     * Nothing runs until a caller invokes the returned function from a coroutine.
     */
    fun startup(): suspend () -> Unit
    fun gravityThemeRepo(): GravityThemeRepo
    fun errorHandler(): ErrorHandler
    fun tasksRepo(): SwiftIdTasksRepo
    fun approvalNeededViewModel(): SwiftIdApprovalNeededViewModel

    /**
     * The navigator needs the hosting activity, so it can only be built once an AppCompatActivity
     * exists.
     */
    fun navigatorFactory(): (AppCompatActivity) -> SwiftIdUi.Navigator
    fun title(): String

    fun uiViewModel(): SwiftIdUiViewModel

    companion object {

        fun create(): SwiftIdGraph? {
            Intrinsics.throwUninitializedPropertyAccessException("")
            return null
        }
    }
}
