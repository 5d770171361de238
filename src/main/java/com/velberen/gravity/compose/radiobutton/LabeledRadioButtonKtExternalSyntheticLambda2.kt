/*
 * Builds the constraint set for the labeled radio button. An instance captures the alignment, the
 * spacings, the radio size and which text parts exist, then applies them to a ConstraintSetScope
 * through applyConstraints.
 */
package com.velberen.gravity.compose.radiobutton

import androidx.constraintlayout.compose.ConstraintSetScope

class LabeledRadioButtonKtExternalSyntheticLambda2(
    private val alignment: RadioButtonAlignment,
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val radioSize: Float,
    private val hasLabel: Boolean,
    private val hasDescription: Boolean,
) : Function1<ConstraintSetScope, Unit> {

    override fun invoke(scope: ConstraintSetScope): Unit {
        // Arguments are handed over as an array together with fixed dispatch keys.
        val args = arrayOfNulls<Any>(7)
        args[0] = alignment
        args[1] = horizontalSpacing
        args[2] = verticalSpacing
        args[3] = radioSize
        args[4] = hasLabel
        args[5] = hasDescription
        args[6] = scope
        // The last argument is the clock value truncated to Int, so it differs between calls and
        // can be negative.
        return applyConstraints(args, 1130572078, -1130572078, System.currentTimeMillis().toInt()) as Unit
    }
}
