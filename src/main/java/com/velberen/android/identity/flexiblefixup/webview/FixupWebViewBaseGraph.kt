/*
 * Declares the dependencies a fixup web view screen draws on: dispatchers, a session loader, event
 * handlers, logging, theming, a callback store and a factory for its base view model.
 */
package com.velberen.android.identity.flexiblefixup.webview

import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider

internal interface FixupWebViewBaseGraph {

    val dispatchers: IdentityDispatchers

    /**
     * A suspend function rather than a ready value, so the session is loaded only when a caller
     * invokes and awaits it.
     */
    val loadSession: suspend () -> IdentitySession


    val events: FixupWebViewEvents

    val keyPairEventHandler: KeyPairEventHandler

    val logger: IdentityLogger

    val viewModelFactory: CoroutineViewModelProvider.DispatcherFactory<FixupBaseViewModel>

    val gravityThemeRepo: GravityThemeRepo

    val fixUpCallbackRepository: FixUpCallbackRepository
}
