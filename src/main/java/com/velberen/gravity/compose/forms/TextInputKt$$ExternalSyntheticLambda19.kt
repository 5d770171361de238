/*
 * Captures the arguments of renderLabeledText, including an onClick callback, and calls it with
 * the Composer passed as p1.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TextInputKt$$ExternalSyntheticLambda19`(
    private val text: String,
    private val label: String,
    private val modifier: Modifier,
    private val color: Long,
    private val onClick: Function0<*>,
    private val first: Int,
    private val second: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * text and label are both String and come next to each other, so swapping them would compile
     * but would pass each value into the other's slot.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return renderLabeledText(
            text,
            label,
            modifier,
            color,
            onClick,
            first,
            second,
            p1 as Composer
        )
    }
}
