package com.velberen.credittracker.shared.ui.components.gettoknowyou

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.components.RenderComponent
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormHeaderDecorator

@Composable
fun FormHeaderSection(
    modifier: Modifier = Modifier,
    decorator: FormHeaderDecorator?,
) {
    // A null decorator renders nothing at all, not even the surface or the trailing spacer, so
    // callers can pass null to hide the header.
    decorator?.apply {
        Surface {
            // The caller's modifier applies only to the column; each row gets a fresh modifier
            // instead.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The three rows render in fixed order: component, static text, then child, each
                // at the same width fraction and sharing one listener.
                RenderComponent(
                    Modifier.fillMaxWidth(fraction()),
                    ComponentData(
                        component(),
                        listener()
                    )
                )
                RenderComponent(
                    Modifier.fillMaxWidth(fraction()),
                    ComponentData(
                        staticText(),
                        listener()
                    )
                )
                RenderComponent(
                    Modifier.fillMaxWidth(fraction()),
                    ComponentData(
                        child(),
                        listener()
                    )
                )
                // Keeps 16dp below the header before whatever follows it.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
