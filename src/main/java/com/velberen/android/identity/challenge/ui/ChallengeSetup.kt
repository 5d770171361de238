/*
 * Wires the challenge screen together once the activity's dependency graph is resolved. It starts
 * observing challenge results (finishing the activity on the callback), builds the UI holder,
 * binds it to the session flow and attaches the challenge fragment and contact points. It then
 * hands the graph's view model through a deferred and collects its state and events for the
 * activity's lifecycle.
 */
package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.bindChallengeUi
import com.velberen.android.identity.extensions.internal.coroutines.launchWithLifecycle
import com.velberen.android.identity.extensions.internal.coroutines.launchWithLifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun ChallengeActivity.runChallengeSetup(scope: CoroutineScope) {
    val graph = resolveArgs()
    val sessionRepo = graph.sessionRepo()
    val contactPoints = graph.contactPoints()
    val challengeResultFlow = graph.challengeResults()
    val dispatchers = graph.dispatchers()

    val views = ChallengeActivity.Views(this)
    val seedKey = args.seedKey()

    // The trailing block runs `finish()`, so a delivered challenge result for this seed key closes
    // the activity.
    scope.observeChallenges(
        seedKey = seedKey,
        resultsFlow = challengeResultFlow,
        dispatchers = dispatchers,
    ) {
        finish()
    }

    val challengeFragmentManager = supportFragmentManager
    // `challengeHost()` yields a factory, which is invoked with this activity to produce the host
    // passed into `Ui`.
    val challengeHost = resolveArgs().challengeHost().invoke(this)
    val ui = ChallengeActivity.Ui(scope, this, views, challengeFragmentManager, args.seedKey(), challengeHost, graph)

    val sessionFlow = sessionRepo.flow()
    val resultCallback = resolveArgs().resultCallback()
    bindChallengeUi(ui, scope, sessionFlow, resolveArgs().uiConfig(), resultCallback)

    showChallengeFragment(supportFragmentManager, args)
    registerContactPoints(supportFragmentManager, contactPoints)

    views.toolbar.setNavigationOnClickListener { onBackPressed() }
    SelectContactPointHintFeature.start(
        scope = scope,
        activity = this,
        seedKey = args.seedKey(),
        graph = resolveArgs(),
    )
    // Created before collection starts, so the replay-channel collector at the end has a closer to
    // call.
    val closer = resolveArgs().backPressedManagerFactory().invoke(scope, this)
    // Completed just before the await below, so setup does not stall waiting for another caller to
    // supply the view model.
    viewModelDeferred.complete(graph.viewModel())

    // Suspends until the view model has been handed over through the deferred.
    val viewModel = viewModelDeferred.await()

    viewModel.viewState()
        .onEach { ui.handleState(it) }
        .launchWithLifecycle(this)

    viewModel.events()
        .onEach { handleEvent(ui, it) }
        .launchWithLifecycle(this)

    // Each element received from this channel triggers one `close()` on the back-pressed closer.
    clearExpectedHeadersForReplay().receiveAsFlow()
        .onEach { closer.close() }
        .launchWithLifecycleScope(this)
}
