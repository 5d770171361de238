/*
 * Wraps the captured view model as a no-argument action that dispatches UpdateModalOpenState to
 * it.
 */
package com.velberen.credittracker.shared.ui.components

import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel.Action.UpdateModalOpenState

class PopoverModalComposableLambda2(private val viewModel:PopoverModalViewModel) : Function0<Unit> {
    /**
     * Each call dispatches a newly built action instance.
     */
    override fun invoke(): Unit = viewModel.dispatch(UpdateModalOpenState())
}
