/*
 * Wraps acceptPromotion as a () -> Unit. Each invocation passes the view model and the possibly
 * null spinner to it.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog

internal class TcPromotionViewModelLambda(
    private val viewModel: TCPromotionViewModel,
    private val spinner: CustomProgressDialog?
) : () -> Unit {
    override fun invoke() {
        acceptPromotion(viewModel, spinner)
    }
}
