package com.velberen.gravity.compose.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velberen.gravity.compose.dialog.model.DialogButtonType
import com.velberen.gravity.compose.theme.GravityTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The Compose dialog: its title is a heading in a dialog window of its own, its buttons sit under
 * it, and a tap on one runs that button's action only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogTest {

    @Test
    fun showsTheTitleAndRunsTheTappedButtonsAction() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val taps = mutableListOf<String>()
        activity.setContent {
            GravityTheme {
                Dialog(
                    title = "Remove this number?",
                    positive = { DialogButton(text = "Remove", type = DialogButtonType.CRITICAL, onClick = { taps += "remove" }) },
                    negative = { DialogButton(text = "Cancel", onClick = { taps += "cancel" }) },
                )
            }
        }
        // Runs pending main-thread work so the dialog window exists and its content is composed
        // before any semantics are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog has a window of its own, so its nodes are read from the latest dialog's decor
        // view rather than the activity's. The unmerged tree keeps each text and click action on a
        // node of its own.
        val nodes = collect(rootOf(ShadowDialog.getLatestDialog().window!!.decorView).semanticsOwner.unmergedRootSemanticsNode)
        val title = nodes.single { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Remove this number?" }
        assertTrue(title.config.contains(SemanticsProperties.Heading))
        val buttons = nodes.filter { it.config.contains(SemanticsActions.OnClick) && textOf(it) in setOf("Remove", "Cancel") }
        // Tree order puts Cancel before Remove. The text filter leaves out any other clickable
        // node.
        assertEquals(listOf("Cancel", "Remove"), buttons.map { textOf(it) })

        // Runs the click action directly. The tapped-list check then proves Cancel's action did
        // not run.
        buttons.single { textOf(it) == "Remove" }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("remove"), taps)
    }

    /**
     * Takes the first text anywhere in the subtree, so a button whose label sits on a child node
     * is still named. Returns an empty string when there is none.
     */
    private fun textOf(node: SemanticsNode): String =
        collect(node).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } ?: ""

    /**
     * Depth-first search for the Compose root. A leaf that is not a ViewGroup fails its cast, and
     * a subtree without a root makes firstNotNullOf throw. runCatching turns both into null so the
     * search moves on. It throws only when no child anywhere holds a root.
     */
    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    /**
     * Pre-order: a parent comes before its children, so list order matches on-screen tree order.
     */
    private fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { collect(it) }
}
