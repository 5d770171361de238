/*
 * Captures the arguments of renderLabeledTextField so the call can be repeated with whatever
 * Composer arrives as p1.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TextInputKt$$ExternalSyntheticLambda10`(
    private val first: Int,
    private val modifier: Modifier,
    private val action: Function0<*>,
    private val color: Long,
    private val text: String,
    private val third: Int,
    private val fourth: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * p2 is unused; the fields go out in the callee's parameter order, with first ahead of
     * modifier, and p1 is added last after a cast that throws if it is not a Composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return renderLabeledTextField(
            first,
            modifier,
            action,
            color,
            text,
            third,
            fourth,
            p1 as Composer
        )
    }
}
