package com.velberen.credittracker.ftux.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The launcher's splash content: composing it lays out the splash column and reaches the image's
 * test tag, a string of the emptied table: its decoder looks up a hidden helper method, and the
 * runtime stand-in stops it there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FTUXSplashScreenTest {

    @Test
    fun composingTheSplashStopsAtTheImagesHiddenTestTag() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        val stop = assertThrows(UnsupportedOperationException::class.java) {
            // The composition fails during setContent, so the call itself throws.
            activity.setContent { updateSplash() }
        }
        // The message check tells this stop apart from any other UnsupportedOperationException.
        assertTrue(stop.message, stop.message!!.contains("isn't in the source"))
        // Let the frame the failed composition asked for run, so no frame stays pending on Compose's
        // frame clock, which later tests in the same JVM share.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
