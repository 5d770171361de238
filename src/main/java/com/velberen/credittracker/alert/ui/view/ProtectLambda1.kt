/*
 * Callback holding one ProtectViewModel and passing it to startProtect each time it is invoked.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectLambda1(private val viewModel: ProtectViewModel) : Function0<Unit> {
    override fun invoke() {
        startProtect(viewModel)
    }
}
