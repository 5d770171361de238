package com.velberen.credittracker.shared.ui.config

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A component's border: its colour, the side widths (top, right, bottom, left) and the corner
 * radii (top-left, top-right, bottom-right, bottom-left).
 */
data class ComponentBorder(
    val color: Color = Color.Unspecified,
    val radii: List<Dp> = emptyList(),
    val corners: List<Dp> = emptyList(),
) {
    /** One width on every side, drawn as a single stroke. */
    val isUniform: Boolean
        get() = radii.isNotEmpty() && radii.all { it == radii[0] }
}
