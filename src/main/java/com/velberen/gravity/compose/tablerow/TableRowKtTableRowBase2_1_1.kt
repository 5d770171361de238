package com.velberen.gravity.compose.tablerow

import androidx.constraintlayout.compose.ConstrainScope

// Pins the top edge to the parent's top.
internal object TableRowTopAnchor : (ConstrainScope) -> Unit {

    /**
     * Only the top edge is constrained, so horizontal position and bottom are left to other
     * constraints.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
