package com.velberen.gravity.compose.forms

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.extensions.contentColorKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The label over a form field, as the phone number screen gives it: its text in the theme's
 * default colour, in the critical colour while the field is in error, and nothing at all without
 * a text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldLabelTest {

    @Test
    fun anErroneousLabelTakesTheCriticalColourAndAnEmptyOneShowsNothing() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Filled in inside the GravityTheme block, so the check compares against the same theme
        // the labels were drawn with. Both stay Unspecified until composition runs.
        var critical = Color.Unspecified
        var primary = Color.Unspecified
        activity.setContent {
            GravityTheme {
                critical = GravityTheme.colors.content.critical
                primary = GravityTheme.colors.content.primary
                Column {
                    FieldLabel(text = "Phone number")
                    FieldLabel(text = "Email", isError = true)
                    FieldLabel(text = null)
                }
            }
        }
        // Composition must run before the colours are captured and the nodes exist.
        shadowOf(Looper.getMainLooper()).idle()
        val root = rootOf(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode

        // Only nodes tagged with contentColorKey count as labels. The label with a null text adds
        // no such node, so two remain.
        val labels = collect(root).filter { it.config.getOrNull(contentColorKey) != null }
        // Pre-order keeps the labels in composition order: the plain one, then the erroneous one.
        assertEquals(listOf("Phone number", "Email"), labels.map { it.config[SemanticsProperties.Text].first().text })
        // The plain label takes the primary colour, and the label in error takes the critical one.
        assertEquals(listOf(primary, critical), labels.map { it.config[contentColorKey] })
    }

    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    private fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { collect(it) }
}
