/*
 * Wraps NumberPickerIcon as a two-argument function object that carries only the icon resource id
 * and ignores its Int argument.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.runtime.Composer

class NumberPickerIconLambda(
    private val iconResId: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        NumberPickerIcon(iconResId, p1)
    }
}
