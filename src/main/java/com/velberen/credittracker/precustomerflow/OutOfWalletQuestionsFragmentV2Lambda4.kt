/*
 * Forwards a dialog callback to handleStateDialogAction, along with the fragment and the submit
 * state it was built with.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

/**
 * The state is fixed when this object is built, so later state changes do not reach the handler.
 */
class OutOfWalletQuestionsFragmentV2Lambda4(
    private val fragment: OutOfWalletQuestionsFragmentV2,
    private val state: OOWAnswerSubmitState
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        OutOfWalletQuestionsFragmentV2.handleStateDialogAction(fragment, state, dialog)
    }
}
