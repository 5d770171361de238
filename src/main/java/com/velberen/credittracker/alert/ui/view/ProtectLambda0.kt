/*
 * No-argument callback that runs verifyProtect on its stored ProtectViewModel.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectLambda0(private val viewModel: ProtectViewModel) : Function0<Unit> {
    override fun invoke() {
        // The current time is cut to its low 32 bits, so it can be negative; a non-Unit result
        // makes the cast throw.
        verifyProtect(arrayOf<Any?>(viewModel), -1633996778, 1633996792, System.currentTimeMillis().toInt()) as Unit
    }
}
