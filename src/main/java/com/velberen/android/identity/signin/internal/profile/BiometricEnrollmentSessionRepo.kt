/*
 * Gates an incoming session stream so that an authenticated session is published only after a
 * session check has been completed. Upstream sessions, the public completion calls and follow-ups
 * from the reducer are all sent as intentions into one channel, and a state actor folds them
 * through reduce into a single State. Authenticated sessions are held in currentSessionState until
 * isSessionCheckComplete is true, and only effectiveSessionState reaches sessionFlow. Each
 * reduction also reports an analytics event through keyPairEventHandler.
 */
package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.extensions.internal.coroutines.createSideEffectChannel
import com.velberen.android.identity.extensions.internal.coroutines.stateFlowActor
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class BiometricEnrollmentSessionRepo(
    scope: CoroutineScope,
    identityLogger: IdentityLogger,
    sessions: Flow<Session>,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents
) {
    private val logger: ClassLogger =
        identityLogger.classLogger(BiometricEnrollmentSessionRepo::class)

    /**
     * Only queues the intention; the held session is promoted later, when the actor reduces it.
     */
    fun completeAuthenticatedSession() {
        intentions.trySend(Intention.CompleteAuthenticatedSession)
    }

    val sessionFlow: StateFlow<Session> get() = _sessionFlow

    fun biometricEnrollmentCompleted() {

        intentions.trySend((Intention.BiometricEnrollmentCompleted))
    }

    /**
     * Shared by the public methods, the init collector and reduce itself; it must be declared
     * before state because property initializers run top-down and the actor reads it.
     */
    private val intentions: Channel<Intention> = createSideEffectChannel(logger)

    /**
     * Applies reduce to each intention against the latest State, starting from the defaults.
     */
    private val state: StateFlow<State> = intentions.stateFlowActor(scope, logger, State()) { state, intention ->
        reduce(state, intention)
    }

    /**
     * Example: with the flag false, Authenticated A sets current to A while effective stays
     * Unauthenticated; CompleteAuthenticatedSession then sets the flag and re-sends A, which now
     * becomes effective.
     */
    internal fun reduce(state: State, intention: Intention): State = when (intention) {
        is Intention.UpdateSessionState -> {
            // Losing the session while an authenticated one is in effect resets the session check
            val isSessionCheckComplete =
                if (intention.session is Session.Unauthenticated &&
                    state.effectiveSessionState is Session.Authenticated
                ) {
                    // Dropping from an effective authenticated session reports the profile event
                    // and clears the flag.
                    keyPairEventHandler.handle(signInEvents.getProfile())
                    false
                } else {
                    val isSessionCheckComplete = state.isSessionCheckComplete
                    // Otherwise the attributes event reports the flag as it was before this
                    // update.
                    val event: Event = signInEvents.getAttributes(isSessionCheckComplete)
                    keyPairEventHandler.handle(event)
                    isSessionCheckComplete
                }
            when {
                // Non-authenticated sessions take effect immediately, whatever the flag.
                intention.session !is Session.Authenticated -> state.copy(
                    currentSessionState = intention.session,
                    effectiveSessionState = intention.session,
                    isSessionCheckComplete = isSessionCheckComplete
                )
                state.isSessionCheckComplete -> state.copy(
                    currentSessionState = intention.session,
                    effectiveSessionState = intention.session,
                    isSessionCheckComplete = true
                )
                // An authenticated session takes effect only once the session check is complete
                else -> state.copy(
                    currentSessionState = intention.session,
                    isSessionCheckComplete = false
                )
            }
        }

        Intention.BiometricEnrollmentCompleted -> {
            keyPairEventHandler.handle(signInEvents.biometricEnrollmentCompleted())
            state.copy(isSessionCheckComplete = true).also {
                // Re-sends the held session so the authenticated branch is evaluated again with
                // the flag set.
                intentions.trySend(Intention.UpdateSessionState(it.currentSessionState))
            }
        }

        Intention.CompleteAuthenticatedSession -> {
            state.copy(isSessionCheckComplete = true).also {
                intentions.trySend(Intention.UpdateSessionState(it.currentSessionState))
            }
        }
    }

    /**
     * Subscribers see only the effective session, which is Unauthenticated until the first state
     * arrives.
     */
    private val _sessionFlow = state.mapNotNull {
        it.effectiveSessionState
    }.stateIn(
        scope,
        SharingStarted.Eagerly,
        Session.Unauthenticated()
    )

    init {
        // Upstream sessions go through the channel, so they are reduced in the same order as the
        // completion intentions.
        sessions.onEach { session ->
            intentions.trySend(Intention.UpdateSessionState(session))
        }.launchIn(scope)
    }

    /**
     * currentSessionState is the latest upstream session, and effectiveSessionState is the one
     * already published.
     */
    data class State(
        val currentSessionState: Session = Session.Unauthenticated(),
        val effectiveSessionState: Session = Session.Unauthenticated(),
        val isSessionCheckComplete: Boolean = false
    )

    sealed class Intention {
        data class UpdateSessionState(val session: Session) : Intention()
        object BiometricEnrollmentCompleted : Intention()
        object CompleteAuthenticatedSession : Intention()
    }
}
