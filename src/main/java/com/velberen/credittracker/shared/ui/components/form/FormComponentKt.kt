/*
 * Shows a form component driven by FormComponentViewModel. It collects the view model's state and
 * lays out an input section and a button from that state's decorators. The button's clicks go back
 * to the view model's dispatchAction. On first composition it dispatches LoadComponent with the
 * form, and a pending SubmitFormRequest event in the state becomes a HandleIntent action for the
 * resolved listener.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.api.model.page.form.FormComponent
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.credittracker.shared.ui.viewmodel.form.FormComponentViewModel
import com.velberen.credittracker.shared.ui.viewmodel.form.component.FormComponentAction
import com.velberen.credittracker.shared.ui.viewmodel.form.component.FormComponentEvent

@Composable
fun formComponent(
    modifier: Modifier = Modifier,
    data: ComponentData,
    model: FormComponentViewModel,
) {
    // The cast throws ClassCastException if the component is not a FormComponent.
    val formComponent = data.component as FormComponent
    val listener = data.resolveListener()
    // Each new state emission recomposes this function, which re-reads the decorators and the
    // pending event.
    val state by model.viewState.collectAsState()

    Column(
        (modifier
                .testTag(state.decorator.key)
                .fillMaxWidth()).autoScrollFocus(data.autoScrollFocus)
    ) {
        FormSection(
            decorator = state.inputSectionDecorator,
            model = model,
            listener = listener,
            data = data
        )
        Spacer(Modifier.size(16.dp))
        FormComponentButton(
            decorator = state.buttonDecorator,
            onClick = model::dispatchAction
        )
    }

    // The event is consumed even when there is no listener to receive it
    state.event.consumeValue()?.let { event ->
        listener?.run {
            when (event) {
                is FormComponentEvent.SubmitFormRequest -> onAction(ComponentAction.HandleIntent(event.intent))
            }
        }
    }

    // With Unit as key, this runs once per entry into composition, so a later change of data does
    // not reload the form.
    LaunchedEffect(Unit) {
        model.dispatchAction(FormComponentAction.LoadComponent(formComponent))
    }
}
