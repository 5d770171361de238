/*
 * Radio button alignments, grouped under Leading (Top) and Trailing (Top, Middle) subtypes.
 */
package com.velberen.gravity.compose.radiobutton

sealed interface RadioButtonAlignment {
    interface Leading : RadioButtonAlignment {
        data object Top : Leading
    }

    interface Trailing : RadioButtonAlignment {
        data object Top : Trailing
        data object Middle : Trailing
    }
}
