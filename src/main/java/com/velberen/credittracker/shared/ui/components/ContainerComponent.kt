package com.velberen.credittracker.shared.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velberen.credittracker.shared.ComponentData

/** A container component: its children in a column, each rendered by its own type. */
@Composable
fun ContainerComponent(modifier: Modifier = Modifier, data: ComponentData) {
    // Drawn like any vertical container; the modifier is passed through unchanged.
    RenderVerticalContainer(modifier, data)
}
