/*
 * Applies a state to a view; a null message shows nothing.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed

internal fun SimSwapViewContract.render(state: SimSwapCheckFailedViewModel.SimSwapState) {
    setEnabled(state.enabled)
    state.message?.let(::showMessage)
}
