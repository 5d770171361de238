/*
 * Acts as a function value that forwards each enrollment intention, with the stored Ui, to
 * sendIntention.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

internal class UiIntentionHandler(private val ui: SureSwipeLockPatternViewFragment.Ui) : (SureSwipeEnrollmentViewModel.Intention) -> Unit {
    override fun invoke(intention: SureSwipeEnrollmentViewModel.Intention) {
        SureSwipeLockPatternViewFragment.Ui.sendIntention(ui, intention)
    }
}
