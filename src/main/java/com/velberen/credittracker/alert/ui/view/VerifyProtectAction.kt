/*
 * Binds a ProtectViewModel into a no-argument callback; each invocation calls verifyProtect with
 * it.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

internal class VerifyProtectAction(private val model: ProtectViewModel) : () -> Unit {
    override fun invoke() {
        verifyProtect(model)
    }
}
