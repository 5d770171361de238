package com.velberen.gravity.compose.radiobutton

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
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
 * The radio button group as the contact-preference question uses it: a legend over its options,
 * each option a radio that its tap selects, and an inactive option that can't be chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioButtonGroupTest {

    @Test
    fun tappingAnOptionSelectsItAndAnInactiveOneCannotBeChosen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Selection follows this state: each option is given chosen == option, and a tap writes
        // its own option back.
        var chosen by mutableStateOf("Yes")
        activity.setContent {
            GravityTheme {
                RadioButtonGroup(legend = { legend("May we contact you?") }) {
                    listOf("Yes", "No", "Later").forEach { option ->
                        addContent {
                            Content(
                                primaryLabel = { label(option) },
                                enabled = chosen == option,
                                state = if (option == "Later") RadioButtonState.Inactive else RadioButtonState.Default,
                                onClick = { chosen = option },
                            )
                        }
                    }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Radios are read in tree order, Yes, No, Later, so only the first starts selected.
        assertEquals(listOf(true, false, false), selections(activity))

        // Index 1 is "No". Its click writes chosen, and the tree is read again once the looper has
        // run.
        radios(activity)[1].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No", chosen)
        // Selection moved from Yes to No, and the others stay unselected.
        assertEquals(listOf(false, true, false), selections(activity))

        // "Later" was built with RadioButtonState.Inactive.
        val inactive = radios(activity)[2]
        // Being inactive shows up as the Disabled property on that radio.
        assertEquals(true, inactive.config.getOrNull(SemanticsProperties.Disabled) != null)
        // The legend is composed as text above the options.
        assertEquals(true, texts(activity).contains("May we contact you?"))
    }

    /**
     * Reads a fresh tree on every call, so results after a recomposition are never stale.
     */
    private fun nodes(activity: ComponentActivity) =
        collect(rootOf(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)

    private fun radios(activity: ComponentActivity) =
        nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }

    /**
     * Gives null for a radio that does not set Selected, which would fail the list comparisons.
     */
    private fun selections(activity: ComponentActivity) =
        radios(activity).map { it.config.getOrNull(SemanticsProperties.Selected) }

    /**
     * Flattens every text of every node; a node without Text adds nothing.
     */
    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    private fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { collect(it) }
}
