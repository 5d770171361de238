package com.velberen.credittracker.shared.ui.components

import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel

/**
 * No-argument action that opens the modal through the captured view model.
 */
class PopoverModalComposableLambda3(private val viewModel:PopoverModalViewModel) : Function0<Unit> {
    override fun invoke(): Unit = openModal(viewModel)
}
