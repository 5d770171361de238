package com.velberen.gravity.compose.checkbox

/**
 * States a checkbox can be shown in.
 */
sealed interface CheckboxState {
    /**
     * Inactive disables toggling; Default and Critical only change the colours chosen in
     * CheckboxDefaults.
     */
    data object Default : CheckboxState
    data object Critical : CheckboxState
    data object Inactive : CheckboxState
}
