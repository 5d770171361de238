/*
 * Measures and places the children of a constraint-based layout by handing both passes to a
 * Measurer2 and a ConstraintSet given at construction. During measure, the children, incoming
 * constraints, current layout direction and an empty map go to performMeasure, and the size it
 * returns becomes the layout's size. The same map and child list are then passed to performLayout
 * inside the placement block, so placement sees whatever measurement stored there.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

class ConstraintLayoutLogoHolderInlinedConstraintLayout4(state: MutableState<*>, measurer: Measurer2, constraintSet: ConstraintSet) :
    MeasurePolicy {
    private val constraintSet: ConstraintSet
    private val measurer: Measurer2
    private val state: MutableState<*>
    private val startConstraintId = 257

    init {
        this.constraintSet = constraintSet
        this.measurer = measurer
        this.state = state
    }

    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Each measure pass starts with a fresh map, so no entry from an earlier pass carries into
        // this pass's placement.
        val linkedHashMap = LinkedHashMap<Measurable, Placeable>()
        // Reading the state makes this measurement observe its changes.
        state.value
        val layoutDirection: LayoutDirection = this.layoutDirection
        val layoutSize: IntSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, list, linkedHashMap, startConstraintId)
        val width = layoutSize.width
        val height = layoutSize.height
        // Width and height come only from performMeasure's result, not directly from the incoming
        // constraints.
        return layout(width, height,
            placementBlock = object : Function1<Placeable.PlacementScope, Unit> {
                override fun invoke(placementScope: Placeable.PlacementScope) {
                    measurer.performLayout(
                        placementScope,
                        list,
                        linkedHashMap
                    )
                }
            })

    }
}
