package com.velberen.credittracker.shared.ui.components

import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel

/**
 * No-argument action that closes the modal through the captured view model.
 */
class PopoverModalComposableLambda2(private val viewModel:PopoverModalViewModel) : Function0<Unit> {
    override fun invoke(): Unit = closeModal(viewModel)
}
