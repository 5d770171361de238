package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.MutableState

internal class TcPromotionStepLambda(
    private val backCallback: ShowModalBackCallback,
    private val showTcPromotion: MutableState<Boolean>,
    private val showNotice: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onAccept(backCallback, showTcPromotion, showNotice)
    }
}
