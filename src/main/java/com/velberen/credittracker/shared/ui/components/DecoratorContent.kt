/*
 * Holds a decorator with its optional screen name, click handler and focus requester, and passes
 * them to decorate whenever the object runs as composable content.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import com.velberen.credittracker.shared.ui.decorator.BottomSheetDecorator

class DecoratorContent(
    private val decorator: BottomSheetDecorator,
    private val tag: String?,
    private val onClick: Function1<*, *>?,
    private val key: FocusRequester?,
    private val index: Int
) : (Composer, Int) -> Unit {
    /**
     * Null fields go to decorate unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) = decorate(
        decorator = decorator,
        screenName = tag,
        onButtonClick = onClick,
        requester = key,
        index = index,
        composer = composer
    )
}
