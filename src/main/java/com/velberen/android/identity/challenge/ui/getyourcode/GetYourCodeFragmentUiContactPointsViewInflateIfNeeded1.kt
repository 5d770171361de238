package com.velberen.android.identity.challenge.ui.getyourcode

class GetYourCodeFragmentUiContactPointsViewInflateIfNeeded1(
    private val view: GetYourCodeFragment.Ui.ContactPointsView
) : (ContactPointsView.Intention) -> Unit {

    // Maps the view's intention to the view model's intention and forwards it.
    override fun invoke(intention: ContactPointsView.Intention) {
        // The cast throws ClassCastException if applyState returns anything other than a
        // GetYourCodeViewModel.
        val model = GetYourCodeFragment.Ui.ContactPointsView.applyState(view) as GetYourCodeViewModel
        // Intentions are converted before dispatch because the view model handles only its own
        // intention type.
        val viewModelIntention = toViewModelIntention(intention)
        model.handleIntention(viewModelIntention)
    }
}
