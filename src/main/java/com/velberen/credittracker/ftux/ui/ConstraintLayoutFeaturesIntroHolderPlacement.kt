/*
 * Adapts placement to a function object: invoking it passes the scope, the stored measurables and
 * the placeables from measurement to the measurer's performLayout, which positions them.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutFeaturesIntroHolderPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placeable: Placeable.PlacementScope) {
        measurer.performLayout(placeable, measurables, placeableMap)
    }
}
