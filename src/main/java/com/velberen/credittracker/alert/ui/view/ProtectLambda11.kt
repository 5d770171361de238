/*
 * Callback that forwards its stored ProtectViewModel to clearProtect whenever invoked.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectLambda11(private val viewModel: ProtectViewModel) : Function0<Unit> {
    override fun invoke() {
        clearProtect(viewModel)
    }
}
