/*
 * Measures a constraint-based layout by handing constraints, layout direction, the constraint set
 * and the children to a Measurer2, then sizes and places the layout from its result.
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
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer2

class ShowFtuxScreenMeasurePolicy(
    private val state: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSet
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map on each pass; the measurer call fills it and the placement block reads it
        // again, so both must get this same map.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Reading snapshot state during measure makes Compose measure again whenever this state
        // changes.
        state.value // Read only for its side effect; the value itself is unused

        val measureResult = measurer.a(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevelInt
        )

        // Width and height are both taken from measureResult.
        return layout(IntSize.CoroutineDebuggingKt(measureResult), IntSize.a(measureResult)) {
            Measurer2.ICustomTabsCallback(
                arrayOf(measurer, this, measurables, placeables),
                1992318570,
                -1992318570,
                System.identityHashCode(measurer)
            )
        }
    }

    private val optimizationLevelInt = 257

}
