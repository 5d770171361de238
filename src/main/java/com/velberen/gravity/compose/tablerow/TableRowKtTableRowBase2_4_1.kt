/*
 * Anchors only the element's bottom edge, with the target chosen by the centered flag.
 */
package com.velberen.gravity.compose.tablerow

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TableRowKtTableRowBase2_4_1(
    private val centered: Boolean,
    private val labelRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        // If centered is true, the bottom meets labelRef's top, placing the element just above the
        // label; if false, it meets the parent's bottom.
        constrainScope.bottom.linkTo(if (centered) labelRef.top else constrainScope.parent.bottom)
    }
}
