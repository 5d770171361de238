/*
 * Lays out an element that starts at labelRef's start, runs to the parent's end and rests on the
 * parent's bottom.
 */
package com.velberen.gravity.compose.tablerow

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TableRowKtTableRowBase2_5_1(
    private val labelRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        // Aligning with labelRef's start rather than the parent's keeps this element flush with
        // the label's left edge.
        constrainScope.start.linkTo(labelRef.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // This gives the element exactly the width between labelRef.start and parent.end, instead
        // of its own width centred in that span.
        constrainScope.width = Dimension.fillToConstraints
    }
}
