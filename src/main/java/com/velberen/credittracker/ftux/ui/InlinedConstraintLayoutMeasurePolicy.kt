/*
 * Measures a layout's children with a shared Measurer2 against one fixed ConstraintSet, then
 * reports the computed size and places the children with the block built by placeChildren. The
 * same placeables map and measurables list feed both steps, so placement uses the Placeables that
 * this measure pass produced.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer2

class InlinedConstraintLayoutMeasurePolicy(
    private val state: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSet,
) : MeasurePolicy {

    /**
     * The same start id is passed to performMeasure on every pass.
     */
    private val startId = 0x101

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh map on each pass, which performMeasure receives and placeChildren then reads.
        val placeables = mutableMapOf<Measurable, Placeable>()

        // Reading the state makes a change to it trigger a new measure pass.
        @Suppress("UNUSED_EXPRESSION")
        state.value

        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                startId
            )

        // The size returned by performMeasure becomes this layout's width and height.
        return with(size) {
            layout(width, height, placementBlock = placeChildren(measurer, measurables, placeables))
        }
    }
}
