/*
 * Binds a Measurer2 to a list of measurables and the placeables measured for them. When run inside
 * a placement scope, it asks the measurer to perform the layout with that data.
 */
package com.velberen.gravity.compose.checkbox

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.Measurer2

internal class LabeledCheckboxMeasureLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(placementScope: Placeable.PlacementScope): Unit {
        return measurer.performLayout(placementScope, measurables, placeableMap)
    }
}
