package com.velberen.android.identity.signin.lla

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.logFlowDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn

/**
 * Repository for managing the result of a login attempt.
 *
 * This class encapsulates the logic for handling and storing the [LLA.LoginResult].
 * It provides a mechanism to update the login outcome and logs its changes.
 *
 * @property scope the [CoroutineScope] used for managing coroutines.
 */
internal class LLALoginResultRepo(private val scope: CoroutineScope, identityLogger: IdentityLogger): CoroutineScope by scope {

    private val logger = identityLogger.classLogger(LLALoginResultRepo::class)

    /**
     * Starts as NotLoggedIn, so readers always get a value before any login result arrives.
     */
    private val state: MutableStateFlow<LLA.LoginResult> =
        MutableStateFlow(LLA.LoginResult.NotLoggedIn)

    private val loginResult: StateFlow<LLA.LoginResult>
        get() = state.asStateFlow()

    init {
        // Logging starts at construction and runs until the supplied scope is cancelled; the
        // collector sees the initial NotLoggedIn value first.
        logFlowDefault(loginResult, logger)
            .launchIn(scope)
    }

    suspend fun updateResult(result: LLA.LoginResult) {
        // StateFlow drops an emit equal to the current value, so repeating the same result neither
        // notifies collectors nor logs again.
        state.emit(result)
    }
}
