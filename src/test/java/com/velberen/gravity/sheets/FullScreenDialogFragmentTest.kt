package com.velberen.gravity.sheets

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The full screen dialog as the sign-in screens use it: the fragment's view goes into the dialog's
 * container, and with the theme's transparent status bar tint the status bar icons turn light.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenDialogFragmentTest {

    /**
     * This screen holds only a text view, which is enough to find where the content is placed.
     */
    class Screen : FullScreenDialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = "Switch profile" }
    }

    @Test
    fun theContentFillsTheContainerAndTheStatusBarTurnsLight() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        screen.show(activity.supportFragmentManager, "screen")
        // This runs the pending show transaction so the view and the dialog exist.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.full_screen_dialog_container, (screen.requireView().parent as View).id)
        // Window.getInsetsController exists from API 30, so this test needs that level or higher.
        val appearance = screen.requireDialog().window!!.insetsController!!.systemBarsAppearance
        // Only the light status bar bit is checked, so other appearance bits may be set too.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, appearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }
}
