/*
 * Passes each submit state it receives to onSubmitResult, together with the fragment it was built
 * with.
 */
package com.velberen.credittracker.precustomerflow

class OutOfWalletQuestionsFragmentV2Lambda18(
    private val fragment: OutOfWalletQuestionsFragmentV2
) : Function1<OOWAnswerSubmitState, Unit> {
    override fun invoke(state: OOWAnswerSubmitState) {
        OutOfWalletQuestionsFragmentV2.onSubmitResult(fragment, state)
    }
}
