package com.velberen.android.identity.govid.ui.mvi.faq

/**
 * The help screen's view model asks nothing of the screen.
 */
sealed class FaqSideEffect
