/*
 * Captures a Ui and a two-argument function, and passes both unchanged to invokeLambda15 on each
 * call.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class GetYourCodeFragmentUiExternalSyntheticLambda3(
    private val ui: GetYourCodeFragment.Ui,
    private val function: Function2<*, *, *>
) : () -> Unit {

    override fun invoke() {
        GetYourCodeFragment.Ui.invokeLambda15(ui, function)
    }
}
