/*
 * Captures the close button's config, click function, modifier, focus requester and slot so that
 * closeButton can be invoked later as composable content.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.velberen.credittracker.shared.ui.decorator.BottomSheetDecorator

class CloseButtonContent(
    private val config: BottomSheetDecorator.CloseButtonConfig,
    private val function: Function1<*, *>,
    private val modifier: Modifier,
    private val requester: FocusRequester,
    private val slot: Int
) : (Composer, Int) -> Unit {
    /**
     * Each call passes the same captured values to closeButton, and only the Composer differs
     * between calls.
     */
    override fun invoke(composer: Composer, changed: Int) = closeButton(
        config = config,
        function = function,
        modifier = modifier,
        requester = requester,
        slot = slot,
        composer = composer
    )
}
