@file:JvmName("GravityAltitudeIsDarkThemeKt")

package com.velberen.gravity.compose.primitives.altitude.isdarktheme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * CompositionLocal for providing the current Theme (Dark or Light)
 */
val LocalIsDarkTheme = staticCompositionLocalOf { false }
