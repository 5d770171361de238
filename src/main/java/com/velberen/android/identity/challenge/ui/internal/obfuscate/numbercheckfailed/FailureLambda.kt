package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed

// Renders each received failure state on the bound view.
internal class FailureLambda(private val g: NumberCheckFailedFragment.NumberCheckFailedViewBinder) {

    suspend operator fun invoke(f: NumberCheckFailedViewModel.FailureState) {
        dispatch(arrayOf(g, f), -1768020288, 1768020288, System.currentTimeMillis().toInt())
    }
}
