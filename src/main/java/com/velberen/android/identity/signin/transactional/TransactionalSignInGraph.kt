/*
 * Gathers the transactional sign-in dependencies behind one interface. Its companion keeps a
 * single shared graph, and every getInstance caller receives that same graph, so the graph set
 * last is the one all callers see.
 */
package com.velberen.android.identity.signin.transactional

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.transactional.ui.TransactionalSignInViewModel
import com.velberen.android.identity.signin.ui.SignInUiSdk

/**
 *  The Dependency Injection layer for all transactional sign in resources
 *
 *  To use it, you'll need to make a call to [setInstance] before calling [getInstance]
 */
internal interface TransactionalSignInGraph {
    val forgotsSdk: ForgotsSdk
    val logger: IdentityLogger
    val legacyForgotsConfig: LegacyForgotsClientConfig
    val analyticsHandler: IdentityAnalyticsHandler
    val signInUiSdk: SignInUiSdk

    /**
     * Typed to the transactional view model's Intention, State and SideEffect, so it fits only
     * that view model's contract.
     */
    val viewModelFactory: MviViewModel.DispatcherFactory<TransactionalSignInViewModel.Intention, TransactionalSignInViewModel.State, TransactionalSignInViewModel.SideEffect>

    val theme: GravityTheme

    companion object {
        /**
         * Unset until setInstance runs. Calling getInstance before that throws
         * UninitializedPropertyAccessException rather than returning null.
         */
        private lateinit var instance: TransactionalSignInGraph

        /**
         * A later call replaces the earlier graph for every subsequent getInstance.
         */
        fun setInstance(graph: TransactionalSignInGraph) {
            instance = graph
        }

        fun getInstance(): TransactionalSignInGraph = instance
    }
}
