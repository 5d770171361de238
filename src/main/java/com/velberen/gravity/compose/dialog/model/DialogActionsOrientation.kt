/*
 * Two-valued option choosing horizontal or vertical orientation; no behavior attached.
 */
package com.velberen.gravity.compose.dialog.model

public enum class DialogActionsOrientation {
    HORIZONTAL,
    VERTICAL
}
