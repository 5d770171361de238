/*
 * Keeps a synchronous isLoggedIn snapshot of a logged-in Boolean flow. On construction it collects
 * the flow in the given scope, logs each value and stores the error-handling delegate's result.
 */
package com.velberen.android.identity.featureregistry.internal

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.logFlowDefault
import com.velberen.android.identity.logging.extensions.taggedLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class FlowBasedIsLoggedInProviderForFeatureRegistry(
    scope: CoroutineScope,
    private val loggedInFlow: Flow<Boolean>,
    errorHandler: ErrorHandler,
    logger: IdentityLogger,
) : IsLoggedInProviderForFeatureRegistry {

    private val classLogger = logger.taggedLogger(
        FlowBasedIsLoggedInProviderForFeatureRegistry::class
    )

    private val delegate = IsLoggedInBooleanWithErrorHandlingDelegate(errorHandler)

    var isLoggedIn = false
        private set

    init {
        loggedInFlow
            .logFlowDefault(classLogger)
            .onEach { isLoggedIn = delegate.isLoggedIn(it) }
            .launchIn(scope)
        // launchIn returns at once, so the snapshot starts from the delegate's lastValue rather
        // than false.
        isLoggedIn = delegate.lastValue
    }

    override val flow: Flow<Boolean>
        get() = loggedInFlow

    override suspend fun refresh() {}
}
