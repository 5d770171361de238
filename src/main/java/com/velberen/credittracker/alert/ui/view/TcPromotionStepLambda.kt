/*
 * Wraps closePromotion as a () -> Unit. Each invocation passes the back callback and both boolean
 * states to it unchanged, in that order.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState

internal class TcPromotionStepLambda(
    private val backCallback: OnBackPressedCallback,
    private val showTcPromotion: MutableState<Boolean>,
    private val showNotice: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        closePromotion(backCallback, showTcPromotion, showNotice)
    }
}
