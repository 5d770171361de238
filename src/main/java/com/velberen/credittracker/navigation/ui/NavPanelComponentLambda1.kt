/*
 * Captures a size value so that a layout's measure step can hand off to measureNavPanel. It passes
 * that size together with the measure scope, the child measurable and the incoming constraints,
 * and returns whatever MeasureResult comes back.
 */
package com.velberen.credittracker.navigation.ui

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

class NavPanelComponentLambda1(
    private val size: Float,
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        return measureNavPanel(size, scope, measurable, constraints)
    }
}
