package com.velberen.gravity.snackbar

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The snackbar as the challenge screens build it (a message resource, then show): it shows the
 * message with a Dismiss action at most three lines high, and the action takes it away. A bar
 * built from the Builder's texts, listener and callback sits in a CoordinatorLayout as well.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GravitySnackbarTest {

    @Test
    fun showsTheMessageWithADismissActionThatTakesItAway() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!

        GravitySnackbar.Builder().apply { setMessageRes(android.R.string.ok) }.build(content).show()
        shadowOf(Looper.getMainLooper()).idle()

        val bar = content.children.single { it is Snackbar.SnackbarLayout }
        val message = bar.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        val action = bar.findViewById<Button>(com.google.android.material.R.id.snackbar_action)!!
        assertEquals("OK", message.text.toString())
        assertEquals(3, message.maxLines)
        assertEquals("Dismiss", action.text.toString())

        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(content.children.none { it is Snackbar.SnackbarLayout })
    }

    @Test
    fun aBarInACoordinatorLayoutShowsTheBuildersTextsAndHandsItsActionToTheListener() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val coordinator = CoordinatorLayout(activity)
        activity.setContentView(coordinator)
        var clicks = 0
        val dismissals = mutableListOf<Int>()

        GravitySnackbar.Builder().apply {
            message = "Code sent"
            actionText = "Undo"
            actionListener = View.OnClickListener { clicks++ }
            callback = object : BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                    dismissals += event
                }
            }
        }.build(coordinator).show()
        shadowOf(Looper.getMainLooper()).idle()

        val bar = coordinator.children.single { it is Snackbar.SnackbarLayout }
        assertEquals("Code sent", bar.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
        val action = bar.findViewById<Button>(com.google.android.material.R.id.snackbar_action)!!
        assertEquals("Undo", action.text.toString())

        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, clicks)
        assertEquals(listOf(BaseCallback.DISMISS_EVENT_ACTION), dismissals)
    }
}
