package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.view.inputmethod.EditorInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that listens for [EditorInfo.IME_ACTION_SEND] values
 * for which [enabledCheck] returns true.
 */
class ImeActionFilter(
    private val collector: FlowCollector<Int>,
    private val enabledCheck: () -> Boolean
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value == EditorInfo.IME_ACTION_SEND && enabledCheck()) {
            collector.emit(value)
        }
    }
}
