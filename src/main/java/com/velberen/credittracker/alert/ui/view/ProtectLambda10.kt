/*
 * Same shape as ProtectLambda0: runs verifyProtect on the stored view model, but with a different
 * constant pair.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectLambda10(private val viewModel: ProtectViewModel) : Function0<Unit> {
    override fun invoke() {
        // Wraps the view model in a one-element array for verifyProtect.
        verifyProtect(arrayOf<Any?>(viewModel), 1924862848, -1924862845, System.currentTimeMillis().toInt()) as Unit
    }
}
