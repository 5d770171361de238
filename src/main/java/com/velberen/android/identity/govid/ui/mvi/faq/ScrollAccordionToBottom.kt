package com.velberen.android.identity.govid.ui.mvi.faq

import android.widget.ScrollView
import com.velberen.gravity.accordion.Accordion
import kotlinx.coroutines.delay

// Waits briefly, then scrolls so the bottom of the accordion is visible.
internal suspend fun scrollAccordionToBottom(accordion: Accordion, govIdFaqActivity: FaqActivity) {
    delay(300L)
    val bottom = accordion.bottom
    val height = scrollViewOf(govIdFaqActivity).height
    var n: Int
    n = bottom - (scrollViewOf(govIdFaqActivity).scrollY + height)
    if (n > 0) {
        scrollViewOf(govIdFaqActivity).smoothScrollBy(0, n)
    }
}

// Fetches the activity's scroll view through FaqActivity's dispatcher.
private fun scrollViewOf(activity: FaqActivity): ScrollView {
    return FaqActivity.dispatch(
        arrayOf<Any?>(activity),
        943617476,
        -943617474,
        System.currentTimeMillis().toInt()
    ) as ScrollView
}
