package com.velberen.android.identity.gravity

import com.velberen.gravity.compose.theme.GravityThemeType

/**
 * Beacon GravityTheme
 */
val GravityTheme.Companion.beaconTheme: GravityTheme
    get() = GravityTheme(
            "",
            activityTheme = 2132083258,
            gravityTheme = 2132083556,
            themeType = GravityThemeType.Beacon
    )

/**
 * Default GravityTheme
 */
val GravityTheme.Companion.defaultTheme: GravityTheme
    get() = GravityTheme(
            "",
            activityTheme = 2132083658,
            gravityTheme = 2132083555,
            themeType = GravityThemeType.Default
    )

/**
 * Alternate theme of the default type.
 */
val GravityTheme.Companion.altDefaultTheme: GravityTheme
    get() = GravityTheme(
            "",
            activityTheme = 2132083711,
            gravityTheme = 2132083556,
            themeType = GravityThemeType.Default
    )
