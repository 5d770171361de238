package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectComposableKtLambda42(private val viewModel: ProtectViewModel) : Function0<Unit> {
    override operator fun invoke() {
        // The view model is passed as the only element of the argument array.
        dispatchProtectAction(
            arrayOf<Any?>(viewModel),
            690781092,
            -690781076,
            System.currentTimeMillis().toInt(),
        ) as Unit;
    }
}
