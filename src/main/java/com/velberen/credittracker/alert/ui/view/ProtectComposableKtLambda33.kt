/*
 * Zero-argument callback that forwards each call to clearProtectAlert with the ProtectViewModel
 * captured at construction.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectComposableKtLambda33(private val model: ProtectViewModel) : Function0<Unit> {

    override fun invoke() {
        ProtectComposableKt.clearProtectAlert(model)
    }
}
