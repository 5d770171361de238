package com.velberen.android.identity.signin.sureswipe.pattern

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.signin.lockpattern.LockPatternView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sure-swipe pattern entry, as the SDK builder hands it out: its sheet shows over the activity,
 * a drawn pattern is handed on encrypted, choosing the password instead ends the entry with that
 * choice and closes the sheet, and nothing is reported as an error on the way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SureSwipePatternEntryTest {
    /**
     * Tags of every error report; both tests expect the list to stay empty.
     */
    private val reports = mutableListOf<String>()
    private val errorHandler = object : ErrorHandler {
        override fun report(tag: String, message: String?, details: String?, e: Throwable?) {
            reports += tag
        }
    }
    /**
     * Prefixes "encrypted:", so the result shows both that encryption ran and which text was
     * encrypted.
     */
    private val encryptor = object : Encryptor {
        override suspend fun encrypt(data: String): Result<String> = Result.Expected("encrypted:$data")
    }

    private fun showSheet(key: String): Pair<AppCompatActivity, SureSwipePatternEntrySdk.Ui> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        // The sheet inflates Material components, which require a MaterialComponents theme; it is
        // set before the activity starts and before the sheet is shown.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        controller.start().resume()
        // The key given to createUi differs per test: "pattern" and "login".
        val ui = SureSwipePatternEntryBuilder(encryptor, errorHandler, NoOpIdentityLogger()).getSdk().createUi(key)
        ui.show(activity)
        // Runs the pending fragment transaction so the sheet and its views exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to ui
    }

    @Test
    fun aDrawnPatternIsHandedOnEncrypted() {
        val (activity, ui) = showSheet("pattern")
        val patternView = activity.supportFragmentManager.fragments.single().requireView()
            .requireViewById<LockPatternView>(R.id.pattern_view)
        // Measured and laid out by hand at 300 by 300, so with three cells per row each is 100
        // wide and their centres sit at 50, 150 and 250.
        patternView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        patternView.layout(0, 0, 300, 300)

        // The top row, left to right.
        val time = SystemClock.uptimeMillis()
        // Down on the first cell, moves through the second and third, up on the third; y stays at
        // 50, the top row's centre.
        listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_UP to 250f)
            .forEach { (action, x) -> patternView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 50f, 0)) }
        shadowOf(Looper.getMainLooper()).idle()

        // withTimeout makes a missing result fail after one second instead of hanging the test.
        val result = runBlocking { withTimeout(1_000) { ui.results.first() } }
        // The top row, cells 1 to 3, is handed on as "123" before encryption.
        assertEquals(SureSwipePatternEntryResult.SureSwipePatternEntry("encrypted:123"), result)
        assertEquals(emptyList<String>(), reports)
    }

    @Test
    fun usePasswordEndsTheEntryWithThatChoiceAndClosesTheSheet() {
        val (activity, ui) = showSheet("login")
        val sheet = activity.supportFragmentManager.fragments.single()
        // continue_button is the password choice on this sheet.
        sheet.requireView().requireViewById<Button>(R.id.continue_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = runBlocking { withTimeout(1_000) { ui.results.first() } }
        assertTrue(result is SureSwipePatternEntryResult.UsePassword)
        // The result carries the fragment manager of the activity the sheet was shown over.
        assertEquals(activity.supportFragmentManager, (result as SureSwipePatternEntryResult.UsePassword).fragmentManager)
        // No fragments remain, so the sheet was dismissed.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertEquals(emptyList<String>(), reports)
    }
}
