/*
 * Adapts the three-argument function type to the graph: each call passes the held graph, then the
 * scope, fragment and deferred unchanged, to ChallengeIdGraph.Impl.launchInFragment.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class ChallengeIdGraphImplLambda29(private val impl: ChallengeIdGraph.Impl) : Function3<CoroutineScope, Fragment, CompletableDeferred<Unit>, Unit> {
    override fun invoke(scope: CoroutineScope, fragment: Fragment, deferred: CompletableDeferred<Unit>) =
        ChallengeIdGraph.Impl.launchInFragment(impl, scope, fragment, deferred)
}
