/*
 * Keeps one dialog fragment and, when invoked as a no-argument function, dismisses that same
 * instance.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import kotlin.Unit

class ItpPromotionAcceptedBottomSheetOnCreateViewLambda(
    private val fragment: ItpPromotionAcceptedBottomSheetDialogFragment
) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
