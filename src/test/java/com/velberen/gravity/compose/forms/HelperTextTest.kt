package com.velberen.gravity.compose.forms

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velberen.gravity.compose.theme.GravityTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The helper text under a form field: a warning shows its icon, announced as a warning, beside the
 * text; a plain neutral text shows no icon, and its description falls back to the text itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelperTextTest {

    @Test
    fun aWarningShowsItsIconAndANeutralTextNone() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            GravityTheme {
                Column {
                    HelperText(text = "Too short", type = HelperTextType.WARNING)
                    HelperText(text = "Optional")
                }
            }
        }
        // Lets the composition settle before the descriptions are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = rootOf(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode

        // Takes one description per node, in pre-order. Nodes without a description are dropped.
        val descriptions = collect(root).mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() }
        // The warning icon's "Warning" comes before its text "Too short". The neutral helper has
        // no icon, so only its text, "Optional", stands as its description.
        assertEquals(listOf("Warning", "Too short", "Optional"), descriptions)
    }

    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    private fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { collect(it) }
}
