package com.velberen.credittracker.shared.ui.components

import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel

// Passes actions raised by the close button on to the view model.
internal class PopoverModalActionHandler(private val receiver: PopoverModalViewModel) : (PopoverModalViewModel.Action) -> Unit {
    fun dispatchAction(action: PopoverModalViewModel.Action) {
        receiver.dispatch(action)
    }
    override fun invoke(p1: PopoverModalViewModel.Action) {
        dispatchAction(p1)
    }
}
