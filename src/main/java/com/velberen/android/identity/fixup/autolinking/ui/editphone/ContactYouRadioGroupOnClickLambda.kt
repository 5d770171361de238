/*
 * Click handler that sends a positive TCPA consent intention to the screen's view model.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

class ContactYouRadioGroupOnClickLambda(private val screen: EditPhoneScreen) : () -> Unit {
    override fun invoke() {
        screen.viewModel.accept(EditPhoneViewModel.Intention.HasTcpaConsent(true))
    }
}
