/*
 * Holds the CheckboxState given to secondary label content.
 */
package com.velberen.gravity.compose.checkbox.scopes.label

import com.velberen.gravity.compose.checkbox.CheckboxState

class CheckboxSecondaryLabelScope(
    private val checkboxState: CheckboxState
) {
}
