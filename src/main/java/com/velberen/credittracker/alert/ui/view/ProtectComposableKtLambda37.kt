/*
 * Zero-argument callback that calls retryProtect on the captured ProtectViewModel each time it is
 * invoked.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectComposableKtLambda37(private val model: ProtectViewModel) : Function0<Unit> {

    override fun invoke() {
        ProtectComposableKt.retryProtect(model)
    }
}
