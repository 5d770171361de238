package com.velberen.gravity.compose.navigation.top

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
import com.velberen.gravity.compose.theme.GravityTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The top bar as the screens build it, in search mode: the search bar takes the title's place and
 * a back action replaces the caller's navigation icon, handing its click to onNavigationClick.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationTopTest {

    @Test
    fun inSearchModeTheBackActionReplacesTheNavigationIconAndTheTitle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Count the two click paths separately, so the test can tell which one ran.
        var backs = 0
        var menus = 0
        activity.setContent {
            GravityTheme {
                NavigationTop(
                    titleContent = { it.NavigationTitle(text = "Alerts") },
                    navigationIcon = { NavIconAction(iconRes = 0x7f080762, onClick = { menus++ }, contentDescription = "Menu") },
                    searchActive = true,
                    onNavigationClick = { backs++ },
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = rootOf(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode

        // The Back description may sit on a child of the clickable node, so the search climbs
        // parents until one holds OnClick. The !! fails the test when no Back node is shown at
        // all.
        find(root) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }!!
            .let { action -> generateSequence(action) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The back click reaches onNavigationClick exactly once.
        assertEquals(1, backs)
        // The caller's Menu icon never ran; the next checks show it is not in the tree at all.
        assertEquals(0, menus)
        // In search mode the title is not composed; the search bar has taken its place.
        assertNull(find(root) { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Alerts" })
        assertNull(find(root) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Menu") })
    }

    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    /**
     * Pre-order search that returns the first matching node, or null when nothing matches.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
}
