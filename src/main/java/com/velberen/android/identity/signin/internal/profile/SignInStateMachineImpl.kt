package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Holds the sign-in state (unauthenticated until a session is written): the last written
 * [SignInSession] is the current one, and [sessions] emits each as the client's [Session].
 */
internal class SignInStateMachineImpl(logger: IdentityLogger) : SignInStateWriter {

    private val logger = logger.classLogger(SignInStateMachineImpl::class)

    /**
     * Starts unauthenticated with no profile until the first write.
     */
    private val state = MutableStateFlow<SignInSession>(SignInSession.Unauthenticated())

    /**
     * A new collector first gets the current state. StateFlow skips a write equal to the current
     * value, so it is not emitted again.
     */
    override val sessions: Flow<Session> = state.map { session -> session.toSession() }

    override val currentSession: SignInSession
        get() = state.value

    override suspend fun write(session: SignInSession) {
        logger.verbose(session.toText())
        // Logged before it is set, so the log shows each write in order.
        state.value = session
    }
}
