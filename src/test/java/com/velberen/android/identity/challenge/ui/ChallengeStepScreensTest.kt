package com.velberen.android.identity.challenge.ui

import android.app.Application
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.testChallengeGraph
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeFragment
import com.velberen.android.identity.common.DismissKeyboardImpl
import com.velberen.android.identity.createInputFilters
import com.velberen.gravity.verificationinput.VerificationInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * challenge is ready the Ui asks for the method-choice screen, whose view model stops as it
 * attaches its logging (the MVI base's emptied table), before the screen reaches the frame; the
 * enter-code step puts the enter-code screen in the frame, whose view inflates and whose presenter
 * then stops at the keyboard hider's hidden input-method service name; its code field's filters
 * count digits, not dashes.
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
        val graph = testChallengeGraph(scope)
        activity.supportFragmentManager.fragmentFactory = graph.fragmentFactory()
        return ChallengeActivity.Ui(
            scope, activity, ChallengeActivity.Views(activity), activity.supportFragmentManager,
            "challenge-1", graph.itemRenderer(), graph,
        )
    }

    private val thread = Thread.currentThread()
    private val previousHandler = thread.uncaughtExceptionHandler

    @After
    fun tearDown() {
        thread.uncaughtExceptionHandler = previousHandler
        scope.cancel()
    }

    @Test
    fun aReadyChallengeAsksForTheMethodChoiceWhoseViewModelStopsAtItsLoggingBeforeTheFrame() {
        val ui = challengeUi()
        val stop = runCatching { ui.finish() }.exceptionOrNull()
        assertNotNull(stop)
        val frames = stop!!.stackTrace.map { it.className }
        assertTrue(frames.any { it.endsWith("ChallengeSelectionViewModel") })
        assertTrue(frames.any { it == "com.velberen.android.identity.mvi.internal.LoggingKt" })
        assertNull(activity.supportFragmentManager.findFragmentById(2131362821))
    }

    @Test
    fun theEnterCodeStepShowsTheEnterCodeScreenUpToItsKeyboardHider() {
        val ui = challengeUi()
        val stops = mutableListOf<Throwable>()
        thread.setUncaughtExceptionHandler { _, e -> stops += e }

        ui.showStep(ChallengeHost.ChallengeStep.ENTER_CODE)
        ShadowLooper.idleMainLooper()

        val screen = activity.supportFragmentManager.findFragmentById(2131362821)
        assertTrue(screen is EnterCodeFragment)
        assertTrue(screen!!.requireView().findViewById<VerificationInput>(2131363254) != null)
        assertTrue(stops.single().stackTrace.any { it.className == DismissKeyboardImpl::class.java.name })

        // The code field's filters count digits only: a dashed code fits, digits past six don't.
        val field = EditText(activity).apply { filters = createInputFilters {} }
        field.setText("12-34-56")
        assertEquals("12-34-56", field.text.toString())
        field.setText("1234")
        field.text.append("5678")
        assertEquals("1234", field.text.toString())
    }
}
