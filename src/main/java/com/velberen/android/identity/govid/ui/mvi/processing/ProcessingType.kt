package com.velberen.android.identity.govid.ui.mvi.processing

/** What the processing screen is checking: a selfie, a passport, or an ID card's two sides. */
sealed class ProcessingType {
    /**
     * A view state starts as Selfie only through withValues; its default is always FrontAndBack or
     * Passport.
     */
    object Selfie : ProcessingType()
    object Passport : ProcessingType()
    object FrontAndBack : ProcessingType()
}
