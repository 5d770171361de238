/*
 * Defers drawing the drag handle: config and index are captured now and passed to
 * dragHandleComponent when the object is invoked with a Composer.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.runtime.Composer
import com.velberen.credittracker.shared.ui.decorator.BottomSheetDecorator

class DragHandleContent(
    private val config: BottomSheetDecorator.DragHandleConfig,
    private val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = dragHandleComponent(
        config = config,
        index = index,
        composer = composer
    )
}
