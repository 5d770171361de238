/*
 * Zero-argument callback that calls requestProtect on the ProtectViewModel captured at
 * construction, once per invocation.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectComposableKtLambda3(private val model: ProtectViewModel) : Function0<Unit> {

    override fun invoke() {
        ProtectComposableKt.requestProtect(model)
    }
}
