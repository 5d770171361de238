package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph

/**
 * Deferred call that forwards the captured key, activity and graph to [showDialogInternal].
 */
class ChallengeDialogLambda(
    private val key: String,
    private val activity: ChallengeActivity,
    private val graph: ChallengeIdGraph,
) : () -> Unit {
    override fun invoke(): Unit = showDialogInternal(key, activity, graph)
}
