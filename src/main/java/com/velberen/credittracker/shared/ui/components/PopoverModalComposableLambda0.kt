package com.velberen.credittracker.shared.ui.components

import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel.Action.UpdateModalOpenState

/**
 * Wraps a one-argument callback as the close button's no-argument click: it closes the modal.
 */
class PopoverModalComposableLambda0(private val callback:Function1<Any?, Unit>) : Function0<Unit> {
    override fun invoke(): Unit = callback(UpdateModalOpenState())
}
