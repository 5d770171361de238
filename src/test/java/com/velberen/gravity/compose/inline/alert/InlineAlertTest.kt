package com.velberen.gravity.compose.inline.alert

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
import androidx.compose.ui.text.AnnotatedString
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
 * The inline alert as the protection screen shows it (STATUS variant, INFORMATIONAL): the status
 * icon leads and the status label is read before the text; a NEUTRAL alert has neither.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InlineAlertTest {

    @Test
    fun aStatusAlertLeadsWithItsIconAndLabelAndANeutralOneWithNeither() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            GravityTheme {
                Column {
                    InlineAlert(status = AlertStatus.INFORMATIONAL, content = { AlertText(AnnotatedString("Score updated")) })
                    InlineAlert(status = AlertStatus.NEUTRAL, content = { AlertText(AnnotatedString("No change")) })
                }
            }
        }
        // Lets both alerts compose before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = collect(rootOf(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)

        // One description per node, in pre-order.
        val descriptions = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() }
        // The INFORMATIONAL alert joins its status label and text into one description,
        // "Informational, Score updated". The NEUTRAL alert is read as its text alone.
        assertEquals(listOf("Informational, Score updated", "No change"), descriptions)
        // The leading icon is the one tinted node that is not read out.
        assertEquals(1, nodes.count { contentColorKey in it.config && SemanticsProperties.ContentDescription !in it.config })
    }

    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    private fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { collect(it) }
}
