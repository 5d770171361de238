package com.velberen.gravity.accordion

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The view accordion: a tap on its title opens the content it holds and reports the new state,
 * a second tap closes it, and the title's description follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccordionTest {

    @Test
    fun aTapOnTheTitleOpensAndClosesTheContent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val accordion = Accordion(activity)
        val answer = TextView(activity).apply { text = "Any photo ID issued by a government." }
        accordion.addView(answer)
        accordion.title = "Which IDs can I use?"
        activity.setContentView(accordion)
        val states = mutableListOf<Boolean>()
        // The listener is set after the content is in place, so only the two taps below are
        // recorded.
        accordion.onExpandedChange = { states += it }
        val title = accordion.requireViewById<AccordionTitleView>(R.id.res3)
        val content = accordion.requireViewById<View>(R.id.res2)
        // The accordion starts collapsed.
        assertEquals(View.GONE, content.visibility)

        title.performClick()
        assertEquals(View.VISIBLE, content.visibility)
        // The added child is moved into the content container instead of staying a direct child of
        // the accordion.
        assertEquals(answer.parent, content)
        // The description appends the current state to the title for screen readers.
        assertEquals("Which IDs can I use?, expanded", title.titleElement.contentDescription.toString())

        title.performClick()
        assertEquals(View.GONE, content.visibility)
        // The callback fires once per tap with the new state, in tap order.
        assertEquals(listOf(true, false), states)
        assertEquals("Which IDs can I use?, collapsed", title.titleElement.contentDescription.toString())
    }
}
