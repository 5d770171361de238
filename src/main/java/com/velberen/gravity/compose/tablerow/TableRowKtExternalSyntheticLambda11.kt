/*
 * Wraps fifteen values captured at construction as a (Composer, Int) -> Unit function, so
 * TableRowLayoutWrapper can be called later with whatever composer the caller supplies. The field
 * order matches the call's parameter order exactly.
 */
package com.velberen.gravity.compose.tablerow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

// Forwards the captured arguments, together with the composer, to TableRowLayoutWrapper.
class TableRowKtExternalSyntheticLambda11(
    private val scope: ConstraintLayoutScope,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val thirdFlag: Boolean,
    private val spacing: Float,
    private val content: @Composable () -> Unit,
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference,
    private val thirdRef: ConstrainedLayoutReference,
    private val fourthRef: ConstrainedLayoutReference,
    private val fifthRef: ConstrainedLayoutReference,
    private val sixthRef: ConstrainedLayoutReference,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Each call forwards the values captured at construction, including changedFlags and
     * defaultFlags, followed by the composer given to this call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are positional, so adding, removing or reordering a field must be mirrored in
        // TableRowLayoutWrapper's parameters, with the composer kept last.
        TableRowLayoutWrapper(
            scope, firstFlag, secondFlag, thirdFlag, spacing, content, firstRef, secondRef, thirdRef,
            fourthRef, fifthRef, sixthRef, onClick, changedFlags, defaultFlags, composer
        )
    }
}
