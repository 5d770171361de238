/*
 * Zero-argument callback that hands its captured view model to loadProtect and returns that call's
 * Unit result.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectComposableKtLambda6(private val viewModel: ProtectViewModel) : Function0<Unit> {
    override operator fun invoke() {
        return loadProtect(viewModel);
    }
}
