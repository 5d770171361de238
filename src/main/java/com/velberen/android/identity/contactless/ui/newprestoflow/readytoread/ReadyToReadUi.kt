/*
 * Declares what a ready-to-read screen must render; each show method pairs a visibility flag with
 * the data it displays.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.readytoread

import com.velberen.android.identity.contactless.ContactlessCard

interface ReadyToReadUi {
    fun showCardNames(
        show: Boolean,
        cards: List<String>,
        titleFormat: Int?
    )
    /**
     * Both scroll flags travel with every card update, and how they are handled is left to the
     * implementation.
     */
    fun showCards(
        show: Boolean,
        cards: List<ContactlessCard>,
        scrollToTop: Boolean,
        scrollToBottom: Boolean
    )

    fun showCardCount(
        show: Boolean,
        countFormatter: Int?,
        count: Int
    )

    fun setSpinnerVisible(visible: Boolean)
    fun setButtonEnabled(enabled: Boolean)
}
