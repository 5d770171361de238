/*
 * Wraps a Ui in a no-argument function that hands that Ui to invokeUiLambda when called.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class GetYourCodeFragmentUiExternalSyntheticLambda0(
    private val ui: GetYourCodeFragment.Ui
) : () -> Unit {

    override fun invoke() {
        GetYourCodeFragment.Ui.invokeUiLambda(ui)
    }
}
