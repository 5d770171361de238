package com.velberen.android.identity.govid.ui.mvi.faq

/**
 * Which texts the help screen shows; null until the flow's settings are known.
 */
data class FaqViewState(
    val useAlternateContent: Boolean? = null,
    val useAlternateAnswer: Boolean? = null
)
