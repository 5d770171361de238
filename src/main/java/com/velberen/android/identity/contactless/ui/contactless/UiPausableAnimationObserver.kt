/*
 * Turns animation callbacks into intentions sent to the Ui's view model, so the view model, not
 * this observer, decides how to react.
 */
package com.velberen.android.identity.contactless.ui.contactless

import com.velberen.android.identity.contactless.ui.AnimationEvent
import com.velberen.android.identity.contactless.ui.PausableAnimationEventObserver

class UiPausableAnimationObserver (
    private val ui: Ui
) : PausableAnimationEventObserver {
    override fun onAnimationEvent(animationEvent: AnimationEvent) {
        // Every animation event is passed through unchanged inside OnAnimationCompleted.
        ui.viewModel.handleIntention(ContactlessViewModel.Intention.OnAnimationCompleted(animationEvent))
    }

    override fun onPauseChanged(isPaused: Boolean) {
        // The flag picks the intention: true sends the pause intention, false the resume one.
        if (isPaused) {
            ui.viewModel.handleIntention(ContactlessViewModel.Intention.UserClickedToPauseAnimation)
        } else {
            ui.viewModel.handleIntention(ContactlessViewModel.Intention.UserClickedToResumeAnimation)
        }
    }

}
