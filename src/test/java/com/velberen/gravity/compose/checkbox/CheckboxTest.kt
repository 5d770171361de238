package com.velberen.gravity.compose.checkbox

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.velberen.gravity.compose.theme.GravityTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Compose checkbox: a tap toggles it through its callback (drawing the tick once checked), an
 * inactive one takes no taps, and one without a callback is no control at all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckboxTest {

    @Test
    fun aTapTogglesItAndAnInactiveOneIsDisabled() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Compose state, so the callback's change recomposes the first checkbox.
        var primary by mutableStateOf(false)
        activity.setContent {
            GravityTheme {
                Column {
                    Checkbox(checked = primary, onCheckedChange = { primary = it })
                    Checkbox(state = CheckboxState.Inactive, checked = true, onCheckedChange = {})
                    // Without a callback this checkbox has no toggle state and drops out of the
                    // list, which is why three checkboxes give two entries.
                    Checkbox(checked = true)
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val boxes = toggles(activity)
        assertEquals(2, boxes.size)
        assertEquals(ToggleableState.Off, boxes[0].config[SemanticsProperties.ToggleableState])
        // The inactive checkbox is still listed, but marked disabled.
        assertEquals(true, boxes[1].config.contains(SemanticsProperties.Disabled))

        boxes[0].config[SemanticsActions.OnClick].action!!.invoke()
        // Recomposition after the state change runs only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, primary)
        // The list is built again so that the state is read after recomposition.
        assertEquals(ToggleableState.On, toggles(activity)[0].config[SemanticsProperties.ToggleableState])
    }

    /**
     * Every node of the unmerged tree that has a toggle state, in tree order, so index 0 is the
     * first checkbox.
     */
    private fun toggles(activity: ComponentActivity): List<SemanticsNode> =
        collect(rootOf(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    /**
     * Preorder list of a node followed by all of its descendants.
     */
    private fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { collect(it) }
}
