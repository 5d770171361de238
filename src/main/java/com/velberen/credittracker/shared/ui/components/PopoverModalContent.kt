/*
 * Renders a popover modal as a close button, whose actions reach the view model through a
 * remembered handler, followed by each component of the experience in list order.
 */
package com.velberen.credittracker.shared.ui.components

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel

internal class PopoverModalContent(private val viewState: PopoverModalViewModel.ViewState, private val viewModel: PopoverModalViewModel, private val experience: Experience, private val listener: ComponentViewListener) {
    @Composable
    operator fun invoke() {
        ViewConfiguration.getDoubleTapTimeout()
        // Keying remember on viewModel keeps one handler across recompositions and builds a new
        // one only when the view model changes.
        invokeCloseButton(viewState.decorator.closeButtonConfig, onAction = remember(viewModel) { PopoverModalActionHandler(viewModel) })
        // A null component list renders only the close button, and each component gets the same
        // listener.
        experience.components?.forEach { component -> RenderComponent(component = ComponentData(component = component, listener = listener)) }
    }
}
