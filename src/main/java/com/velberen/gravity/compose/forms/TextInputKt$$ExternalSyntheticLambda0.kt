/*
 * Captures a modifier and four integers so that showTextInput can be called later as a
 * two-argument function that only needs the Composer.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TextInputKt$$ExternalSyntheticLambda0`(
    private val modifier: Modifier,
    private val first: Int,
    private val second: Int,
    private val third: Int,
    private val fourth: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Only p1 is used, and it must be a Composer or the cast throws ClassCastException; p2 is
     * ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return showTextInput(
            modifier,
            first,
            second,
            third,
            fourth,
            p1 as Composer
        )
    }
}
