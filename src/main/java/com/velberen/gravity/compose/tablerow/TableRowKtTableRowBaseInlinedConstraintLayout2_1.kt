/*
 * Placement block that holds no logic of its own. The measurer, measurables and placeableMap are
 * captured when the block is created and passed unchanged to performLayout, together with the
 * placement scope given at call time.
 */
package com.velberen.gravity.compose.tablerow

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import kotlin.jvm.internal.Lambda

/**
 * Lambda<Unit>(1) records an arity of one, matching invoke's single PlacementScope parameter.
 */
class TableRowKtTableRowBaseInlinedConstraintLayout2_1(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables, placeableMap)
    }
}
