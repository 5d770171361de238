package com.velberen.android.identity.signin.sureswipe.pattern

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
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
 * choosing the password instead ends the entry with that choice under the caller's key and
 * closes the sheet, and nothing is reported as an error on the way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SureSwipePatternEntryTest {
    private val reports = mutableListOf<String>()
    private val errorHandler = object : ErrorHandler {
        override fun report(tag: String, message: String?, details: String?, e: Throwable?) {
            reports += tag
        }
    }
    private val encryptor = object : Encryptor {
        override suspend fun encrypt(data: String): Result<String> = Result.Expected("encrypted:$data")
    }

    @Test
    fun usePasswordEndsTheEntryWithThatChoiceAndClosesTheSheet() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        controller.start().resume()
        val ui = SureSwipePatternEntryBuilder(encryptor, errorHandler, NoOpIdentityLogger()).getSdk().createUi("login")

        ui.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.single()
        sheet.requireView().requireViewById<Button>(R.id.continue_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = runBlocking { withTimeout(1_000) { ui.results.first() } }
        assertTrue(result is SureSwipePatternEntryResult.UsePassword)
        assertEquals(activity.supportFragmentManager, (result as SureSwipePatternEntryResult.UsePassword).fragmentManager)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertEquals(emptyList<String>(), reports)
    }
}
