package com.velberen.android.identity.govid.ui.mvi.processing

/**
 * What the processing screen checks ([type]: an ID card's sides when [isIdCard], else a passport,
 * until told otherwise) and how many captures are still to come.
 */
data class ProcessingViewState(
    val isIdCard: Boolean,
    val type: ProcessingType = if (isIdCard) ProcessingType.FrontAndBack else ProcessingType.Passport,
    val pagesRemaining: Int = 0
) {
    fun type(): ProcessingType = type

    /**
     * Only withValues can make this true.
     */
    fun isSelfie(): Boolean = type == ProcessingType.Selfie

    /** Nothing is left to capture: the flow's success is shown. */
    fun isSuccess(): Boolean = pagesRemaining <= 0

    /**
     * Replaces type and pagesRemaining together, as InitialStateAvailable carries both; isIdCard
     * is kept but no longer decides type.
     */
    fun withValues(type: ProcessingType, pagesRemaining: Int): ProcessingViewState =
        copy(type = type, pagesRemaining = pagesRemaining)
}
