/*
 * Renders a form header from a decorator, placing its primary, secondary and tertiary texts as
 * stacked components on a Surface, followed by a fixed gap.
 */
package com.velberen.credittracker.shared.ui.components.gettoknowyou

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.components.RenderComponent
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormHeaderDecorator

/**
 * A null decorator emits nothing, so the header takes no space; the caller's modifier is applied
 * only to the Column, while each row gets its own width modifier.
 */
@Composable
fun FormHeaderSection(
    modifier: Modifier = Modifier,
    decorator: FormHeaderDecorator?,
) {
    // Inside apply, ratio, the three texts and listener are read from the decorator as receiver.
    decorator?.apply {
        Surface {
            // Rows stack from the top and align to the start edge.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The three rows render in fixed order: primary, secondary, then tertiary text, each
                // at the header's width and sharing one listener.
                RenderComponent(
                    Modifier.width(ratio),
                    ComponentData(
                        primaryText,
                        listener
                    )
                )
                RenderComponent(
                    Modifier.width(ratio),
                    ComponentData(
                        secondaryText,
                        listener
                    )
                )
                RenderComponent(
                    Modifier.width(ratio),
                    ComponentData(
                        tertiaryText,
                        listener
                    )
                )
                // Adds a 16 dp gap below the tertiary row, inside the Column and Surface.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
