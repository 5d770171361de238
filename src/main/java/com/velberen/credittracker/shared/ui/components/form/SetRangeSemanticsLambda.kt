/*
 * A stateless callback for a semantics block that hands its SemanticsPropertyReceiver directly to
 * setRangeSemantics.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SetRangeSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        setRangeSemantics(it)
    }
}
