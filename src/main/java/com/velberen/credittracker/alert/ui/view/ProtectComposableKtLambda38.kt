/*
 * Zero-argument callback that, when invoked, passes its captured view model to verifyProtect.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectComposableKtLambda38(private val viewModel: ProtectViewModel) : Function0<Unit> {
    override operator fun invoke() {
        verifyProtect(viewModel);
    }
}
