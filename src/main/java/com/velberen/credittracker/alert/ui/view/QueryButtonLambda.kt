/*
 * Wraps queryButtonUnit as a (Composer, Int) function around a stored content callback.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

internal class QueryButtonLambda(
    private val content: () -> Unit,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The stored flags go on as changed, and the caller's changed value is dropped.
     */
    override fun invoke(composer: Composer, changed: Int) = queryButtonUnit(
        content = content,
        composer = composer,
        changed = flags
    )

}
