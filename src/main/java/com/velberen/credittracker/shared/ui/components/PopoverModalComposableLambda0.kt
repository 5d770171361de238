package com.velberen.credittracker.shared.ui.components

/**
 * Wraps a one-argument callback as a no-argument action for onCloseButtonClick.
 */
class PopoverModalComposableLambda0(private val callback:Function1<Any?, Unit>) : Function0<Unit> {
    override fun invoke(): Unit = onCloseButtonClick(callback)
}
