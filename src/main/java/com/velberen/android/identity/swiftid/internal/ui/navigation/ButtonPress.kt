package com.velberen.android.identity.swiftid.internal.ui.navigation

/**
 * The types of button presses.
 */
internal sealed class ButtonPress {

    object Done : ButtonPress()
    object Back : ButtonPress()
}
