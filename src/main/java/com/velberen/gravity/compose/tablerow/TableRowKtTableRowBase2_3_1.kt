/*
 * Links only the element's end edge to the parent's end; every other edge is left unlinked here.
 */
package com.velberen.gravity.compose.tablerow

import androidx.constraintlayout.compose.ConstrainScope

internal object TableRowKtTableRowBase2_3_1 : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
