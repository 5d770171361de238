/*
 * Runs wentWrongContent as a (Composer, Int) function, passing the flags fixed at construction
 * instead of the caller's changed value.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer

internal class WentWrongContentLambda(private val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        wentWrongContent(composer = composer, changed = flags)

}
