package com.velberen.gravity.compose.checkbox

/**
 * Denotes the relative position of the [Checkbox] to its text.
 */
sealed interface CheckboxAlignment {
    /**
     * The [com.velberen.gravity.compose.checkbox.Checkbox] leads its text.
     * Typically, this is at the start of the element in a left-to-right (LTR) locale.
     */
    sealed interface Leading : CheckboxAlignment {
        /**
         * The [Checkbox] is aligned with the top of the text element.
         */
        data object Top : Leading
    }

    /**
     * The [com.velberen.gravity.compose.checkbox.Checkbox] trails its text.
     * Typically, this is at the end of the element in a left-to-right (LTR) locale.
     */
    sealed interface Trailing : CheckboxAlignment {
        /**
         * The [Checkbox] is centered vertically in the text element.
         */
        data object Middle : Trailing
    }
}
