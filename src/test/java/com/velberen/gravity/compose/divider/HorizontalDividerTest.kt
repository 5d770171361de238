package com.velberen.gravity.compose.divider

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
 * Dividers as the membership card draws them: only a high-emphasis divider is spoken.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HorizontalDividerTest {

    @Test
    fun onlyTheHighEmphasisDividerIsSpoken() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            GravityTheme {
                Column {
                    HorizontalDivider(emphasis = DividerEmphasis.HIGH)
                    HorizontalDivider(emphasis = DividerEmphasis.LOW, inset = DividerInset.BOTH)
                }
            }
        }
        // Lets the composition settle before the semantics tree is walked.
        shadowOf(Looper.getMainLooper()).idle()

        // Gathers every content description in pre-order. Each node's list is added whole, so a
        // node carrying two descriptions would show up twice.
        val spoken = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { spoken += it }
            node.children.forEach { walk(it) }
        }
        // The dividers sit in the activity's own window, so the walk starts from its decor view.
        walk(rootOf(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)

        // A single entry: the HIGH divider is read as "Divider", and the LOW inset one adds
        // nothing.
        assertEquals(listOf("Divider"), spoken)
    }

    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }
}
