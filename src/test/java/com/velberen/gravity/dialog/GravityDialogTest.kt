package com.velberen.gravity.dialog

import android.app.Application
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.velberen.alerts.api.Dismissible
import com.velberen.core.activity.tracker.ActivityTracker
import com.velberen.core.ui.action.DialogAction
import com.velberen.dialog.fragment.api.DialogActionClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.velberen.gravity.spot.illustrations.R as IllustrationsR

/**
 * The dialog as the identity error screens build it: title, message, illustration and two actions
 * (slots 0 and 4) side by side; a click hands the dialog to the action's listener, which closes it.
 * Three actions (slots 0, 8 and 4) are stacked top to bottom instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GravityDialogTest {

    @Test
    fun twoActionsSitSideBySideAndAClickHandsTheDialogToItsListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var retried: Dismissible? = null
        val actions = SparseArray<DialogAction>().apply {
            put(0, DialogAction("Try again", DialogActionClickListener { dialog, _ -> retried = dialog }))
            put(4, DialogAction("Close", DialogActionClickListener { dialog, _ -> dialog.dismiss() }))
        }
        val shown = GravityDialog.Builder().apply {
            setTitle("Card not read")
            setMessage("Hold the card still against the phone.")
            setTextRes(IllustrationsR.drawable.ic_placeholder)
            setActions(actions)
        }.show(activity.supportFragmentManager, "error")
        shadowOf(Looper.getMainLooper()).idle()

        val window = (shown as GravityDialog).requireDialog()
        assertEquals("Card not read", window.requireViewById<TextView>(R.id.dialogIdResource_249).text.toString())
        assertEquals(View.VISIBLE, window.requireViewById<ImageView>(R.id.dialogIdResource_242).visibility)
        assertEquals(View.VISIBLE, window.requireViewById<View>(R.id.dialogIdResource_731).visibility)
        assertEquals(View.GONE, window.requireViewById<View>(R.id.dialogIdResource).visibility)
        // the middle slot has no action, so its button stays hidden
        assertEquals(View.GONE, window.requireViewById<View>(R.id.dialogIdResource_804).visibility)

        val retry = window.requireViewById<Button>(R.id.dialogIdResource_730)
        assertEquals("Try again", retry.text.toString())
        retry.performClick()
        assertSame(shown, retried)

        window.requireViewById<Button>(R.id.dialogIdResource_72a).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown.isAdded)
    }

    @Test
    fun threeActionsAreStackedTopToBottom() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val actions = SparseArray<DialogAction>().apply {
            put(0, DialogAction("Scan again", DialogActionClickListener { _, _ -> }))
            put(8, DialogAction("Enter manually", DialogActionClickListener { _, _ -> }))
            put(4, DialogAction("Cancel", DialogActionClickListener { _, _ -> }))
        }
        val shown = GravityDialog.Builder().apply { setTitle("Card not read"); setActions(actions) }
            .show(activity.supportFragmentManager, "error") as GravityDialog
        shadowOf(Looper.getMainLooper()).idle()

        val window = shown.requireDialog()
        assertEquals(View.GONE, window.requireViewById<View>(R.id.dialogIdResource_731).visibility)
        assertEquals(View.VISIBLE, window.requireViewById<View>(R.id.dialogIdResource).visibility)
        assertEquals(
            listOf("Scan again", "Enter manually", "Cancel"),
            listOf(R.id.dialogIdResource_72f, R.id.dialogIdResource_72b, R.id.dialogIdResource_729)
                .map { window.requireViewById<Button>(it).text.toString() }
        )
    }

    @Test
    fun anAutoDismissingDialogClosesOnceTheActionsListenerHasRun() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var sent = false
        val actions = SparseArray<DialogAction>().apply {
            put(0, DialogAction("Send code", DialogActionClickListener { _, _ -> sent = true }))
        }
        val shown = GravityDialog.Builder().apply { setTitle("Send a code?"); setAutoDismiss(true); setActions(actions) }
            .show(activity.supportFragmentManager, "challenge") as GravityDialog
        shadowOf(Looper.getMainLooper()).idle()

        shown.requireDialog().requireViewById<Button>(R.id.dialogIdResource_730).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent)
        assertFalse(shown.isAdded)
    }

    @Test
    fun withNoManagerTheDialogShowsOnTheTrackedActivity() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityTracker.getActivityTracker())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val shown = GravityDialog.Builder().apply { setTitle("Card not read") }.show(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(activity, (shown as GravityDialog).requireActivity())
    }
}
