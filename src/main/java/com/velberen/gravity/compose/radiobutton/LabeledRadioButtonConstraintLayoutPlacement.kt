/*
 * Runs the placement step of a constraint layout for the labeled radio button. An instance
 * captures the Measurer2, the child measurables and their placeables, and invoke hands them with
 * the PlacementScope to one dispatch call.
 */
package com.velberen.gravity.compose.radiobutton

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class LabeledRadioButtonConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        place(scope)
    }

    /**
     * The slot order is fixed, and reordering it changes which value reaches each index.
     */
    fun place(scope: Placeable.PlacementScope) {
        // Arguments are handed over as an array together with fixed dispatch keys.
        val args = arrayOfNulls<Any>(4)
        args[0] = measurer
        args[1] = scope
        args[2] = measurables
        args[3] = placeableMap
        Measurer2.ICustomTabsCallback(args, 1992318570, -1992318570, System.identityHashCode(measurer))
    }
}
