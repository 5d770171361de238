/*
 * Supplies a login-status flow by running a suspend Boolean function and publishing its result.
 * Construction starts logging of every state and launches a first fetch in the given scope, while
 * later calls to sync refetch on demand. Each fetch runs under a mutex, so concurrent syncs are
 * serialized and the last one to finish sets the value. Collectors see nothing until the first
 * fetch completes, because the null start value is filtered out.
 */
package com.velberen.android.identity.featureregistry.internal

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import com.velberen.android.identity.logging.extensions.logFlowDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * "isLoggedIn" provider for FeatureRegistry library. For SDK internal use only
 * (not intended for public use).
 */
internal class FunctionBasedIsLoggedInProviderForFeatureRegistry(
    private val scope: CoroutineScope,
    private val isLoggedInFunction: suspend () -> Boolean,
    errorHandler: ErrorHandler,
    identityLogger: IdentityLogger,
) : IsLoggedInProviderForFeatureRegistry {
    private val logger: ClassLogger = identityLogger.classLogger(
        FunctionBasedIsLoggedInProviderForFeatureRegistry::class
    )
    private val labelLogger: LabelLogger = identityLogger.labelLogger(
        FunctionBasedIsLoggedInProviderForFeatureRegistry::class
    )

    private val delegate = IsLoggedInBooleanWithErrorHandlingDelegate(errorHandler)
    /**
     * Null marks "not yet fetched"; sync only ever writes a non-null Boolean, so null appears just
     * before the first fetch.
     */
    private val stateFlow = MutableStateFlow<Boolean?>(null)
    private val mutex = Mutex()

    init {
        // Log every state change for the lifetime of the scope, then fetch the initial value.
        logFlowDefault(stateFlow, logger).launchIn(scope)
        startSync()
    }

    // Emits only once a value has been fetched.
    private val flow: Flow<Boolean> = stateFlow.filterNotNull()

    private fun startSync() {
        scope.launch {
            sync()
        }
    }

    override suspend fun sync() {
        mutex.withLock {
            val tempIsLoggedIn = isLoggedInFunction()
            delegate.errorHandler(tempIsLoggedIn)
            // StateFlow ignores a write equal to its current value, so fetching true twice gives
            // collectors one emission.
            stateFlow.value = tempIsLoggedIn
            LabelLogger.log()
        }
    }

    override val isLoggedIn: Flow<Boolean>
        get() = flow
}
