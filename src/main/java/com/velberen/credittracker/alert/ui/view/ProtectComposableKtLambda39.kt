/*
 * Zero-argument callback that, when invoked, passes its captured view model to resetProtect.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectComposableKtLambda39(private val viewModel: ProtectViewModel) : Function0<Unit> {
    override operator fun invoke() {
        resetProtect(viewModel);
    }
}
