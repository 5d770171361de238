package com.velberen.gravity.compose.button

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
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.LoadingButtonType
import com.velberen.gravity.compose.theme.GravityTheme
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The standard button as the app's dialogs call it: a load-on-click button takes the first click,
 * then shows its spinner, announces "Loading" before its label and ignores further clicks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandardButtonTest {

    @Test
    fun aLoadOnClickButtonTakesOneClickThenAnnouncesLoading() {
        // Frames come with the clock, so the spinner's endless animation runs a few frames per step.
        ShadowChoreographer.setPaused(true)
        // With 16 ms frames, each 100 ms idle below runs about six frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        var clicks = 0
        activity.setContent {
            GravityTheme {
                StandardButton(onClick = { clicks++ }, text = "Confirm", loadingType = LoadingButtonType(loadOnClick = true))
            }
        }
        // The spinner's animation never ends, so the clock is moved on by a fixed time instead of
        // idling until nothing is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = rootOf(activity.window.decorView)
        // Before loading, the description is the label alone.
        assertEquals("Confirm", button(root).config[SemanticsProperties.ContentDescription].single())

        button(root).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // This second click lands while the button is loading and must not reach onClick.
        button(root).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(1, clicks)
        // "Loading" is placed before the label in the description.
        assertEquals("Loading, Confirm", button(root).config[SemanticsProperties.ContentDescription].single())

        // Ends the spinner's endless animation with its screen, so that no frame stays due after the test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Depth-first search for the Compose root view. A branch without one throws, and runCatching
     * skips it.
     */
    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    /**
     * Finds the first node with OnClick. It is looked up again after each step because the tree
     * changes once loading starts.
     */
    private fun button(root: RootForTest): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) node
            else node.children.firstNotNullOfOrNull { find(it) }
        return find(root.semanticsOwner.rootSemanticsNode)!!
    }
}
