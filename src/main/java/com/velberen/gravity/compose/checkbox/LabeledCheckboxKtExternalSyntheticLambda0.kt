/*
 * Holds an alignment and eight float dimensions. When called with a ConstraintSetScope, it hands
 * them and that scope to labeledCheckboxConstraints, so the constraint setup can be passed around
 * and run later as a function value.
 */
package com.velberen.gravity.compose.checkbox

import androidx.constraintlayout.compose.ConstraintSetScope

internal class LabeledCheckboxKtExternalSyntheticLambda0(
    private val dimension0: Float,
    private val alignment: CheckboxAlignment,
    private val dimension1: Float,
    private val dimension2: Float,
    private val dimension3: Float,
    private val dimension4: Float,
    private val dimension5: Float,
    private val dimension6: Float,
    private val dimension7: Float
) : (ConstraintSetScope) -> Unit {

    override operator fun invoke(constraintSetScope: ConstraintSetScope): Unit {
        // Values go out in declaration order, with the scope last.
        return labeledCheckboxConstraints(
            dimension0,
            alignment,
            dimension1,
            dimension2,
            dimension3,
            dimension4,
            dimension5,
            dimension6,
            dimension7,
            constraintSetScope
        )
    }
}
