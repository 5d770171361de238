package com.velberen.gravity.compose.radiobutton

/**
 * RadioButton 's possible states that trigger style modification:
 * - Default: RadioButton default state
 * - Critical: RadioButton will be displayed in error color
 * - Inactive: RadioButton will be displayed in disabled color
 */
public sealed interface RadioButtonState {
    /**
     * The objects carry no data, so matching with "is" and "==" gives the same result.
     */
    public data object Default : RadioButtonState
    public data object Critical : RadioButtonState
    /**
     * Inactive also turns off selection when onClick is set.
     */
    public data object Inactive : RadioButtonState
}
