/*
 * Captures a modifier, a FormState, a content lambda, an enabled flag and the integer arguments,
 * then calls TextInputField with the Composer passed as p1.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TextInputKt$$ExternalSyntheticLambda16`(
    private val modifier: Modifier,
    private val formState: FormState,
    private val content: Function3<*, *, *, *>,
    private val enabled: Boolean,
    private val first: Int,
    private val maxLength: Int?,
    private val second: Int,
    private val third: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * maxLength sits between first and second in the call, and it must stay there to match the
     * callee; p2 is unused.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return TextInputField(
            modifier,
            formState,
            content,
            enabled,
            first,
            maxLength,
            second,
            third,
            p1 as Composer
        )
    }
}
