package com.velberen.gravity.compose.accordion

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velberen.gravity.compose.theme.GravityTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The accordion as the shared accordion view drives it: the content shows only while expanded, and
 * a click on the header is handed to the caller, who owns the expanded state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccordionTest {

    @Test
    fun theContentShowsOnlyWhenExpandedAndHeaderClicksReachTheCaller() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        activity.setContent {
            GravityTheme {
                Column {
                    // expanded is fixed per call and the accordion never flips it itself, so after
                    // the click "Hidden" still stays out of the tree.
                    Accordion(header = { Text("Closed") }, expanded = false, onClick = { clicks++ }) { Text("Hidden") }
                    Accordion(header = { Text("Open") }, expanded = true, onClick = {}) { Text("Shown") }
                }
            }
        }
        // Runs the first composition before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The merged tree folds the header text into the clickable node, so finding "Closed"
        // returns the node that carries OnClick.
        val root = rootOf(activity.window.decorView).semanticsOwner.rootSemanticsNode

        find(root, "Closed")!!.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(1, clicks)
        // The click reached the caller but changed nothing it shows, because the caller owns the
        // expanded value.
        assertNull(find(root, "Hidden"))
        assertNotNull(find(root, "Shown"))
    }

    /**
     * Depth-first search for the Compose root view. A branch without one throws, and runCatching
     * skips it.
     */
    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { find(it, text) }
}
