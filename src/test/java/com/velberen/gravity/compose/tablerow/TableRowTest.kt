package com.velberen.gravity.compose.tablerow

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velberen.gravity.compose.tablerow.label.StatusLabelRank
import com.velberen.gravity.compose.theme.GravityTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Compose table row: a clickable row is one button whose tap runs its action, and a status
 * label without an icon of its own is announced with the status prefix.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TableRowTest {

    @Test
    fun aClickableRowIsAButtonAndAnnouncesItsStatusLabel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var taps = 0
        activity.setContent {
            GravityTheme {
                TableRowBaseWrapper(
                    label = { renderTableRowStatusLabel { StatusLabel(text = "Monitoring on", rank = StatusLabelRank.SECONDARY) } },
                    onClick = { taps++ },
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = collect(rootOf(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
        // Nodes with empty descriptions are skipped, so only the status label counts. single fails
        // if another node has a description of its own.
        val label = nodes.single { it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { d -> d.isNotEmpty() } == true }
        // With no icon of its own, the label is read with the "Status: " prefix.
        assertEquals(listOf("Status: Monitoring on"), label.config[SemanticsProperties.ContentDescription])

        // The whole row is one Button-role node, not a row holding a separate button.
        val row = nodes.single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        // The count is checked with no looper idle in between, so the row's onClick has to run
        // within this call.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, taps)
    }

    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    private fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { collect(it) }
}
