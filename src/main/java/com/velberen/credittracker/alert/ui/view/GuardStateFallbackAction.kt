/*
 * Binds a ProtectViewModel into a no-argument callback; each invocation calls guardStateFallback
 * with that same model.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

internal class GuardStateFallbackAction(private val model: ProtectViewModel) : () -> Unit {
    override fun invoke() {
        guardStateFallback(model)
    }
}
