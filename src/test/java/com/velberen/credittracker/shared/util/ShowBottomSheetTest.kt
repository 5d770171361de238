package com.velberen.credittracker.shared.util

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.handleComponentAction
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * ComponentActionHandler's ShowBottomSheet and HideBottomSheet: the sheet comes over the screen with
 * its title and content, hiding the screen from accessibility; its close button takes it off the
 * screen and gives the screen back; HideBottomSheet takes a shown sheet off too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowBottomSheetTest {

    @Test
    fun theSheetShowsItsContentAndLeavesWhenClosedOrHidden() {
        val controller = Robolectric.buildActivity(SheetHostActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val screen = FrameLayout(activity)
        activity.setContentView(screen)
        // Takes the activity to resumed and visible before any sheet is shown, as on a real
        // screen.
        controller.start().resume().visible()
        // The content frame holds the screen, and the sheet is added beside it, so the frame's
        // child count tells whether the sheet is up.
        val parent: ViewGroup = activity.findViewById(android.R.id.content)!!
        val body: @Composable () -> Unit = { Text("Your score went up") }

        activity.handleComponentAction(ComponentAction.ShowBottomSheet(content = body, title = "Details"))
        settle()
        assertEquals(2, parent.childCount)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, screen.importantForAccessibility)
        // The unmerged tree keeps the title and the content as separate text nodes instead of
        // folding them into a parent's text.
        val root = rootOf(parent.getChildAt(1)).semanticsOwner.unmergedRootSemanticsNode
        assertNotNull(find(root) { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Details" })
        assertNotNull(find(root) { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Your score went up" })

        // The Close description sits on the icon, while the click can sit on an ancestor, so the
        // search walks up to the nearest node that has OnClick.
        find(root) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") }!!
            .let { icon -> generateSequence(icon) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(1, parent.childCount)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, screen.importantForAccessibility)

        activity.handleComponentAction(ComponentAction.ShowBottomSheet(content = body, title = "Details"))
        settle()
        // HideBottomSheet removes the sheet at once, which is why the count is checked before any
        // idling.
        activity.handleComponentAction(ComponentAction.HideBottomSheet)
        assertEquals(1, parent.childCount)
        // No frame is left pending for Compose's shared frame clock when the test ends.
        settle()
    }

    /**
     * Advances the clock by two seconds rather than only running due tasks, so time-based work
     * such as animations can finish.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Depth-first search for the Compose root view. A branch without one throws, either from the
     * cast or from firstNotNullOf, and runCatching skips it.
     */
    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    /**
     * Preorder search in which the first match wins.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
}

/** A screen that hands its component actions to the app's handler, as the app's screens do. */
class SheetHostActivity : AppCompatActivity(), ComponentViewListener
