/*
 * Captures every argument of a labeled checkbox call, including two Boolean flags and two Int flag
 * words. On invocation it replays them, together with the supplied Composer, into
 * recomposeLabeledCheckbox. This lets the same call run again as a (Composer, Int) -> Unit
 * function.
 */
package com.velberen.gravity.compose.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class LabeledCheckboxKtExternalSyntheticLambda2(
    private val label: Function3<Any?, Any?, Any?, Unit>,
    private val checked: Boolean,
    private val onCheckedChange: Function1<Any?, Unit>,
    private val modifier: Modifier,
    private val interactionSource: MutableInteractionSource,
    private val secondaryLabel: Function3<Any?, Any?, Any?, Unit>,
    private val alignment: CheckboxAlignment,
    private val checkboxState: CheckboxState,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    // The second argument is ignored; the captured flags are passed on instead.
    override operator fun invoke(composer: Composer, changed: Int): Unit {
        // Only the Composer comes from the caller. Every other argument is the value captured when
        // this object was built, so each rerun sees exactly those captured values.
        return recomposeLabeledCheckbox(
            label,
            checked,
            onCheckedChange,
            modifier,
            interactionSource,
            secondaryLabel,
            alignment,
            checkboxState,
            firstFlag,
            secondFlag,
            changedFlags,
            defaultFlags,
            composer
        )
    }
}
