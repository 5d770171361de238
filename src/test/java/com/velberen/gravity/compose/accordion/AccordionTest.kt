package com.velberen.gravity.compose.accordion

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velberen.gravity.compose.theme.GravityTheme
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The accordion as the shared accordion view drives it: a click on the header asks to expand, and
 * the content shows once the accordion is expanded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccordionTest {

    @Test
    fun clickingTheHeaderExpandsTheContent() {
        // Frames come with the clock, so the expand animation runs to its end.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            GravityTheme {
                var expanded by remember { mutableStateOf(false) }
                Accordion(header = { Text("Details") }, expanded = expanded, onClick = { expanded = !expanded }) {
                    Text("Body")
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = rootOf(activity.window.decorView)
        assertNull(find(root.semanticsOwner.rootSemanticsNode, "Body"))

        find(root.semanticsOwner.rootSemanticsNode, "Details")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

        assertNotNull(find(root.semanticsOwner.rootSemanticsNode, "Body"))
    }

    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { find(it, text) }
}
