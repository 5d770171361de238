/*
 * Captures a Ui and a one-argument function, and passes both unchanged to invokeLambda16 on each
 * call.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class GetYourCodeFragmentUiExternalSyntheticLambda4(
    private val ui: GetYourCodeFragment.Ui,
    private val function: Function1<*, *>
) : () -> Unit {

    override fun invoke() {
        GetYourCodeFragment.Ui.invokeLambda16(ui, function)
    }
}
