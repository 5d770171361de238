package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.SelectionState

internal object ChallengeSelectionLoader {

    // Loads the screen step and hands it to the emitter as the new selection state.
    suspend fun load(viewModel: ChallengeSelectionViewModel) {
        val emitter = viewModel.emitterFor()
        val loader = viewModel.stepLoaderFor()
        val screenStep = loader()
        emitter(SelectionState.ScreenHolder(screenStep))
    }
}
