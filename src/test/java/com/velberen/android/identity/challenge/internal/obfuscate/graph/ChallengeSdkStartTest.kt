package com.velberen.android.identity.challenge.internal.obfuscate.graph

import android.app.Application
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.UseCase
import com.velberen.android.identity.challenge.internal.logic.ChallengeStarter
import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo
import com.velberen.android.identity.challenge.internal.obfuscate.govid.GovIdSession
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A challenge call (as the sign-in and security-centre parts make it on the challenge SDK) reaches
 * the SDK's actor, which makes the use case the current one and hands the start to the status
 * repo; the repo's log lines come from emptied string tables, so the start stops there, before
 * the challenge screen is asked for. (The app's own way in, IdentitySdk.Challenge, stops sooner:
 * LoggingIdentitySdkChallenge decodes its name from an emptied table when it is made.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeSdkStartTest {

    @Test
    fun startStoresTheUseCaseAndReachesTheStatusRepo() = runBlocking {
        val failures = CopyOnWriteArrayList<Throwable>()
        // SupervisorJob keeps one failing child from cancelling the others. The handler collects
        // uncaught failures instead of letting them crash the test. Dispatchers.Default runs the
        // work off the runBlocking thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e -> failures.add(e) })
        val logger = NoOpIdentityLogger()
        val errorHandler = object : ErrorHandler {
            override fun report(tag: String, message: String?, details: String?, e: Throwable?) = Unit
        }
        val started = CopyOnWriteArrayList<String>()
        // The start callback records the challenge id it was given. It stays empty unless the repo
        // gets past its logging.
        val repo = ChallengeStatusRepo(
            scope, { errorHandler }, logger, { id, _ -> started.add(id) }, { "challenge-1" }, true
        )
        val useCaseRepo = UseCaseRepo()
        val analytics = object : IdentityAnalyticsHandler {
            override fun track(analytic: com.velberen.android.identity.analytics.internal.IdentityAnalytic) = Unit
        }
        val sdk = ChallengeSdkImpl(
            scope, useCaseRepo, ChallengeStarter(scope, repo, logger), analytics, repo, GovIdSession(),
            logger.classLogger(ChallengeSdkImpl::class), logger.labelLogger(ChallengeSdkImpl::class)
        )

        // This call returns before the work is done, so the waits below follow its effects.
        sdk.challenge(UseCase("transfer"), false, emptyList(), null) { }

        // This waits until the use case is stored. The timeout fails the test instead of hanging
        // it.
        withTimeout(5_000) { useCaseRepo.state.first { it == "transfer" } }
        val repoName = ChallengeStatusRepo::class.java.name
        // Polls every 10 ms for a failure with a frame in the repo. startsWith also matches its
        // nested and lambda classes.
        withTimeout(5_000) {
            while (failures.none { e -> e.stackTrace.any { it.className.startsWith(repoName) } }) delay(10)
        }
        // The start callback was never reached.
        assertTrue(started.isEmpty())
    }
}
