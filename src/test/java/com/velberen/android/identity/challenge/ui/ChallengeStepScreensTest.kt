package com.velberen.android.identity.challenge.ui

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph
import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo
import com.velberen.android.identity.challenge.internal.logic.OneTimePinValidator
import com.velberen.android.identity.challenge.internal.logic.TransactionInfoUpdater
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeFragment
import com.velberen.android.identity.common.DismissKeyboardImpl
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.gravity.verificationinput.VerificationInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The challenge screen's steps, as ChallengeActivity's Ui shows them from its graph's fragment
 * factory (the activity itself can't be started: its Args extra name is hidden). Once the
 * challenge is ready the frame gets the method-choice screen, whose view model stops as it
 * attaches its logging (the MVI base's emptied table); the enter-code step puts the enter-code
 * screen in the frame, whose view inflates and whose presenter then stops at the keyboard hider's
 * hidden input-method service name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeStepScreensTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        setContentView(R.layout.ICustomTabsCallback)
    }

    private fun challengeUi(): ChallengeActivity.Ui {
        val logger = NoOpIdentityLogger()
        val errorHandler = object : ErrorHandler {
            override fun report(tag: String, message: String?, details: String?, e: Throwable?) = Unit
        }
        val analytics = object : IdentityAnalyticsHandler {
            override fun track(analytic: IdentityAnalytic) = Unit
        }
        val graph = ChallengeIdGraph.Impl(
            "challenge-1", scope, object : IdentityDispatchers {
                override val defaultDispatcher = Dispatchers.Default
                override val main get() = throw UnsupportedOperationException()
                override val io = Dispatchers.IO
                override val unconfined = Dispatchers.Unconfined
            }, logger, analytics, errorHandler,
            ChallengeStatusRepo(scope, { errorHandler }, logger, { _, _ -> }, { "challenge-1" }, true),
            { awaitCancellation() }, { awaitCancellation() }, { awaitCancellation() },
            TransactionInfoUpdater(),
            object : IdentityFeatureRegistry {
                override suspend fun isFeatureEnabled(feature: Feature) = false
                override suspend fun <T> get(feature: CustomFeature<T>): T = throw UnsupportedOperationException()
                override fun reset() = Unit
            },
            { throw UnsupportedOperationException() }, { },
            {
                object : OneTimePinValidator {
                    override suspend fun validatePin(sessionId: String, pin: String, otpId: String, loanId: String?) =
                        Result.success<ValidatePinResponse>(ValidatePinResponse.PinValidationError)
                }
            },
        )
        activity.supportFragmentManager.fragmentFactory = graph.fragmentFactory()
        return ChallengeActivity.Ui(
            scope, activity, ChallengeActivity.Views(activity), activity.supportFragmentManager,
            "challenge-1", graph.itemRenderer(), graph,
        )
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aReadyChallengeOpensTheMethodChoiceWhoseViewModelStopsAtItsLogging() {
        val ui = challengeUi()
        val stop = runCatching { ui.finish() }.exceptionOrNull()
        assertNotNull(stop)
        val frames = stop!!.stackTrace.map { it.className }
        assertTrue(frames.any { it.endsWith("ChallengeSelectionViewModel") })
        assertTrue(frames.first() == "com.velberen.android.identity.mvi.internal.LoggingKt")
    }

    @Test
    fun theEnterCodeStepShowsTheEnterCodeScreenUpToItsKeyboardHider() {
        val ui = challengeUi()
        val stops = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> stops += e }

        ui.showStep(ChallengeHost.ChallengeStep.ENTER_CODE)
        ShadowLooper.idleMainLooper()

        val screen = activity.supportFragmentManager.findFragmentById(2131362821)
        assertTrue(screen is EnterCodeFragment)
        assertTrue(screen!!.requireView().findViewById<VerificationInput>(2131363254) != null)
        assertTrue(stops.single().stackTrace.any { it.className == DismissKeyboardImpl::class.java.name })
    }
}
