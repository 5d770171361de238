/*
 * Runs verifyProtect on the stored view model with this class's own constant pair.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectLambda13(private val viewModel: ProtectViewModel) : Function0<Unit> {
    override fun invoke() {
        // The cast to Unit throws if verifyProtect returns anything else.
        verifyProtect(arrayOf<Any?>(viewModel), 288456388, -288456387, System.currentTimeMillis().toInt()) as Unit
    }
}
