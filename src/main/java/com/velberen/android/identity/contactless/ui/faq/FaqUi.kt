package com.velberen.android.identity.contactless.ui.faq

interface FaqUi {

    /**
     * Closes the screen.
     */
    fun close()

}
