/*
 * Binds modifier, data, index and changed into a two-argument function object that calls
 * NumberPickerComponent with whatever Composer it receives.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velberen.credittracker.shared.ComponentData

class NumberPickerComponentLambda(
    private val modifier: Modifier,
    private val data: ComponentData,
    private val index: Int,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The call-time Int p2 is ignored; the captured changed value is passed instead.
        NumberPickerComponent(modifier, data, index, changed, p1)
    }
}
