/*
 * Wires up alternate auth-method preferences. The class keeps a remote for those preferences and
 * the profile manager. It also builds a persisted-profile auth-method helper from the manager,
 * error handler and logger. Results go into a private channel and are read out through the results
 * flow, so code inside the class and collectors outside meet only through that channel.
 */
package com.velberen.android.identity.signin.internal.preferences

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.extensions.internal.coroutines.logFlow
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.AltAuthMethodsResult
import com.velberen.android.identity.signin.impl.PersistedProfileAuthMethodUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.networking.internal.AltAuthPreferencesRemote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class AuthMethodPrefsUseCase internal constructor(
    private val altAuthPreferencesRemote: AltAuthPreferencesRemote,
    private val scope: CoroutineScope,
    private val persistedProfileManager: PersistedProfileManager,
    identityLogger: IdentityLogger,
    errorHandler: ErrorHandler
) : CoroutineScope by scope {

    private val persistedProfileAuthMethodUseCase =
        PersistedProfileAuthMethodUseCase(persistedProfileManager, errorHandler, identityLogger)

    /**
     * Default capacity is rendezvous, so a send suspends until a results collector takes the
     * value.
     */
    private val channel = Channel<AltAuthMethodsResult>()

    // Results sent to the channel, logged under this class
    @JvmField
    internal var results: Flow<AltAuthMethodsResult> = channel.receiveAsFlow().logFlow(AuthMethodPrefsUseCase::class)
}
