/*
 * Adapts the close button composable to a two-argument composable function: when invoked with a
 * Composer, it renders CloseButton from the captured config, dismiss callback and key.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.runtime.Composer
import com.velberen.credittracker.shared.ui.decorator.PopoverModalDecorator

class PopoverModalComposableLambda1(private val closeButtonConfig:PopoverModalDecorator.CloseButtonConfig,
                                    private val onDismiss:Function1<Any?, Unit>,
                                    private val key:Int) : Function2<Composer,Int,Unit> {
    /**
     * The Int argument p2 is not used; the captured key goes to CloseButton instead.
     */
    override fun invoke(p1:Composer, p2:Int): Unit = CloseButton(closeButtonConfig, onDismiss, key, p1)
}
