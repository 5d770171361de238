package com.velberen.gravity.compose.card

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The card as the protect screen's membership card builds it (a title through the column scope):
 * an elevated clickable card is announced as selected, shows its title and hands clicks on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardTest {

    @Test
    fun anElevatedClickableCardIsSelectedShowsItsTitleAndTakesClicks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        activity.setContent {
            GravityTheme {
                // Both elevated and clickable are set, since the Selected value is asserted for
                // that pairing.
                Card(position = StripePosition.TOP, elevated = true, clickable = true, onClick = { clicks++ }) {
                    cardTitle(title = { CardTitleText(text = "Membership") })
                }
            }
        }
        // Runs the first composition before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The card is the first node in the merged tree that has OnClick.
        val card = find(rootOf(activity.window.decorView).semanticsOwner.rootSemanticsNode) {
            it.config.getOrNull(SemanticsActions.OnClick) != null
        }!!

        card.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(1, clicks)
        assertEquals(true, card.config[SemanticsProperties.Selected])
        // The title is searched for only under the card node, so it has to show inside the card.
        assertTrue(find(card) { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Membership" } != null)
    }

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
