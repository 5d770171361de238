/*
 * Constrains one element to the parent's start and stretches it vertically to fill the gap between
 * the bottom of labelRef and the top of valueRef.
 */
package com.velberen.gravity.compose.tablerow

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TableRowKtTableRowBase2_2_1_1(
    private val labelRef: ConstrainedLayoutReference,
    private val valueRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(labelRef.bottom)
        constrainScope.bottom.linkTo(valueRef.top)
        // Without fillToConstraints, the element would keep its measured height and sit centred
        // between the two vertical links.
        constrainScope.height = Dimension.fillToConstraints
    }
}
