/*
 * Wraps a call to dismissFragment() on the dialog fragment's class, not on an instance, as a
 * no-argument Unit function.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import kotlin.Unit

class ItpPromotionAcceptedBottomSheetDialogFragmentLambda : () -> Unit {
    override fun invoke() {
        ItpPromotionAcceptedBottomSheetDialogFragment.dismissFragment()
    }
}
