/*
 * Defines the ultra premium dark-mode avatar colors object, which keeps a reference to the
 * altitude dark-mode avatar colors and reads the file-level avatarColors property during
 * initialization.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeAvatarColorsDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityAvatarColors

object GravityUltraPremiumAvatarColorsDarkMode : GravityAvatarColors {

    private val altitudeAvatarColors = GravityAltitudeAvatarColorsDarkMode

    init {
        // Reads the shared ultra premium base palette during initialization.
        avatarColors
        // Each read calls the avatarColors getter and discards the result, which loads the file
        // class holding baseColors if it has not been loaded yet.
        avatarColors
        avatarColors
        avatarColors
        avatarColors
        avatarColors
        avatarColors
        avatarColors
        avatarColors
        avatarColors
        avatarColors
        avatarColors
        avatarColors
        avatarColors
        avatarColors
        avatarColors
    }
}
