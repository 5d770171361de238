/*
 * Forwards each loading flag it receives to setLoading, paired with the fragment captured at
 * construction.
 */
package com.velberen.credittracker.precustomerflow

class OutOfWalletQuestionsFragmentV2Lambda19(
    private val fragment: OutOfWalletQuestionsFragmentV2
) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        OutOfWalletQuestionsFragmentV2.setLoading(fragment, loading)
    }
}
