package com.velberen.android.identity.flexiblefixup

import androidx.activity.ComponentActivity
import androidx.core.util.Consumer
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/**
 * A screen-based fix-up handler (as the CIC one) keeps its callback in the callback repository
 * under an id; the handler's caller gets the result the screen completes under that id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FixUpCallbackTest {

    private val repository = FixUpCallbackRepositoryImpl()
    /**
     * Set when handleFixUp registers the fix-up; it is read only after handle has started.
     */
    private var id: String? = null
    private val handler = object : AutoFinishingFixUpHandler(RuntimeEnvironment.getApplication()) {
        override fun handleFixUp(fixUp: FixUp, callback: Consumer<FixUpResult>) {
            id = repository.register(fixUp, callback)
        }
    }
    private val fixUp = FixUp(FixUpType.CIC, "https://127.0.0.1/fixup", false)

    @Test
    fun theScreensResultReachesTheCallerOnce() = runBlocking {
        // UNDISPATCHED runs handle on this thread up to its first suspension, so the fix-up is
        // registered and id is set before the next line.
        val result = async(start = CoroutineStart.UNDISPATCHED) { handler.handle(fixUp) }

        assertEquals(fixUp, repository.getFixUp(id!!))
        // Completing under the id resumes the suspended handle with this result.
        repository.complete(id!!, FixUpResult.Success(FixUpAction.CLEAR_PROFILE))

        // The timeout of 1000 ms turns a lost result into a failure instead of a hang.
        assertEquals(FixUpResult.Success(FixUpAction.CLEAR_PROFILE), withTimeout(1000) { result.await() })
        // After completion the id no longer maps to a fix-up, so it cannot be completed twice.
        assertNull(repository.getFixUp(id!!))
    }

    @Test
    fun cancellingTheFixUpFinishesItsOpenScreen() = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // The observer ties the activity to the fix-up, so cancelling the fix-up can finish it.
        activity.lifecycle.addObserver(ActivityCancellationHandler(activity))
        val result = async(start = CoroutineStart.UNDISPATCHED) { handler.handle(fixUp) }

        // handle is suspended waiting for the screen when it is cancelled.
        result.cancel()

        assertTrue(activity.isFinishing)
    }
}
