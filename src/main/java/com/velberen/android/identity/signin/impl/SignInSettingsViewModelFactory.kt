/*
 * Builds SignInSettingsViewModel instances from dependencies held by the shared
 * SignInSdkWithGraph, and uses the main dispatcher created by the graph as the coroutine context.
 */
package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import com.velberen.android.identity.signin.impl.ui.signinsettings.SignInSettingsViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SignInSettingsViewModelFactory(
    private val graph: SignInSdkWithGraph
) : CoroutineViewModelProvider.DispatcherFactory {

    /**
     * Stored at construction, so createDispatchers() runs once per factory instance.
     */
    override val coroutineContext: CoroutineContext = graph.createDispatchers().main

    /**
     * The scope passed in goes straight to the view model. legacyMiscProvider is passed as a bound
     * get reference, so its value is read whenever the view model calls it, not when the view
     * model is built.
     */
    override fun createViewModel(
        scope: CoroutineScope
    ): SignInSettingsViewModel = SignInSettingsViewModel(
        graph.getPersistedProfileManager(),
        graph.errorHandler,
        graph.biometricSdk,
        graph.authMethodsPrefsUseCase,
        graph.altAuthPreferencesRemote,
        graph.altAuthEnabled,
        graph.sureSwipeEnrollmentManager,
        graph.fingerprintHardwareAvailable,
        graph.legacyMiscProvider::get,
        graph.isSureSwipeEnabled,
        graph.decommissionFlagCache,
        scope,
        graph.identityLogger,
        graph.getUseCaseRepo(),
        graph.keyPairEventHandler,
        graph.signInEvents,
    )
}
