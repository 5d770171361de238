/*
 * Declares the dark-mode GravityAvatarColors singleton, which adds no overrides of its own.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityAvatarColors

public object GravityAltitudeAvatarColorsDarkMode : GravityAvatarColors
