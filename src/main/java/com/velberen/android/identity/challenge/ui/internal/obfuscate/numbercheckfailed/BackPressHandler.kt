package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed

import com.velberen.android.identity.challenge.ui.OnBackPressedHandler

/**
 * [OnBackPressedHandler] for the number check failed screen: while the screen shows a failure and
 * is not closed, a back press closes it and is consumed; otherwise it falls through to the other
 * handlers.
 */
internal class BackPressHandler(
    private val viewModel: NumberCheckFailedViewModel
) : OnBackPressedHandler {

    override suspend fun handleBackPress(): Boolean {
        val state = viewModel.states.value
        // A message means a failure has arrived; once the screen is closed, back presses fall
        // through to the other handlers.
        val consumed = state.message() != null && !state.closed
        if (consumed) {
            // Close only marks the screen closed; it sends no choice.
            viewModel.process(NumberCheckFailedViewModel.Intention.Close)
        }
        return consumed
    }
}
