package com.velberen.android.identity.fixup.autolinking.ui.editphone

import kotlinx.coroutines.CoroutineScope

internal class InitialIntentionSender(
    private val screen: EditPhoneScreen
) : suspend (CoroutineScope) -> Unit {

    // Hands the screen's starting arguments to its view model once the effect runs.
    override suspend fun invoke(scope: CoroutineScope) {
        screen.viewModel.dispatch(
            EditPhoneViewModel.Intention.Initial(screen.isAddMode, screen.phoneType)
        )
    }
}
