package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import android.app.Application
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph
import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo
import com.velberen.android.identity.challenge.internal.logic.TransactionInfoUpdater
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeUi
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The screen hosting a challenge gets its view model from the challenge's own graph; while the
 * methods load (the load stops at hidden names: the session repo's decode, the state logging),
 * closing the screen ends the challenge as cancelled by the user: the view model's response
 * carries that result, the screen is told to finish and the end goes to the status repo (whose
 * actor then stops at its first log line, an emptied table). A second close changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeCloseTest {

    @Test
    fun closingTheChallengeScreenEndsItAsCancelledByTheUser() = runBlocking {
        // Failures thrown inside the graph's coroutines land here rather than on the test thread.
        // The list is copy-on-write because Default-dispatcher threads add to it while the test
        // polls it below.
        val failures = CopyOnWriteArrayList<Throwable>()
        // SupervisorJob keeps one child's failure from cancelling its siblings, so the repo's
        // failure leaves the view model's coroutines running for the assertions.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e -> failures.add(e) })
        val graph = testChallengeGraph(scope)
        val shown = mutableListOf<String>()
        val ui = object : ChallengeUi {
            override fun showContent(visible: Boolean) { shown += "content $visible" }
            override fun showLoading(visible: Boolean) { shown += "loading $visible" }
            override fun showItems(items: List<ChallengeUi.Item>) { shown += "items ${items.size}" }
            override fun setToolbar(toolbarTitle: ChallengeUi.Title, navigation: ChallengeUi.Navigation) = Unit
        }

        val viewModel = graph.challengeViewModel(ui)
        // The graph hands out one object as both view model and session repo; assertSame checks
        // identity, not equality.
        assertSame(viewModel, graph.sessionRepo)
        // Building the view model hides the content, then shows loading, in that order, before any
        // method arrives.
        assertEquals(listOf("content false", "loading true"), shown)
        // Gives the load started on the Default dispatcher time to reach its stop before the close
        // is dispatched.
        delay(200)

        viewModel.dispatch(ChallengeViewModel.Intention.Close)
        // The second close must change nothing: the result stays the same and only one Finish
        // event is sent, as checked below.
        viewModel.dispatch(ChallengeViewModel.Intention.Close)

        assertEquals(ChallengeResult.Failure.UserCanceled, viewModel.observeStates().value.challengeResponse.status)
        // Waits up to 5 s for the first event; tryReceive failing right after shows that nothing
        // else was queued.
        assertTrue(withTimeout(5_000) { viewModel.events.receive() } is ChallengeViewModel.Event.Finish)
        assertTrue(viewModel.events.tryReceive().isFailure)
        val repoName = ChallengeStatusRepo::class.java.name
        withTimeout(5_000) {
            // Polls every 10 ms until a collected failure carries a frame from ChallengeStatusRepo
            // or one of its nested classes, proving the end reached the repo. Fails after 5 s.
            while (failures.none { e -> e.stackTrace.any { it.className.startsWith(repoName) } }) delay(10)
        }
        // The remote, eligibility and device lambdas await cancellation forever, so the scope must
        // be cancelled to end them.
        scope.cancel()
    }
}

/**
 * A challenge's graph as the challenge screens' tests build it: its session, eligibility and device
 * never arrive, no feature is on; its one-time-pin remote, key-pair handler and code validator are
 * never reached.
 */
internal fun testChallengeGraph(scope: CoroutineScope): ChallengeIdGraph.Impl {
    val logger = NoOpIdentityLogger()
    // One error handler serves both the graph and the status repo; it drops every report.
    val errorHandler = object : ErrorHandler {
        override fun report(tag: String, message: String?, details: String?, e: Throwable?) = Unit
    }
    return ChallengeIdGraph.Impl(
        "challenge-1", scope, object : IdentityDispatchers {
            override val defaultDispatcher = Dispatchers.Default
            // Any use of the main dispatcher throws, so these paths must stay off it.
            override val main get() = throw UnsupportedOperationException()
            override val io = Dispatchers.IO
            override val unconfined = Dispatchers.Unconfined
        }, logger, object : IdentityAnalyticsHandler {
            override fun track(analytic: IdentityAnalytic) = Unit
        }, errorHandler,
        ChallengeStatusRepo(scope, { errorHandler }, logger, { _, _ -> }, { "challenge-1" }, true),
        { awaitCancellation() }, { awaitCancellation() }, { awaitCancellation() },
        TransactionInfoUpdater(),
        object : IdentityFeatureRegistry {
            // Every flag reads as off; reading a custom feature throws.
            override suspend fun isFeatureEnabled(feature: Feature) = false
            override suspend fun <T> get(feature: CustomFeature<T>): T = throw UnsupportedOperationException()
            override fun reset() = Unit
        },
        { throw UnsupportedOperationException() }, { },
        { throw UnsupportedOperationException() },
    )
}
