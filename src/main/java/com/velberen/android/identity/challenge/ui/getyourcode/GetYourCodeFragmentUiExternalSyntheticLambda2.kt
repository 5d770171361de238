/*
 * Holds no state, so each call just runs invokeStaticLambda with no arguments.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class GetYourCodeFragmentUiExternalSyntheticLambda2 : () -> Unit {

    override fun invoke() {
        GetYourCodeFragment.Ui.invokeStaticLambda()
    }
}
