/*
 * Builds the sign-in view-model graph for CoroutineViewModelProvider: createScope returns a scope
 * on the SDK graph's main dispatcher, and create wires the given scope with the logger, sign-in
 * SDK, session repository and stsErrors from graph.
 */
package com.velberen.android.identity.signin.universal.impl.internal

import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import kotlinx.coroutines.CoroutineScope

internal class UniversalSignInViewModelGraphFactory(
    private val graph: UniversalIdentitySignInSdkGraph
) : CoroutineViewModelProvider.Factory<UniversalSignInViewModelGraph> {
    override fun createScope(): CoroutineScope = createCoroutineScope()

    override fun create(scope: CoroutineScope): UniversalSignInViewModelGraph {
        return createGraph(scope)
    }

    private fun createCoroutineScope(): CoroutineScope {
        val context = graph.dispatchers().main
        // CoroutineScope() adds a Job when the context has none, so every coroutine in this scope
        // can be cancelled together.
        return CoroutineScope(context)
    }

    private fun createGraph(scope: CoroutineScope): UniversalSignInViewModelGraph {
        return UniversalSignInViewModelGraph(
            scope = scope,
            logger = graph.logger(),
            signInSdk = graph.getSignInSdk(),
            sessionRepo = graph.sessionRepo(),
            stsErrors = graph.stsErrors()
        )
    }
}
