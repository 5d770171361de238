/*
 * Captures a ConstraintLayoutScope, six layout references, the row's slots and two flag ints. It
 * exposes them as a (Composer, Int) -> Unit so TableRowWithGraphic can run later with a supplied
 * composer.
 */
package com.velberen.gravity.compose.tablerow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

// Forwards the captured arguments, together with the composer, to TableRowWithGraphic.
class TableRowKtExternalSyntheticLambda7(
    private val scope: ConstraintLayoutScope,
    private val flag: Boolean,
    private val firstSlot: @Composable (Modifier) -> Unit,
    private val content: @Composable () -> Unit,
    private val secondSlot: @Composable (Modifier) -> Unit,
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference,
    private val thirdRef: ConstrainedLayoutReference,
    private val fourthRef: ConstrainedLayoutReference,
    private val fifthRef: ConstrainedLayoutReference,
    private val sixthRef: ConstrainedLayoutReference,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The six references are all the same type and are passed by position, so their order must
        // match TableRowWithGraphic's parameters; a swap compiles but attaches constraints to the
        // wrong elements.
        TableRowWithGraphic(
            scope, flag, firstSlot, content, secondSlot, firstRef, secondRef, thirdRef, fourthRef,
            fifthRef, sixthRef, changedFlags, defaultFlags, composer
        )
    }
}
