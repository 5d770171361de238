package com.velberen.android.identity.govid.ui.mvi.faq

/**
 * What the help screen asks of its view model.
 */
sealed class FaqIntention {

    /**
     * The flow's document types and step-up flag are known: [hasPassportBook] when a passport can
     * be captured, [enabled] when the step-up flag is set.
     */
    data class InitialStateAvailable(val hasPassportBook: Boolean, val enabled: Boolean) : FaqIntention()
}
