/*
 * Captures an onClick callback, a modifier, a color and two integers, and calls renderClickable
 * with the Composer passed as p1.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TextInputKt$$ExternalSyntheticLambda21`(
    private val onClick: Function0<*>,
    private val modifier: Modifier,
    private val color: Long,
    private val first: Int,
    private val second: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The callee's result is returned unchanged; p2 is ignored and a non-Composer p1 throws on the
     * cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return renderClickable(
            onClick,
            modifier,
            color,
            first,
            second,
            p1 as Composer
        )
    }
}
