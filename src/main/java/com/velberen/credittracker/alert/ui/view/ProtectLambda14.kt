/*
 * Supplier that returns whatever read produces for its stored view model, typed as nullable Any.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectLambda14(private val viewModel: ProtectViewModel) : Function0<Any?> {
    override fun invoke(): Any? {
        return read(viewModel)
    }
}
