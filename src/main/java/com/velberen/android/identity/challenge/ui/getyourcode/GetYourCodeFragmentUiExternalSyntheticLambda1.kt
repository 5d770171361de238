/*
 * Binds a Ui and a string so that each no-argument call passes both to invokeTextLambda.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class GetYourCodeFragmentUiExternalSyntheticLambda1(
    private val ui: GetYourCodeFragment.Ui,
    private val text: String
) : () -> Unit {

    override fun invoke() {
        GetYourCodeFragment.Ui.invokeTextLambda(ui, text)
    }
}
