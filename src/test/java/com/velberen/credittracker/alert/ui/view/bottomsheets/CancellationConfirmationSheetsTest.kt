package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.velberen.credittracker.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The membership cancellation sheets as the app's helpers show them: confirming and keeping each
 * close the dialog and hand over to the caller's matching action only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancellationConfirmationSheetsTest {

    @Test
    fun itpOnlySheetConfirmAndKeepCloseTheDialogAndRunTheirOwnAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        tapEach(activity, R.string.itp_only_confirmation_dialog_tag, events) {
            showITPOnlyConfirmationSheet(
                activity,
                { events += "open alerts" },
                { events += "complete" },
                { events += "confirm" },
                { events += "keep" },
                { events += "learn more" },
            )
        }
    }

    @Test
    fun membershipSheetConfirmAndKeepHideTheSheetThenRunTheirOwnAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        tapEach(activity, R.string.cancel_still_cancel, events) {
            showConfirmationSheet(
                activity,
                { events += "open alerts" },
                { events += "complete" },
                { events += "learn more" },
                { events += "confirm" },
                { events += "keep" },
                false,
            )
        }
    }

    // Shows the sheet, taps the confirm button, then shows it again and taps the keep button:
    // each tap runs its action only and the dialog is gone afterwards.
    private fun tapEach(activity: FragmentActivity, tagRes: Int, events: MutableList<String>, show: () -> Unit) {
        // The tag the sheet's fragment is shown under; it must be gone after each tap.
        val tag = activity.getString(tagRes)
        // Each pass shows a fresh sheet, so confirm and keep are each tapped on a new dialog; each
        // button string maps to the one event it must raise.
        for ((button, expected) in listOf(R.string.setShowDividers to "confirm", R.string.LinearLayoutCompatLayoutParams to "keep")) {
            show()
            // Lets the dialog be shown and composed before its buttons are looked up.
            shadowOf(Looper.getMainLooper()).idle()
            val text = activity.getString(button)
            // single fails unless exactly one clickable node carries the button's text.
            collect(rootOf(ShadowDialog.getLatestDialog().window!!.decorView).semanticsOwner.unmergedRootSemanticsNode)
                .single { it.config.contains(SemanticsActions.OnClick) && textOf(it) == text }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // Gives any work the tap posts with a delay, such as hiding the sheet, time to run
            // before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Exactly one event: the tap ran its own action and none of the others.
            assertEquals(listOf(expected), events)
            events.clear()
            assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
        }
    }

    /**
     * In the unmerged tree a button's text may sit on a child node, so the first text found in it
     * or its descendants counts; none gives an empty string.
     */
    private fun textOf(node: SemanticsNode): String =
        collect(node).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } ?: ""

    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    private fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { collect(it) }
}
