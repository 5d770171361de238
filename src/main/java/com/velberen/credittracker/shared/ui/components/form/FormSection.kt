/*
 * Renders a form section as a vertical column. It reads the style of the section component held in
 * the data, optionally outlines the column, and renders each component supplied by the decorator
 * through RenderComponent. Each child receives a copy of the incoming data carrying its own
 * component and a listener chosen for that child.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velberen.credittracker.api.model.page.form.FormComponent
import com.velberen.credittracker.api.model.page.form.FormQuestion
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.UIConstant
import com.velberen.credittracker.shared.ui.components.RenderComponent
import com.velberen.credittracker.shared.ui.components.RenderBoxContent
import com.velberen.credittracker.shared.ui.decorator.form.InputSectionDecorator
import com.velberen.credittracker.shared.ui.viewmodel.form.FormComponentViewModel
import com.velberen.credittracker.shared.util.computeOrGet

@Composable
fun FormSection(
    decorator: InputSectionDecorator = InputSectionDecorator(),
    model: FormComponentViewModel? = null,
    listener: ComponentViewListener,
    data: ComponentData
) {
    // Precondition: the data must carry a FormComponent, and any other component makes this cast
    // throw ClassCastException. Only its style is read below.
    val inputSection = data.component as FormComponent

    Column(
        modifier = Modifier
            .then(
                // The outline is drawn unless the style explicitly turns it off.
                if (inputSection.style?.outline != false) {
                    // Border and background use the same rounded shape, so the fill stays inside
                    // the outline.
                    Modifier
                        .border(
                            width = UIConstant.Dp.borderWidth,
                            color = UIConstant.Color.borderColor,
                            shape = UIConstant.Shape.roundedCorner
                        )
                        .background(
                            color = UIConstant.Color.backgroundColor,
                            shape = UIConstant.Shape.roundedCorner
                        )
                } else {
                    // When outline is false, an empty Modifier leaves only the padding and width
                    // applied.
                    Modifier
                }
            )
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children come from the decorator, not from the section component, and an empty list
        // renders an empty padded column. Keying by hash ties each child's composition state to
        // its component rather than its position.
        decorator.components.forEach { component ->
            key(component.hashCode()) {
                RenderBoxContent {
                    // Only FormQuestion children receive the model, and for them it is still null
                    // when no model was passed.
                    val formModel = when (component) {
                        is FormQuestion -> model
                        else -> null
                    }
                    // Keyed on the listener, so the provider lambda is rebuilt only when the
                    // listener instance changes.
                    val listenerProvider = remember(listener) {
                        { listener }
                    }
                    // Questions use the form model; everything else falls back to the listener.
                    val finalListener = formModel.computeOrGet(listenerProvider)
                    // Fields other than component and listener carry over unchanged from the
                    // section's data.
                    RenderComponent(
                        data =
                            data.copy(component = component, listener = finalListener),
                    )
                }
            }
        }
    }
}
