/*
 * Stores a TrailingActionData, a modifier, a color and two integers, then calls
 * renderTrailingAction with the Composer passed as p1.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TextInputKt$$ExternalSyntheticLambda11`(
    private val data: TrailingActionData,
    private val modifier: Modifier,
    private val color: Long,
    private val first: Int,
    private val second: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The callee's result is returned unchanged; p2 is ignored and a non-Composer p1 fails the
     * cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return renderTrailingAction(
            data,
            modifier,
            color,
            first,
            second,
            p1 as Composer
        )
    }
}
