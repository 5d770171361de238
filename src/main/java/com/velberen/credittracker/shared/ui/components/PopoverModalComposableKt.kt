/*
 * Shows a page experience as a popover dialog from a ComposeView that sits inside a classic
 * Android ViewGroup. The view model's state decides whether the dialog is shown, and its decorator
 * supplies the card styling and an optional close button. The dialog's dismiss request, the back
 * handler and the close button each dispatch UpdateModalOpenState to the view model. When the
 * state carries a DismissModal event, the composable removes its own ComposeView from the parent,
 * which tears the popover down.
 */
package com.velberen.credittracker.shared.ui.components

import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.decorator.PopoverModalDecorator.CloseButtonConfig
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel.Action
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel.Action.UpdateModalOpenState
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel.Event.DismissModal
import kotlinx.coroutines.launch

@Composable
fun PopoverModal(
    parent: ViewGroup,
    composeView: ComposeView,
    experience: Experience,
    listener: ComponentViewListener,
    viewModel: PopoverModalViewModel
) {
    // The delegate makes this composable recompose on every new viewState emission, so opening,
    // closing and events all flow from this one value.
    val state by viewModel.viewState.collectAsState()

    // The scope belongs to this composition, so the view removal launched below runs after the
    // current composition instead of inside it.
    val lifecycleScope = rememberCoroutineScope()

    with(state) {
        // When this is false no Dialog is emitted, and any dialog window shown earlier leaves with
        // it.
        if (isModalOpen) {
            Dialog(
                content = {
                    val cardConfig = decorator.cardConfig
                    Card(
                        modifier = Modifier
                            .widthIn(max = cardConfig.maxWidth)
                            .background(colorResource(cardConfig.backgroundColorRes), cardConfig.shape)
                            .padding(cardConfig.contentPadding)
                            .testTag(cardConfig.contentDescriptionRes),
                        shape = cardConfig.shape,
                        elevation = cardConfig.elevation
                    ) {
                        // With no close button config, only back presses and the dialog's dismiss
                        // request can close the modal.
                        decorator.closeButtonConfig?.let { buttonConfig ->
                            CloseButton(
                                buttonConfig,
                                viewModel::dispatch
                            )
                        }
                        Column(
                            modifier = Modifier.padding(10.dp, 10.dp, 10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A null component list leaves the column empty. Each component is
                            // rendered with the same listener, so its callbacks reach the host.
                            experience.components?.forEach { component ->
                                RenderComponent(data = ComponentData(component = component, listener = listener))
                            }
                        }
                    }
                },
                onDismissRequest = {
                    viewModel.dispatch(UpdateModalOpenState())
                }
            )
        }
    }

    // Back presses close the modal through the view model
    BackHandler {
        // The handler is registered whether or not the modal is open, so it takes back presses for
        // as long as this composable stays composed.
        viewModel.dispatch(UpdateModalOpenState())
    }

    // The event is taken through consumeValue during composition. A null result means there is
    // nothing to handle.
    state.event.consumeValue()?.let { event ->
        when (event) {
            is DismissModal -> {
                lifecycleScope.launch {
                    parent.removeView(composeView)
                }
            }
        }
    }
}

/**
 * Places the icon by the configured padding and alignment. A tap sends the same
 * UpdateModalOpenState action as a back press or a dismiss request.
 */
@Composable
private fun CloseButton(
    buttonConfig: CloseButtonConfig,
    onAction: (Action) -> Unit
) {
    Box(
        modifier = Modifier
            .padding(buttonConfig.padding)
            .testTag(buttonConfig.contentDescriptionRes),
        contentAlignment = buttonConfig.alignment
    ) {
        Image(
            painter = painterResource(buttonConfig.iconRes),
            contentDescription = stringResource(buttonConfig.labelRes),
            modifier = Modifier
                .clickable { onAction(UpdateModalOpenState()) }
                .testTag(buttonConfig.textRes)
        )
    }
}
